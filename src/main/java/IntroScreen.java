/** Screen 0: the title, and the trial text while the suite is locked. */
public class IntroScreen extends ScrollMenu {
    private int level;

    public IntroScreen(String title, GameCanvas canvas) {
        super(title, new String[0], canvas);
        // The intro has no items, so fire runs OK (commands[0]) and the default runs Exit.
        commands = new MenuAction[] {new MenuAction(texts.getOkLabel(), 0) {
            public void execute() {
                canvas.showScreen(level > 0 ? 4 : 1);
            }
        }, new MenuAction(texts.getExitLabel(), 1) {
            public void execute() {
                canvas.exitGame();
            }
        }};
    }

    /**
     * The trial text replaces the lines; reloadItems measures again so scrolling fits the new
     * text.
     */
    public void showTrialNotice() {
        lines = metrics.wrapText(texts.getTrialText());
        reloadItems();
    }

    /** Level 0 opens the main menu, level 1 or more the level menu. */
    public void setLevel(int level) {
        this.level = level;
    }
}
