import javax.microedition.lcdui.Graphics;

/** Screen 3: hands over to the puzzle when made and on fire; the right soft key pauses. */
public class GameScreen extends BaseScreen {

    public GameScreen(GameCanvas canvas) {
        super(canvas);
        // Play starts as soon as the screen is built, and again on each activate.
        canvas.getMidlet().play();
    }

    /**
     * Draws only a black background.
     */
    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    public void activate() {
        canvas.getMidlet().play();
    }

    /**
     * The default action opens screen 5.
     */
    public void selectDefault() {
        canvas.showScreen(5);
    }
}
