/*
 * Base for menu screens: a centred title, wrapped text lines that scroll inside a clipped area, a
 * column of selectable items and a bottom bar with one or two soft-key commands. measure derives
 * the text area and scroll limits from the font metrics and item count, and must rerun whenever
 * lines or items change. Keys and pointer both select items; activate starts the game for the play
 * item and otherwise runs the first command.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** A title, a wrapped text that scrolls, a list of items and two soft-key commands. */
public abstract class ScrollMenu extends BaseScreen {
    TextMetrics metrics = TextMetrics.getInstance();
    Texts texts;
    LicenceChecker licence = LicenceChecker.getInstance();
    Registration registration;
    String title;
    String[] lines;
    Vector items = new Vector();
    int selected;
    MenuAction[] commands;
    /**
     * contentHeight is the text's full height and viewHeight the room between the text top and the
     * items; maxScroll bounds scrollStep for keys, while scrollOffset, clamped by scroll, is used
     * on pointer devices.
     */
    int contentHeight;
    int viewHeight;
    int maxScroll;
    int scrollOffset;
    private int scrollStep;

    public ScrollMenu(String title, String[] lines, GameCanvas canvas) {
        super(canvas);
        this.title = title;
        this.lines = lines;
        texts = Texts.load("Kangrid", canvas.getMidlet().getAppProperties());
        registration = canvas.getMidlet().registration;
        // lines must be set before this call; later changes to lines or items need reloadItems or
        // addItem to remeasure.
        measure();
    }

    public Texts getTexts() {
        return texts;
    }

    public StartScreen getMidlet() {
        return canvas.getMidlet();
    }

    /** The text's key scroll position, in steps of 20 pixels. */
    public int getScrollStep() {
        return scrollStep;
    }

    public void addItem(String label) {
        items.addElement(label);
        measure();
    }

    public void reloadItems() {
        measure();
    }

    private void measure() {
        contentHeight = lines.length * lineHeight();
        // For example, font height 15 and spacing 2 give lines of 17; on a 208-pixel screen with
        // top margin 20 and padding 3, barTop is 191 and textTop 26, so three items leave 191 − 51
        // − 26 = 114.
        viewHeight = barTop() - items.size() * lineHeight() - textTop();
        if (contentHeight - viewHeight <= 0) {
            maxScroll = 0;
        } else {
            // The overflow is counted in 20-pixel steps by TextMetrics, and three more steps are
            // added.
            maxScroll = metrics.countSteps(contentHeight - viewHeight, 20) + 3;
        }
    }

    private int lineHeight() {
        return TextMetrics.font.getHeight() + metrics.getLineSpacing();
    }

    private int textTop() {
        return metrics.getTopMargin() + 2 * metrics.getPadding();
    }

    private int barTop() {
        return GameCanvas.screenHeight - lineHeight();
    }

    public void scroll(int dy) {
        // When the text fits, the upper bound is negative, so the offset stays 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset + dy, contentHeight - viewHeight));
    }

    public void moveSelection(boolean up) {
        if (items.size() > 0) {
            // Adding size − 1 moves up with wraparound, so with three items 0 goes to 2.
            selected = (selected + (up ? items.size() - 1 : 1)) % items.size();
        }
        // Each selection key also moves the text one step, clamped to 0..maxScroll, so key users
        // scroll the text with the same keys.
        scrollStep = Math.max(0, Math.min(maxScroll, scrollStep + (up ? -1 : 1)));
    }

    public void activate() {
        // With no items or a non-play item, the first command runs, so commands must hold at least
        // one action.
        if (items.size() > 0 && items.elementAt(selected).equals(texts.getPlayLabel())) {
            canvas.showScreen(3);
        } else {
            commands[0].execute();
        }
    }

    public void selectDefault() {
        // The last command is the right soft key; with a single command it serves both sides.
        commands[commands.length - 1].execute();
    }

    public void handlePointer(int x, int y, GameCanvas canvas) {
        int itemsTop = textTop() + viewHeight;
        // A tap on the bar runs the first command on the left half and the last command on the
        // right half.
        if (y >= barTop()) {
            (x < GameCanvas.screenWidth / 2 ? commands[0] : commands[commands.length - 1]).execute();
        } else if (y >= itemsTop && (y - itemsTop) / lineHeight() < items.size()) {
            // For example, with lines of 17 and itemsTop 140, a tap at y 160 selects item (160 −
            // 140) / 17 = 1; taps below the last item are ignored.
            selected = (y - itemsTop) / lineHeight();
            activate();
        }
    }

    public void drawItems(Graphics g) {
        // Pointer devices scroll by the pixel offset, others by scrollStep × 20 pixels.
        int posY = textTop() - (GameCanvas.hasPointerEvents ? scrollOffset : scrollStep * 20);
        for (int i = 0; i < lines.length; i++) {
            // A line of just "*" is not drawn but still takes its row, leaving a blank gap.
            if (!lines[i].equals("*")) {
                g.drawString(lines[i], GameCanvas.screenWidth / 2, posY + lineHeight() * i, Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    protected void paint(Graphics g) {
        int width = GameCanvas.screenWidth;
        int itemsTop = textTop() + viewHeight;
        g.setFont(TextMetrics.font);
        g.setColor(0x102040);
        g.fillRect(0, 0, width, GameCanvas.screenHeight);
        g.setColor(0xFFFFFF);
        g.drawString(title, width / 2, metrics.getPadding(), Graphics.HCENTER | Graphics.TOP);
        // Clips the text between the top margin and the items, so scrolled lines cannot paint over
        // the title or the items; the clip is reset before the items are drawn.
        g.setClip(0, metrics.getTopMargin(), width, itemsTop - metrics.getTopMargin());
        drawItems(g);
        g.setClip(0, 0, width, GameCanvas.screenHeight);
        for (int i = 0; i < items.size(); i++) {
            if (i == selected) {
                g.setColor(0xFFC000);
                g.fillRect(0, itemsTop + i * lineHeight(), width, lineHeight());
            }
            g.setColor(i == selected ? 0 : 0xFFFFFF);
            g.drawString((String) items.elementAt(i), width / 2, itemsTop + i * lineHeight(), Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(0x3060A0);
        g.fillRect(0, barTop(), width, lineHeight());
        g.setColor(0xFFFFFF);
        // With a single command, only the right label is shown.
        if (commands.length > 1) {
            g.drawString(commands[0].text, 2, barTop(), Graphics.LEFT | Graphics.TOP);
        }
        g.drawString(commands[commands.length - 1].text, width - 2, barTop(), Graphics.RIGHT | Graphics.TOP);
    }
}
