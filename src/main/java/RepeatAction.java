/** Back to the main menu, to try the online registration again. */
class RepeatAction extends MenuAction {
    private final ResultMenu menu;

    RepeatAction(ResultMenu menu, String text, int command) {
        super(text, command);
        this.menu = menu;
    }

    public void execute() {
        menu.canvas.showScreen(1);
    }
}
