/*
 * One frame of a tile animation: a time, a full pixel array and, optionally, a sparse table of
 * changed rows indexed by line number. The second constructor builds that table from parallel
 * vectors of line numbers and row arrays, and copies the pixels unless they are marked shared. The
 * third scales another frame's rows by 16.16 fixed-point ratios. dirtyStart and dirtyEnd bound the
 * changed rows.
 */
import java.util.Vector;

final class TileFrame {

    /**
     * Without a row table the whole frame counts as dirty, from 0 to Short.MAX_VALUE.
     */
    int dirtyStart, dirtyEnd = Short.MAX_VALUE;
    private int time;
    private byte[] pixels;
    // changed rows by line number; null for a whole frame
    private byte[][] rows;

    TileFrame(int time, byte[] pixels) {
        this.time = time;
        this.pixels = pixels;
    }

    TileFrame(int time, byte[] pixels, Vector lines, Vector pixelArrays,
            boolean sharedPixels) {
        this(time, pixels);
        if (!sharedPixels) {
            this.pixels = new byte[pixels.length];
            System.arraycopy(pixels, 0, this.pixels, 0, pixels.length);
        }
        int[] numbers = new int[lines.size()];
        int count = 0;
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = ((Integer) lines.elementAt(i)).intValue();
            count = Math.max(count, numbers[i] + 1);
        }
        rows = new byte[count][];
        for (int i = 0; i < numbers.length; i++) {
            rows[numbers[i]] = (byte[]) pixelArrays.elementAt(i);
        }
        setDirty();
    }

    TileFrame(int time, byte[] scaledPixels, TileFrame source, int xRatio, int yRatio,
            int width, int height) {
        this(time, scaledPixels);
        if (source.rows != null) {
            rows = new byte[height][];
            for (int y = 0; y < height; y++) {
                // The source row is y times the ratio shifted right by 16. With yRatio 0x8000 (one
                // half), output row 3 reads source row 1.
                byte[] line = getLine(source, (y * yRatio) >> 16);
                if (line != null) {
                    rows[y] = new byte[width];
                    for (int x = 0; x < width; x++) {
                        rows[y][x] = line[(x * xRatio) >> 16];
                    }
                }
            }
            setDirty();
        }
    }

    private void setDirty() {
        dirtyEnd = 0;
        // Scanning downward leaves dirtyStart at the lowest non-null row, and dirtyEnd ends one
        // past the highest. If no row is set, dirtyEnd stays 0.
        for (int i = rows.length - 1; i >= 0; i--) {
            if (rows[i] != null) {
                dirtyStart = i;
                dirtyEnd = Math.max(dirtyEnd, i + 1);
            }
        }
    }

    int getTime() {
        return time;
    }

    static byte[] getPixels(TileFrame f) {
        return f.pixels;
    }

    static byte[] getLine(TileFrame f, int line) {
        return f.rows != null && line < f.rows.length ? f.rows[line] : null;
    }
}
