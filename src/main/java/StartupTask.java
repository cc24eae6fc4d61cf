/*
 * Timer task that, when it runs, shows the given midlet's main form.
 */
import java.util.TimerTask;

public class StartupTask extends TimerTask {
    private PuzzleMidlet midlet;

    public StartupTask(PuzzleMidlet midlet) {
        this.midlet = midlet;
    }

    public void run() {
        PuzzleMidlet.getMainForm(midlet).show();
    }
}
