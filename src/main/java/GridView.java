/*
 * Draws a GridModel as a grid of square cells with a highlighted cursor and lets the keys edit it.
 * keyPressed moves the wrapping cursor; on fire over an editable cell it swaps the display to a
 * numeric TextBox. commandAction then restores the remembered screen and hands OK text to
 * commitValue, which subclasses can override to check a value before the model's setValueAt.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/** Draws a grid model; the keys move a cursor, and fire on an editable cell asks for a number. */
public class GridView extends UiComponent implements CommandListener {
    /**
     * A single static command, so commandAction can tell OK from each box's own Cancel by
     * identity.
     */
    private static final Command OK = new Command("OK", Command.OK, 1);
    private GridModel model;
    private boolean editable;
    /**
     * The cursor cell starts at 0,0; commitValue receives these values when the box closes.
     */
    private int row;
    private int column;
    /**
     * The screen shown before the TextBox, restored on either command.
     */
    private Displayable form;

    public GridView(GridModel model, boolean header) {
        this.model = model;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void keyPressed(int action) {
        int rows = model.getRowCount();
        int columns = model.getColumnCount();
        if (action == Canvas.UP) {
            // Adding rows − 1 modulo rows steps back with wraparound, so row 0 of 6 goes to 5; the
            // model needs at least one row and one column, or the modulo divides by zero.
            row = (row + rows - 1) % rows;
        } else if (action == Canvas.DOWN) {
            row = (row + 1) % rows;
        } else if (action == Canvas.LEFT) {
            column = (column + columns - 1) % columns;
        } else if (action == Canvas.RIGHT) {
            column = (column + 1) % columns;
        } else if (action == Canvas.FIRE && editable && model.isCellEditable(row, column)) {
            Object value = model.getValueAt(row, column);
            // The box is prefilled with the current value and takes at most two characters of
            // numeric input.
            TextBox box = new TextBox("", value == null ? "" : value.toString(), 2, TextField.NUMERIC);
            box.addCommand(OK);
            box.addCommand(new Command("Cancel", Command.CANCEL, 1));
            box.setCommandListener(this);
            // This must be read before show, because show makes the box the current screen.
            form = DisplayManager.getCurrent();
            DisplayManager.show(box);
        }
    }

    public void commandAction(Command c, Displayable d) {
        // The grid's screen is restored first, so anything commitValue shows comes after it.
        DisplayManager.show(form);
        if (c == OK) {
            commitValue(((TextBox) d).getString(), row, column);
        }
    }

    public void commitValue(String value, int row, int column) {
        model.setValueAt(value, row, column);
    }

    public void paint(Graphics g) {
        super.paint(g);
        int rows = model.getRowCount();
        int columns = model.getColumnCount();
        // Cells are square and sized by the tighter dimension; for example, 176×150 with a 6×6
        // model gives min(29, 25) = 25.
        int size = Math.min(width / columns, height / rows);
        // Centring splits the unused space, so the example leaves (176 − 150) / 2 = 13 pixels on
        // the left.
        int left = x + (alignment == CENTER ? (width - size * columns) / 2 : 0);
        int top = y + (alignment == CENTER ? (height - size * rows) / 2 : 0);
        Style style = getStyle();
        Font small = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setFont(small);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                int cx = left + c * size;
                int cy = top + r * size;
                // The cursor cell is filled before its outline and text, so these draw on top of
                // the fill.
                if (r == row && c == column) {
                    g.setColor(ThemeManager.getInstance().getColor("sel", 0xFFC000));
                    g.fillRect(cx, cy, size, size);
                }
                g.setColor(style.foreground);
                g.drawRect(cx, cy, size, size);
                Object value = model.getValueAt(r, c);
                if (value != null) {
                    // The text top is placed so that the small font's height sits centred in the
                    // cell.
                    g.drawString(value.toString(), cx + size / 2, cy + (size - small.getHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
                }
            }
        }
    }
}
