/*
 * Starts the phone shell once per class and drives it by key codes through the intro, main, level
 * and info screens into the game, checking the screen type after each press. It then checks text
 * wrapping, step counting, resizing and scroll clamping. The second test sets
 * GameCanvas.screenWidth to 1, so the later code sees the width that sizeChanged restores.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShellTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void keysLeadThroughTheMenusToTheGame() throws Exception {
        assertTrue(Phone.screen() instanceof IntroScreen);
        Phone.press(-5);
        assertTrue(Phone.screen() instanceof MainMenu);
        Phone.press(-7);
        assertTrue(Phone.screen() instanceof IntroScreen);
        Phone.press(-5);
        assertTrue(Phone.screen() instanceof LevelMenu);
        Phone.press(-2, -2, -5);
        assertTrue(Phone.screen() instanceof InfoScreen);
        assertEquals(GameCanvas.screenWidth, Phone.screen().render().getWidth());
        Phone.press(-7, -5);
        assertTrue(Phone.screen() instanceof LevelMenu);
        Phone.press(-5);
        assertTrue(Phone.screen() instanceof GameScreen);
        // The game's form is awaited rather than read at once from screen().
        assertTrue(Phone.waitFor(UiForm.class) instanceof UiForm);
    }

    @Test
    public void textWrapsToTheScreenAndScrollsWithinItsLength() throws Exception {
        TextMetrics metrics = TextMetrics.getInstance();
        String[] lines = metrics.wrapText("one * two three four five six seven eight nine ten eleven twelve thirteen");
        // "one" and "*" come out on separate lines, so "*" is not joined to the word before it.
        assertEquals("one", lines[0]);
        assertEquals("*", lines[1]);
        for (int i = 0; i < lines.length; i++) {
            assertTrue(TextMetrics.font.stringWidth(lines[i]) <= GameCanvas.screenWidth);
        }
        // A length of 41 in steps of 20 counts 3, so a partial last step still counts.
        assertEquals(3, metrics.countSteps(41, 20));
        GameCanvas.screenWidth = 1;
        // Runs through Phone.run, and the next assertion shows that sizeChanged resets screenWidth
        // to the canvas width.
        Phone.run(() -> Phone.canvas.sizeChanged(Phone.canvas.getWidth(), GameCanvas.screenHeight));
        assertEquals(Phone.canvas.getWidth(), GameCanvas.screenWidth);

        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 60; i++) {
            text.append("word ");
        }
        ScrollMenu page = new InfoScreen(Phone.canvas, "t", text.toString());
        // Scrolling is clamped at both ends, so -10 stops at 0 and 100000 stops at contentHeight -
        // viewHeight.
        page.scroll(-10);
        assertEquals(0, page.scrollOffset);
        page.scroll(100000);
        assertEquals(page.contentHeight - page.viewHeight, page.scrollOffset);
        // A hundred moves are more than sixty words need, so the step ends pinned at maxScroll.
        for (int i = 0; i < 100; i++) {
            page.moveSelection(false);
        }
        assertEquals(page.maxScroll, page.getScrollStep());
    }
}
