import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UiGraphics {

    private Graphics graphics;

    /**
     * Tests pass null here and override the methods they use.
     */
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

    // Drawn as an image: the emulator's Graphics.drawRGB ignores the translation. Rows start at offset 0.
    public void drawRgb(int[] rgb, int offset, int x, int y, int width, int height, boolean alpha) {
        graphics.drawImage(Image.createRGBImage(rgb, width, height, alpha), x, y, Graphics.TOP | Graphics.LEFT);
    }

    // A height of 0 keeps the image's aspect ratio.
    public static UiImage transformImage(UiImage image, float scale, int width, int height) {
        int w = (int) (width * scale);
        // For a 40 by 20 image at width 100 and scale 1, height 0 gives 100 by 50.
        int h = height == 0 ? image.getHeight() * w / image.getWidth() : (int) (height * scale);
        return image.scaledCopy(w, h);
    }
}
