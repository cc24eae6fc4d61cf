/** Screen 6: a registration could not be sent; play, or register offline. */
public class OnlineMenu extends ScrollMenu {

    public OnlineMenu(GameCanvas canvas) {
        super("", new String[0], canvas);
        // The body text is the wrapped failure message, set before addItem so that its remeasure
        // counts these lines.
        lines = metrics.wrapText(texts.getOnlineFailText());
        addItem(texts.getPlayLabel());
        addItem(texts.getRegisterLabel());
        commands = new MenuAction[] {new MenuAction(texts.getOkLabel(), 0) {
            public void execute() {
                // Uses the first and third app properties as the two result values, so the array
                // must hold at least three.
                String[] properties = getMidlet().getAppProperties();
                canvas.showResult(new String[] {properties[0], properties[2]}, texts.getOkLabel(),
                        texts.getRepeatLabel(), texts.getOfflineText());
            }
        }, new CancelAction(this, texts.getBackLabel(), 1)};
    }
}
