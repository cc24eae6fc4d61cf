/**
 * Entry midlet. On its first start it sets up the display, loads the stored registration and shows
 * screen 0 of a new game canvas; later starts only reshow that canvas. play starts the inherited
 * puzzle the first time and afterwards only reshows its main form. The game is unlocked when the
 * licence is valid or the copy is registered.
 */
public class StartScreen extends PuzzleMidlet {
    private static final String STORE = "Kangrid";
    Registration registration;
    private GameCanvas canvas;
    private boolean started;

    public void startApp() {
        // canvas doubles as the first-start flag, so resuming after a pause does not set
        // everything up again.
        if (canvas == null) {
            DisplayManager.init(this);
            registration = Registration.load(STORE);
            canvas = new GameCanvas(this, -1);
            canvas.showScreen(0);
        }
        DisplayManager.show(canvas);
    }

    public void pauseApp() {
        canvas.setScreenNoInit(5);
    }

    public void play() {
        if (started) {
            PuzzleMidlet.getMainForm(this).show();
        } else {
            started = true;
            super.startApp();
        }
    }

    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    /** App id, online registration URL, offline registration URL, country code. */
    public String[] getAppProperties() {
        return new String[] {getAppProperty("Kangrid-App-Id"), getAppProperty("Kangrid-Online-URL"),
                getAppProperty("Kangrid-Offline-URL"), getAppProperty("Kangrid-Country")};
    }

    public boolean isUnlocked() {
        return !isDemo() || registration.isRegistered();
    }

    public boolean isDemo() {
        return !LicenceChecker.getInstance().isValid();
    }

    public void saveState() {
        registration.save(STORE);
    }
}
