import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Kangrid on the emulator with no window; keys and commands run on its event thread, as a player's would. */
class Phone {
    static StartScreen midlet;
    static GameCanvas canvas;

    static void start() throws Exception {
        // Headless emulator with record stores in memory, app properties from Kangrid.jad and
        // StartScreen as the midlet.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--propertiesjad", "Kangrid.jad", "StartScreen"});
        midlet = (StartScreen) MIDletBridge.getCurrentMIDlet();
        canvas = (GameCanvas) waitFor(GameCanvas.class);
    }

    static Object current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static Object waitFor(Class type) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, then returns whatever is current even if the
        // wait ran out.
        for (int i = 0; i < 200 && !type.isInstance(current()); i++) {
            Thread.sleep(50);
        }
        return current();
    }

    /** Runs the action on the event thread and waits until the screens it showed are shown. */
    static void run(Runnable action) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Display display = Display.getDisplay(midlet);
        display.callSerially(() -> {
            action.run();
            // Queued behind any screen change the action caused, so the latch opens only after
            // those have run.
            display.callSerially(done::countDown);
        });
        done.await();
    }

    static void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            run(() -> canvas.keyPressed(key));
        }
    }

    static BaseScreen screen() throws Exception {
        return (BaseScreen) field(canvas, GameCanvas.class, "currentScreen");
    }

    /**
     * With a null owner this reads a static field.
     */
    static Object field(Object owner, Class type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
