/**
 * Indexed-colour image: one byte per pixel, row by row, looked up in an ARGB palette and drawn one
 * row at a time through drawRgb with alpha. Scaling is nearest-neighbour on the index bytes, and
 * the palette is shared unchanged.
 */
public class PaletteImage extends UiImage {

    protected int[] palette;
    protected byte[] pixelData;
    protected int[] lineBuffer;

    PaletteImage(int width, int height, int[] palette, byte[] pixels) {
        super(width, height);
        this.palette = palette;
        pixelData = pixels;
    }

    public void paint(UiGraphics g) {
        paintFrames(g, g.getNativeGraphics(), 0, 0);
    }

    protected void paintFrames(UiGraphics g, Object nativeGraphics, int x, int y) {
        int width = getWidth();
        // The row buffer is reused between paints and grown only when the image is wider than
        // before.
        if (lineBuffer == null || lineBuffer.length < width) {
            lineBuffer = new int[width];
        }
        for (int row = 0; row < getHeight(); row++) {
            for (int i = 0; i < width; i++) {
                // Masking makes the byte unsigned, so an index byte of −1 reads palette entry 255.
                lineBuffer[i] = palette[pixelData[row * width + i] & 0xFF];
            }
            g.drawRgb(lineBuffer, 0, x, y + row, width, 1, true);
        }
    }

    public void resize(int width, int height) {
        // Pixels are scaled before super.resize, because scalePixels reads the old width and
        // height.
        pixelData = scalePixels(pixelData, width, height);
        super.resize(width, height);
    }

    public UiImage scaledCopy(int width, int height) {
        return new PaletteImage(width, height, palette, scalePixels(pixelData, width, height));
    }

    protected byte[] scalePixels(byte[] pixels, int width, int height) {
        int oldWidth = getWidth();
        // Uses 16.16 fixed-point ratios: scaling width 4 to 8 gives 32768, so x 5 maps to (5 ×
        // 32768) >> 16 = 2; new sizes must be positive.
        int xRatio = (oldWidth << 16) / width;
        int yRatio = (getHeight() << 16) / height;
        byte[] scaled = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int row = ((y * yRatio) >> 16) * oldWidth;
            for (int x = 0; x < width; x++) {
                scaled[y * width + x] = pixels[row + ((x * xRatio) >> 16)];
            }
        }
        return scaled;
    }
}
