/**
 * Abstract image with a size that subclasses paint and scale. resize changes only the stored size.
 * An image counts as not animated unless a subclass says otherwise.
 */
public abstract class UiImage {

    private int width, height;

    UiImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // Paints at the graphics' origin; callers translate.
    public abstract void paint(UiGraphics g);

    public abstract UiImage scaledCopy(int width, int height);

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isAnimated() {
        return false;
    }
}
