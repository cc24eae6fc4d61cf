/**
 * A labelled soft-key action: ScrollMenu draws its text and calls execute when it is chosen.
 */
public abstract class MenuAction {
    String text;
    int command;

    public MenuAction(String text, int command) {
        this.text = text;
        this.command = command;
    }

    public abstract void execute();
}
