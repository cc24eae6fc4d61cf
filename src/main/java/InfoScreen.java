/** Screen 8, the about text, and the base of text pages: a title over a text; back to the intro. */
public class InfoScreen extends ScrollMenu {

    public InfoScreen(GameCanvas canvas, String title, String text) {
        super(title, TextMetrics.getInstance().wrapText(text), canvas);
        // Only one command, so it is both the right soft key and commands[0].
        commands = new MenuAction[] {new CancelAction(this, texts.getBackLabel(), 1)};
    }
}
