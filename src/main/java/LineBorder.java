/*
 * Rounded-rectangle border drawn as thickness nested outlines, each inset one pixel more than the
 * last.
 */
import javax.microedition.lcdui.Graphics;

public class LineBorder {
    private int color;
    private int thickness;
    private int arc;

    public static LineBorder create(int color, int thickness, int arc) {
        LineBorder border = new LineBorder();
        border.color = color;
        border.thickness = thickness;
        border.arc = arc;
        return border;
    }

    public void paint(Graphics g, int x, int y, int width, int height) {
        g.setColor(color);
        for (int i = 0; i < thickness; i++) {
            // The −1 keeps each outline inside width × height, since drawRoundRect covers width +
            // 1 pixels; for example, thickness 2 on a 40-wide area draws widths 39 and 37.
            g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, arc, arc);
        }
    }
}
