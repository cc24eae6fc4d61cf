import javax.microedition.lcdui.Graphics;

public class UiGraphics {

    private Graphics graphics;

    public UiGraphics(Graphics g) {
        graphics = g;
    }

    public Object getNativeGraphics() {
        return graphics;
    }

    public int getClipY() {
        return graphics.getClipY();
    }

    public int getClipHeight() {
        return graphics.getClipHeight();
    }

    public void drawRgb(int[] rgb, int offset, int x, int y, int width, int height,
            boolean alpha) {
        graphics.drawRGB(rgb, offset, width, x, y, width, height, alpha);
    }

    // A height of 0 keeps the image's aspect ratio.
    public static UiImage transformImage(UiImage image, float scale, int width, int height) {
        int w = (int) (width * scale);
        int h = height == 0 ? image.getHeight() * w / image.getWidth() : (int) (height * scale);
        return image.scaledCopy(w, h);
    }
}
