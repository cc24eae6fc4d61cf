/**
 * Abstract table of values read and written by row and column, with an editable flag per cell;
 * GridView draws and edits it.
 */
public abstract class GridModel {
    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract Object getValueAt(int row, int column);

    public abstract void setValueAt(Object value, int row, int column);

    public abstract boolean isCellEditable(int row, int column);
}
