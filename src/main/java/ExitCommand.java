/**
 * Command that ends the MIDlet: it calls destroyApp(true), then notifyDestroyed to tell the
 * platform the application has finished.
 */
public class ExitCommand extends UiCommand {
    private PuzzleMidlet midlet;

    public ExitCommand(PuzzleMidlet midlet, String name) {
        super(name);
        this.midlet = midlet;
    }

    public void execute() {
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }
}
