/*
 * Base for screens that paint themselves into an offscreen image the canvas can draw. Subclasses
 * supply paint, activate and selectDefault, and may override the empty selection, reload and
 * pointer hooks.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseScreen {
    GameCanvas canvas;
    private Image buffer;

    public BaseScreen(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /** Paints the screen into a screen-sized offscreen image. */
    public Image render() {
        // The image is recreated only when missing or when the screen size has changed; otherwise
        // the same image is repainted and returned on every call.
        if (buffer == null || buffer.getWidth() != GameCanvas.screenWidth || buffer.getHeight() != GameCanvas.screenHeight) {
            buffer = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        paint(buffer.getGraphics());
        return buffer;
    }

    protected abstract void paint(Graphics g);

    public void reloadItems() {
    }

    public void moveSelection(boolean up) {
    }

    public abstract void activate();

    public abstract void selectDefault();

    public void handlePointer(int x, int y, GameCanvas canvas) {
    }
}
