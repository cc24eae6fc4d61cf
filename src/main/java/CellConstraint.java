/**
 * Per-component settings for CellLayout: the percent of the cell's width and height the component
 * takes (100, the whole cell, by default) and its alignment in the cell (centred by default).
 */
public class CellConstraint {
    int widthPercent = 100;
    int heightPercent = 100;
    int verticalAlign = UiComponent.CENTER;
    int horizontalAlign = UiComponent.CENTER;

    public void setWidthPercent(int percent) {
        widthPercent = percent;
    }

    public void setHeightPercent(int percent) {
        heightPercent = percent;
    }

    public void setVerticalAlign(int align) {
        verticalAlign = align;
    }

    public void setHorizontalAlign(int align) {
        horizontalAlign = align;
    }
}
