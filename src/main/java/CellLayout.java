/** A grid of equal cells filled row by row; each component takes its constraint's share of its cell. */
public class CellLayout extends Layout {
    private int rows;
    private int columns;

    public CellLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public static CellConstraint createConstraint() {
        return new CellConstraint();
    }

    /**
     * Cell sizes come from integer division, so spare pixels stay at the right and bottom; for
     * example, width 176 over 3 columns gives 58-pixel cells and 2 spare.
     */
    public void layout(Panel panel) {
        int cellWidth = panel.width / columns;
        int cellHeight = panel.height / rows;
        // Index i fills row i / columns and column i % columns, so with 3 columns i = 4 lands in
        // row 1, column 1; components past rows × columns keep their old bounds.
        for (int i = 0; i < panel.components.size() && i < rows * columns; i++) {
            // Each constraint must be a CellConstraint, or the cast fails.
            CellConstraint cc = (CellConstraint) panel.constraints.elementAt(i);
            // For example, 50% of a 58-pixel cell gives 29, and centring offsets it by (58 − 29) /
            // 2 = 14.
            int w = cellWidth * cc.widthPercent / 100;
            int h = cellHeight * cc.heightPercent / 100;
            ((UiComponent) panel.components.elementAt(i)).setBounds(
                    panel.x + (i % columns) * cellWidth + offset(cellWidth - w, cc.horizontalAlign),
                    panel.y + (i / columns) * cellHeight + offset(cellHeight - h, cc.verticalAlign), w, h);
        }
    }

    private static int offset(int space, int align) {
        if (align == UiComponent.CENTER) {
            return space / 2;
        }
        // Any other alignment value puts the component at the start of the cell.
        return (align == UiComponent.RIGHT || align == UiComponent.BOTTOM) ? space : 0;
    }
}
