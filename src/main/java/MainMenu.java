/*
 * Scrolling menu that shows wrapped intro text with a play item and, while the app is locked, a
 * register item. When the fourth app property is "FR", 21 pixels plus a line gap are reserved
 * above the text for a badge image. Content height and maximum scroll are enlarged to match, both
 * in the constructor and after reloadItems. Its commands are an OnlineSubmitAction and a
 * CancelAction.
 */
import javax.microedition.lcdui.Graphics;

public class MainMenu extends ScrollMenu {

    public MainMenu(GameCanvas canvas) {
        super("", TextMetrics.getInstance().wrapText(Texts.load("Kangrid",canvas.getMidlet().getAppProperties()).getIntroText()), canvas);
        addItem(getTexts().getPlayLabel());
        if (!canvas.getMidlet().isUnlocked()) {
            addItem(getTexts().getRegisterLabel());
        }
        commands = createCommands();
        if (getMidlet().getAppProperties()[3].equals("FR")) {
            contentHeight += 21 + metrics.getLineGap();
            // With no overflow the text cannot scroll; otherwise maxScroll is countSteps of the
            // overflow with step 20, plus 3.
            if (contentHeight - viewHeight <= 0)
                maxScroll = 0;
            else
                maxScroll = metrics.countSteps(contentHeight - viewHeight, 20) + 3;
        }
    }

    public void reloadItems() {
        // The text is rewrapped first so the superclass works from the new lines, and then the
        // badge space is added again.
        lines = metrics.wrapText(texts.getIntroText());
        super.reloadItems();
        if (getMidlet().getAppProperties()[3].equals("FR")) {
            contentHeight += 21 + metrics.getLineGap();
            if (contentHeight - viewHeight <= 0)
                maxScroll = 0;
            else
                maxScroll = metrics.countSteps(contentHeight - viewHeight, 20) + 3;
        }
    }


    /**
     * Shows screen 0 and then sets level 1; setLevel acts only when the current screen is an
     * IntroScreen.
     */
    public void selectDefault() {
        canvas.showScreen(0);
        canvas.setLevel(1);
    }

    /**
     * Touch devices offset the content by scrollOffset pixels, others by getScrollStep() * 20,
     * matching the 20-pixel steps used for maxScroll. Lines equal to "*" keep their slot but are
     * not drawn, which leaves a blank row.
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
                if (!lines[i].equals("*")) g.drawString(lines[i], GameCanvas.screenWidth / 2, posY - scrollOffset + (step * i), Graphics.HCENTER | Graphics.TOP);
            }
        } else {
            if (getMidlet().getAppProperties()[3].equals("FR")) {
                g.drawImage(ImageCache.getInstance().getBadge(), GameCanvas.screenWidth / 2, posY - (getScrollStep() * 20), Graphics.HCENTER | Graphics.TOP);
                posY += 21 + metrics.getLineGap();
            }
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].equals("*")) g.drawString(lines[i], GameCanvas.screenWidth / 2, posY - (getScrollStep() * 20) + (step * i), Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    private MenuAction[] createCommands() {
        MenuAction ok = new OnlineSubmitAction(this,getTexts().getOkLabel(),0);
        MenuAction cancel = new CancelAction(this,getTexts().getCancelLabel(),1);
        return new MenuAction[]{ok,cancel};
    }

}
