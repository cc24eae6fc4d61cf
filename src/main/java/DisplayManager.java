import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/** Shows screens; the display changes later, on its event thread, so the screen last shown is kept here. */
public class DisplayManager {
    private static Display display;
    private static Displayable current;

    /**
     * Must run before show, which otherwise finds no display.
     */
    public static void init(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public static void show(Displayable screen) {
        current = screen;
        display.setCurrent(screen);
    }

    /**
     * Returns the screen last passed to show, even if the display has not switched to it yet; null
     * before the first show.
     */
    public static Displayable getCurrent() {
        return current;
    }
}
