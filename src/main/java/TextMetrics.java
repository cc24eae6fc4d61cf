/*
 * Lazily created singleton that gives layout measures for text screens: fixed padding, gaps and
 * line spacing, and a top margin of one font line plus padding above and below. It also wraps
 * words against the screen width. The width starts from the game canvas's static value and can be
 * replaced through setScreenSize.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class TextMetrics {
    public static Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private static TextMetrics instance;
    private int screenWidth = GameCanvas.screenWidth;

    public static TextMetrics getInstance() {
        if (instance == null) {
            instance = new TextMetrics();
        }
        return instance;
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
    }

    public int getTopMargin() {
        return font.getHeight() + 2 * getPadding();
    }

    public int getPadding() {
        return 2;
    }

    public int getLineGap() {
        return 4;
    }

    public int getLineSpacing() {
        return 2;
    }

    public int countSteps(int pixels, int step) {
        // Ceiling division: 10 pixels in steps of 4 gives (10 + 3) / 4 = 3 steps.
        return (pixels + step - 1) / step;
    }

    /** Splits text at spaces into lines that fit the screen; a word "*" stands for an empty row. */
    public String[] wrapText(String text) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // The added space makes sure the last word also ends at a space, so indexOf never returns
        // -1 inside the loop.
        text = text + " ";
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            String word = text.substring(start, end);
            start = end + 1;
            if (word.equals("*")) {
                if (line.length() > 0) {
                    lines.addElement(line);
                }
                lines.addElement(word);
                line = "";
            } else if (line.length() == 0) {
                line = word;
            } else if (font.stringWidth(line + " " + word) <= screenWidth - 4 * getPadding()) {
                line = line + " " + word;
            } else {
                lines.addElement(line);
                line = word;
            }
        }
        if (line.length() > 0) {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
