/**
 * Menu action that shows canvas screen 0 and then sets the canvas level to 1, in that order.
 */
class CancelAction extends MenuAction {
    private final ScrollMenu menu;

    CancelAction(ScrollMenu menu, String text, int command) {
        super(text, command);
        this.menu = menu;
    }

    public void execute() {
        menu.canvas.showScreen(0);
        menu.canvas.setLevel(1);
    }
}
