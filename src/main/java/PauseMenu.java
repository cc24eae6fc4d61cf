/** Screen 5, shown on resume: play goes back to the game. */
public class PauseMenu extends ScrollMenu {

    /**
     * The play item reaches the game through ScrollMenu.activate.
     */
    public PauseMenu(GameCanvas canvas) {
        super("Kangrid", new String[0], canvas);
        addItem(texts.getPlayLabel());
        commands = new MenuAction[] {new CancelAction(this, texts.getBackLabel(), 1)};
    }
}
