/** Refuses an entry that is not a number from 1 to 36 or that stands on the board already. */
public class PuzzleGridView extends GridView {
    private PuzzleMidlet midlet;

    public PuzzleGridView(PuzzleMidlet midlet, GridModel model, boolean header) {
        super(model, header);
        this.midlet = midlet;
    }

    public void commitValue(String value, int row, int column) {
        // Non-numeric or empty text stays 0 and is refused by the range check.
        int number = 0;
        try {
            number = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        if (number < 1 || number > 36) {
            PuzzleMidlet.showMessageFor(midlet, "Enter a number from 1 to 36");
            return;
        }
        int[] cells = PuzzleMidlet.getFlatCells(midlet);
        String entered = String.valueOf(number);
        boolean shown = false;
        // If any of the 36 flat cells holds the number, it is already shown on the board.
        for (int i = 0; i < 36; i++) {
            shown |= cells[i] == number;
        }
        // A value already in the history is refused unless it is this cell's own answer, so
        // re-entering the same number is allowed.
        if (shown || (PuzzleMidlet.getCellHistory().contains(entered)
                && !entered.equals(PuzzleMidlet.getUserAnswers()[row][column]))) {
            PuzzleMidlet.showMessageFor(midlet, entered + " is already on the board");
            return;
        }
        // The parsed form is committed, so "07" is stored as "7" and matches history entries.
        super.commitValue(entered, row, column);
    }
}
