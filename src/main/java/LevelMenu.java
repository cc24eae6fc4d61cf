/**
 * A menu of four items (play, help, info and exit) with a back command; activate maps the selected
 * index to the matching screen or action.
 */
public class LevelMenu extends ScrollMenu {

    public LevelMenu(GameCanvas canvas) {
        super("Kangrid", new String[0], canvas);
        addItem(texts.getPlayLabel());
        addItem(texts.getHelpLabel());
        addItem(texts.getInfoTitle());
        addItem(texts.getExitLabel());
        commands = new MenuAction[] {new CancelAction(this, texts.getBackLabel(), 1)};
    }

    public void activate() {
        if (selected == 0) {
            canvas.showScreen(3);
        } else if (selected == 1) {
            canvas.showText(texts.getHelpLabel(), texts.getHelpText());
        } else if (selected == 2) {
            canvas.showScreen(8);
        } else {
            canvas.exitGame();
        }
    }
}
