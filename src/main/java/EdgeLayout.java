/** North and South take their preferred height, Center the rest. */
public class EdgeLayout extends Layout {

    /**
     * North and South are placed in a first pass, so Center gets the height left between them in
     * the second; for example, height 200 with North 20 and South 30 puts Center at y + 20, 150
     * high.
     */
    public void layout(Panel panel) {
        int top = panel.y;
        int bottom = panel.y + panel.height;
        for (int i = 0; i < panel.components.size(); i++) {
            UiComponent c = (UiComponent) panel.components.elementAt(i);
            int h = c.getPreferredHeight();
            // Several North components stack downward in order and South ones upward; components
            // with any other constraint are skipped here.
            if ("North".equals(panel.constraints.elementAt(i))) {
                c.setBounds(panel.x, top, panel.width, h);
                top += h;
            } else if ("South".equals(panel.constraints.elementAt(i))) {
                bottom -= h;
                c.setBounds(panel.x, bottom, panel.width, h);
            }
        }
        for (int i = 0; i < panel.components.size(); i++) {
            if ("Center".equals(panel.constraints.elementAt(i))) {
                ((UiComponent) panel.components.elementAt(i)).setBounds(panel.x, top, panel.width, bottom - top);
            }
        }
    }
}
