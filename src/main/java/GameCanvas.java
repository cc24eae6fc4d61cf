/*
 * Full-screen canvas that holds one current screen at a time, paints it by drawing the image the
 * screen renders, and routes key and pointer events to it. createScreen maps numeric ids to screen
 * objects. The screen size and pointer support are kept in static fields that screens read
 * directly. The show methods drop the old screen and request a repaint, while setScreenNoInit and
 * setText replace it without repainting.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {

    /**
     * Static so screens can read them without a canvas reference; sizeChanged keeps them current.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static boolean hasPointerEvents;
    private StartScreen midlet;
    private BaseScreen currentScreen;
    private TextMetrics metrics;
    /**
     * Y of the last pointer position, used to turn drags into scroll deltas; reset to -1 on
     * release.
     */
    private int lastY = -1;

    public GameCanvas(StartScreen midlet, int state) {
        setFullScreenMode(true);
        this.midlet = midlet;
        screenWidth = getWidth();
        screenHeight = getHeight();
        hasPointerEvents = hasPointerEvents();
        metrics = TextMetrics.getInstance();
        // With -1 no screen is created, and refresh skips repainting while currentScreen is null.
        if (state != -1) {
            setScreenQuietly(state);
        }
    }

    private void setScreenQuietly(int id) {
        currentScreen = createScreen(id);
    }

    protected void paint(Graphics g) {
        g.drawImage(currentScreen.render(), 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    public void refresh() {
        if (currentScreen != null) {
            repaint();
        }
    }

    /**
     * Re-reads the size through getWidth and getHeight, then updates the metrics, reloads cached
     * images and lets the current screen rebuild its layout before repainting.
     */
    protected void sizeChanged(int w, int h) {
        // The layout is rebuilt when the width or the height changes.
        if ((screenWidth != w) || (screenHeight != h)) {
            screenWidth = getWidth();
            screenHeight = getHeight();
            metrics.setScreenSize(screenWidth, screenHeight);
            ImageCache.getInstance().reload();
            currentScreen.reloadItems();
            refresh();
        }
    }

    public void showScreen(int id) {
        clearScreen();
        currentScreen = createScreen(id);
        if ((currentScreen instanceof IntroScreen) && !midlet.isUnlocked()) {
            ((IntroScreen) currentScreen).showTrialNotice();
        }
        refresh();
    }

    public void setScreenNoInit(int id) {
        currentScreen = createScreen(id);
    }

    public void showResult(String[] answers, String firstLabel, String secondLabel, String title) {
        clearScreen();
        currentScreen = new ResultMenu(this, answers, firstLabel, secondLabel, title);
        refresh();
    }

    public void showInfo(String title, String message) {
        clearScreen();
        currentScreen = new InfoScreen(this, title, message);
        refresh();
    }

    public void showText(String label, String text) {
        clearScreen();
        currentScreen = new TextScreen(this, label, text);
        refresh();
    }

    public void setText(String label, String text) {
        currentScreen = new TextScreen(this, label, text);
    }

    /**
     * Key codes -1 and -30 call moveSelection(true), -2 and -31 call moveSelection(false), -5, -6,
     * -10 and -21 activate, and -7 and -22 select the default. Every other key only repaints.
     */
    public void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1:
            case -30:
                currentScreen.moveSelection(true);
                break;
            case -2:
            case -31:
                currentScreen.moveSelection(false);
                break;
            case -5:
            case -6:
            case -10:
            case -21:
                currentScreen.activate();
                break;
            case -7:
            case -22:
                currentScreen.selectDefault();
                break;
        }
        refresh();
    }

    protected void pointerReleased(int x, int y) {
        lastY = -1;
        if (currentScreen != null) {
            if (!midlet.isUnlocked() && (currentScreen instanceof IntroScreen)) {
                currentScreen.handlePointer(x, y, this);
            } else
                currentScreen.handlePointer(x, y, this);
        }
        refresh();
    }

    /**
     * Only ScrollMenu screens scroll. The delta is lastY - y, so a drag from 200 to 180 scrolls by
     * 20.
     */
    protected void pointerDragged(int x, int y) {
        if (currentScreen instanceof ScrollMenu) {
            ((ScrollMenu) currentScreen).scroll(lastY - y);
            lastY = y;
            refresh();
        }
    }

    protected void pointerPressed(int x, int y) {
        lastY = y;
  }

    public StartScreen getMidlet() {
        return midlet;
    }


    /**
     * Ids 2 and 7, like any unlisted id, fall back to the intro screen.
     */
    private BaseScreen createScreen(final int id) {
        switch (id) {
            case 0:
                return new IntroScreen("Kangrid", this);
            case 1:
                return new MainMenu(this);
            case 3:
                return new GameScreen(this);
            case 4:
                return new LevelMenu(this);
            case 5:
                return new PauseMenu(this);
            case 6:
                return new OnlineMenu(this);
            case 8:
                return new InfoScreen(this, Texts.load("Kangrid", getMidlet().getAppProperties()).getInfoTitle(), AboutInfo.getInstance().getText());

            default:
                return new IntroScreen("Kangrid", this);
        }
    }

    /**
     * Drops the screen reference before the next screen is built so the old one can be collected;
     * gc and yield only give the runtime the chance.
     */
    public void clearScreen() {
        currentScreen = null;
        System.gc();
        Thread.yield();
    }

    public void exitGame() {
        clearScreen();
        midlet.exit();
    }

    public void setLevel(int level) {
        if (currentScreen instanceof IntroScreen) {
            ((IntroScreen) currentScreen).setLevel(level);
        }
    }
}
