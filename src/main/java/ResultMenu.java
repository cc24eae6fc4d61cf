/*
 * Scrolling screen that shows a wrapped title with the same play and register items and the same
 * FR badge layout as MainMenu. Its two commands carry labels given by the caller: firstLabel
 * submits through OfflineSubmitAction and secondLabel runs RepeatAction. The answers array is kept
 * for OfflineSubmitAction, which reads its first two entries through getAnswers.
 */
import javax.microedition.lcdui.Graphics;

public class ResultMenu extends ScrollMenu {

    private String title;
    private String[] answers;
    private String firstLabel;
    private String secondLabel;

    /**
     * answers needs at least two entries for OfflineSubmitAction. title is both the displayed text
     * and the source that is rewrapped on reload.
     */
    public ResultMenu(GameCanvas canvas, String[] answers, String firstLabel, String secondLabel, String title) {
        super("", TextMetrics.getInstance().wrapText(title), canvas);
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
        this.title = title;
        this.answers = answers;
        addItem(getTexts().getPlayLabel());
        if (!canvas.getMidlet().isUnlocked()) {
            addItem(getTexts().getRegisterLabel());
        }
        // Runs after the fields are assigned, because createCommands reads firstLabel and
        // secondLabel.
        commands = createCommands();
        if (getMidlet().getAppProperties()[3].equals("FR")) {
            // In the FR layout, 21 pixels plus a line gap are reserved above the text for the
            // badge, and maxScroll is recomputed from the larger height.
            contentHeight += 21 + metrics.getLineGap();
            if (contentHeight - viewHeight <= 0) {
                maxScroll = 0;
            } else {
                maxScroll = metrics.countSteps(contentHeight - viewHeight, 20) + 3;
            }
        }
    }

    /**
     * Rewraps the title so a new screen width changes the line breaks, then adds the badge space
     * again after the superclass recalculation.
     */
    public void reloadItems() {
        lines = metrics.wrapText(title);
        super.reloadItems();
        if (getMidlet().getAppProperties()[3].equals("FR")) {
            contentHeight += 21 + metrics.getLineGap();
            if (contentHeight - viewHeight <= 0) {
                maxScroll = 0;
            } else {
                maxScroll = metrics.countSteps(contentHeight - viewHeight, 20) + 3;
            }
        }
    }

    /**
     * Returns to screen 0 and sets level 1, which takes effect only on an IntroScreen.
     */
    public void selectDefault() {
        canvas.showScreen(0);
        canvas.setLevel(1);
    }

    /**
     * Lines equal to "*" keep their slot but draw nothing. Touch devices scroll by scrollOffset
     * pixels, others by getScrollStep() in 20-pixel steps.
     */
    public void drawItems(Graphics g) {
        int step = TextMetrics.font.getHeight() + metrics.getLineSpacing();
        int posY = metrics.getTopMargin() + 2 * metrics.getPadding();
        if (GameCanvas.hasPointerEvents) {
            if (getMidlet().getAppProperties()[3].equals("FR")) {
                g.drawImage(ImageCache.getInstance().getBadge(), GameCanvas.screenWidth / 2, posY - scrollOffset, Graphics.HCENTER | Graphics.TOP);
                posY += 21 + metrics.getLineGap();
            }
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].equals("*")) {
                    g.drawString(lines[i], GameCanvas.screenWidth / 2, posY - scrollOffset + (step * i), Graphics.HCENTER | Graphics.TOP);
                }
            }
        } else {
            if (getMidlet().getAppProperties()[3].equals("FR")) {
                g.drawImage(ImageCache.getInstance().getBadge(), GameCanvas.screenWidth / 2, posY - (getScrollStep() * 20), Graphics.HCENTER | Graphics.TOP);
                posY += 21 + metrics.getLineGap();
            }
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].equals("*")) {
                    g.drawString(lines[i], GameCanvas.screenWidth / 2, posY - (getScrollStep() * 20) + (step * i), Graphics.HCENTER | Graphics.TOP);
                }
            }
        }
    }

    private MenuAction[] createCommands() {
        MenuAction submit = new OfflineSubmitAction(this, firstLabel, 0);
        MenuAction repeat = new RepeatAction(this, secondLabel, 1);
        return new MenuAction[]{submit, repeat};
    }

    /**
     * Static accessor through which OfflineSubmitAction reads the app id and the send destination.
     */
    static String[] getAnswers(ResultMenu resultMenu) {
        return resultMenu.answers;
    }

}
