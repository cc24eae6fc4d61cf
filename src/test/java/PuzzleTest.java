/*
 * End-to-end tests that drive the game on the headless emulator through Phone. play presses key
 * code -5 twice, waits past a first form to reach the main form, and keeps that form for both
 * tests. The helpers read private state by reflection, enter values through the grid view, send
 * named commands and read the last label of a message dialog. The tests check the solution totals,
 * the count of twelve hidden cells, a full correct board winning, and refused entries.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

public class PuzzleTest {
    static UiForm form;

    @BeforeClass
    public static void play() throws Exception {
        Phone.start();
        Phone.press(-5, -5);
        form = PuzzleMidlet.getMainForm(Phone.midlet);
        // The first UiForm shown must not be the main form; the loop then waits up to 100 × 50 ms,
        // about 5 seconds, for the main form.
        assertTrue(Phone.waitFor(UiForm.class) != form);
        for (int i = 0; i < 100 && Phone.current() != form; i++) {
            Thread.sleep(50);
        }
        assertSame(form, Phone.current());
    }

    static int[][] solution() throws Exception {
        return (int[][]) Phone.field(null, PuzzleMidlet.class, "solution");
    }

    static GridView view() throws Exception {
        return (GridView) Phone.field(null, PuzzleMidlet.class, "gameView");
    }

    /** Enters the right number of one cell into another. */
    static void enter(int[][] solution, int from, int to) throws Exception {
        GridView view = view();
        // from and to are flat indices from 0 to 35, split into row index/6 and column index%6, so
        // cell 14 is row 2, column 2.
        Phone.run(() -> view.commitValue("" + solution[from / 6][from % 6], to / 6, to % 6));
    }

    static void command(String name) throws Exception {
        Phone.run(() -> Phone.midlet.onCommand(new CommandEvent(new UiCommand(name))));
    }

    static String message() throws Exception {
        Panel box = (Panel) Phone.field(Phone.current(), MessageDialog.class, "box");
        return (String) Phone.field(box.components.lastElement(), UiLabel.class, "text");
    }

    static int hidden(int skip) {
        int[] cells = PuzzleMidlet.getFlatCells(Phone.midlet);
        for (int i = 0; i < 36; i++) {
            // skip counts down only on hidden cells, so hidden(0) is the first hidden index and
            // hidden(12) is -1 when exactly twelve are hidden.
            if (cells[i] == 0 && skip-- == 0) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void fillingTheHiddenCellsRightWins() throws Exception {
        command("New");
        int[][] solution = solution();
        int total = 0;
        for (int r = 0; r < 6; r++) {
            int row = 0;
            for (int c = 0; c < 6; c++) {
                row += solution[r][c];
                // total adds up columns rather than rows, which over the whole grid still sums 1
                // to 36: 36 × 37 / 2 = 666.
                total += solution[c][r];
            }
            assertEquals(row, solution[r][6]);
        }
        assertEquals(666, total);
        assertEquals(-1, hidden(12));
        assertTrue(hidden(11) >= 0);

        command("Check");
        assertEquals("Please fill all boxes", message());

        int first = hidden(0);
        // The cursor moves right by the column and down by the row of the first hidden cell, and
        // FIRE then opens the text box.
        for (int i = 0; i < first % 6; i++) {
            Phone.run(() -> form.keyPressed(form.getKeyCode(Canvas.RIGHT)));
        }
        for (int i = 0; i < first / 6; i++) {
            Phone.run(() -> form.keyPressed(form.getKeyCode(Canvas.DOWN)));
        }
        Phone.run(() -> form.keyPressed(form.getKeyCode(Canvas.FIRE)));
        TextBox box = (TextBox) Phone.current();
        GridView view = view();
        box.setString("" + solution[first / 6][first % 6]);
        Command ok = (Command) Phone.field(null, GridView.class, "OK");
        Phone.run(() -> view.commandAction(ok, box));
        for (int k = 1; k < 12; k++) {
            enter(solution, hidden(k), hidden(k));
        }
        int[] board = PuzzleMidlet.getFlatCells(Phone.midlet);
        command("Check");
        assertEquals("Congrats. ", message());
        // A win replaces the board array and clears the user's answer at the first cell.
        assertNotSame(board, PuzzleMidlet.getFlatCells(Phone.midlet));
        assertNull(PuzzleMidlet.getUserAnswers()[first / 6][first % 6]);
    }

    @Test
    public void wrongOrRepeatedNumbersAreRefused() throws Exception {
        command("New");
        int[][] solution = solution();
        int a = hidden(0);
        int b = hidden(1);
        int shown = 0;
        while (PuzzleMidlet.getFlatCells(Phone.midlet)[shown] == 0) {
            shown++;
        }
        GridView view = view();
        // The refused entries are a number above 36, a non-number, and a value already shown on
        // the board.
        String[] refused = {"37", "x", "" + solution[shown / 6][shown % 6]};
        for (int i = 0; i < refused.length; i++) {
            // The form is shown again before each entry because every refusal leaves a message
            // dialog on screen.
            Phone.run(() -> DisplayManager.show(form));
            String entry = refused[i];
            Phone.run(() -> view.commitValue(entry, a / 6, a % 6));
            assertTrue(Phone.current() instanceof MessageDialog);
            assertNull(PuzzleMidlet.getUserAnswers()[a / 6][a % 6]);
        }
        // b's value goes into a, and putting it into b as well is refused; a's value then goes
        // into b, so the two cells hold each other's answers.
        enter(solution, b, a);
        enter(solution, b, b);
        assertNull(PuzzleMidlet.getUserAnswers()[b / 6][b % 6]);
        enter(solution, a, b);
        for (int k = 2; k < 12; k++) {
            enter(solution, hidden(k), hidden(k));
        }
        int[] board = PuzzleMidlet.getFlatCells(Phone.midlet);
        Phone.run(() -> DisplayManager.show(form));
        command("Check");
        // The board is full but a and b are swapped, so Check keeps the same board and leaves the
        // form on screen.
        assertSame(board, PuzzleMidlet.getFlatCells(Phone.midlet));
        assertSame(form, Phone.current());
    }
}
