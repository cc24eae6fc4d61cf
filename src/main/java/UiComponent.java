/*
 * Base widget holding bounds, alignment, margin, visibility and a style. paint fills the bounds
 * with the background colour and then draws the border if one is set. Subclasses add to paint and
 * to keyPressed, which receives a game action rather than a key code. repaint acts only when the
 * current display is a Canvas.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class UiComponent {
    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 3;
    public static final int CENTER = 4;
    static final Font font = Font.getDefaultFont();

    int x, y, width, height;
    int alignment = CENTER;
    int margin;
    boolean visible = true;
    private Style style = new Style();

    public Style getStyle() {
        return style;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /** The component is placed inside these bounds, less its margin. */
    public void setBounds(int x, int y, int width, int height) {
        // The margin is taken off every side: bounds (0, 0, 100, 40) with margin 5 become (5, 5,
        // 90, 30).
        this.x = x + margin;
        this.y = y + margin;
        this.width = width - 2 * margin;
        this.height = height - 2 * margin;
    }

    public int getPreferredHeight() {
        // The base height is just the margin on both sides; subclasses add their content to it.
        return 2 * margin;
    }

    public void paint(Graphics g) {
        g.setColor(style.background);
        g.fillRect(x, y, width, height);
        if (style.border != null) {
            style.border.paint(g, x, y, width, height);
        }
    }

    public void keyPressed(int action) {
    }

    public void repaint() {
        Displayable current = DisplayManager.getCurrent();
        if (current instanceof Canvas) {
            ((Canvas) current).repaint();
        }
    }
}
