public class SolutionGenerator {

    /** 1 to 36 once each in cells [0..5][0..5]; row 6 holds the column totals, column 6 the row totals. */
    public static int[][] generate() {
        // Seven by seven, so the totals sit in the extra row and column; cell [6][6] stays 0.
        int[][] solution = new int[7][7];
        int[] values = HiddenValuePicker.shuffled();
        for (int i = 0; i < 36; i++) {
            // Cells fill row after row: i = 13 goes to row 2, column 1.
            int row = i / 6;
            int column = i % 6;
            solution[row][column] = values[i];
            solution[row][6] += values[i];
            solution[6][column] += values[i];
        }
        return solution;
    }
}
