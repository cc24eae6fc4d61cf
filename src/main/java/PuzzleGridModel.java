/** The board of PuzzleMidlet: hidden cells show and take the player's answers. */
public class PuzzleGridModel extends GridModel {
    private PuzzleMidlet midlet;
    private String[] columns;
    private Object[][] board;

    public PuzzleGridModel(PuzzleMidlet midlet, String[] columns, Object[][] board) {
        this.midlet = midlet;
        this.columns = columns;
        this.board = board;
    }

    public int getRowCount() {
        return board.length;
    }

    public int getColumnCount() {
        return columns.length;
    }

    /**
     * Only the top-left 6×6 area can be edited, and only where the flat 36-cell array holds 0; for
     * example, row 2, column 3 reads index 15.
     */
    public boolean isCellEditable(int row, int column) {
        return row < 6 && column < 6 && PuzzleMidlet.getFlatCells(midlet)[row * 6 + column] == 0;
    }

    public Object getValueAt(int row, int column) {
        // Editable cells show the player's answer, which may be null; other cells show the board
        // value.
        if (isCellEditable(row, column)) {
            return PuzzleMidlet.getUserAnswers()[row][column];
        }
        return board[row][column];
    }

    /**
     * The old answer is swapped out of the shared history, so the history tracks the answers
     * currently on the board.
     */
    public void setValueAt(Object value, int row, int column) {
        String[][] answers = PuzzleMidlet.getUserAnswers();
        PuzzleMidlet.getCellHistory().removeElement(answers[row][column]);
        answers[row][column] = (String) value;
        PuzzleMidlet.getCellHistory().addElement(value);
    }
}
