/*
 * Tests for the animated tile layer. paint draws an image into a stub graphics with a fixed clip
 * and records each drawRgb call as letters taken from the low byte of each pixel, so a frame reads
 * as a string. The first test builds a three-frame layer byte by byte and checks it, and a scaled
 * copy of it, frame by frame. The second checks that a single-frame layer never advances. The
 * third opens the shipped resource.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class AnimationTest {

    /** The painted pixels, row after row: 'a' for palette colour 0, 'b' for 1, ... */
    static String paint(UiImage image) {
        StringBuffer colours = new StringBuffer();
        image.paint(new UiGraphics(null) {
            public int getClipY() {
                return 0;
            }

            public int getClipHeight() {
                return 99;
            }

            public void drawRgb(int[] rgb, int offset, int x, int y, int width, int height, boolean alpha) {
                // Only the first width entries are read, so each call is recorded as one row
                // whatever its height or offset.
                for (int i = 0; i < width; i++) {
                    colours.append((char) ('a' + (rgb[i] & 0xFF)));
                }
            }
        });
        return colours.toString();
    }

    @Test
    public void framesPlayInTurnAndScale() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[] {3, -1, 0, 0, 0, -1, 0, 0, 1, -1, 0, 0, 2, 0, 2, 0, 3, 3});
        out.writeInt(1200);
        out.writeBoolean(true);
        out.write(new byte[6]);
        out.writeInt(400);
        out.writeBoolean(true);
        out.write(new byte[] {1, 1, 1, 1, 1, 1});
        out.writeInt(400);
        out.writeBoolean(false);
        out.writeBoolean(false);
        out.write(new byte[] {0, 1, 2, 2, -1, -1});
        AnimatedTileLayer image = AnimatedTileLayer.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        AnimatedTileLayer copy = (AnimatedTileLayer) image.scaledCopy(4, 6);

        // base, a whole frame at 400 ms, a changed line at 800 ms, the base again from 1200 ms
        String[] frames = {"aaaaaa", "bbbbbb", "bbccbb", "aaaaaa"};
        String[] scaled = {"aaaaaaaaaaaaaaaaaaaaaaaa", "bbbbbbbbbbbbbbbbbbbbbbbb", "bbbbbbbbccccccccbbbbbbbb", "aaaaaaaaaaaaaaaaaaaaaaaa"};
        // The first advanceFrame on each image comes before the loop notes its start time.
        image.advanceFrame();
        copy.advanceFrame();
        long start = System.currentTimeMillis();
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                // Waking at 600, 1000 and 1400 ms falls midway between the frame times, so the
                // timing can be up to 200 ms off and still land on the intended frame.
                Thread.sleep(Math.max(0, start + 200 + 400 * i - System.currentTimeMillis()));
                assertTrue(image.advanceFrame() && copy.advanceFrame());
                if (i < 3) {
                    // The whole frame's bounds start at row 0, and the changed line's bounds start
                    // at row 1.
                    assertEquals(i - 1, image.currentFrameBounds().y);
                }
            }
            assertEquals(frames[i], paint(image));
            assertEquals(scaled[i], paint(copy));
        }
    }

    @Test
    public void aSingleFrameStaysOnTheBase() throws Exception {
        byte[] layer = {1, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 9, 1, 0};
        AnimatedTileLayer image = AnimatedTileLayer.load(new DataInputStream(new ByteArrayInputStream(layer)));
        image.advanceFrame();
        Thread.sleep(20);
        // After 20 ms a single-frame layer reports no new frame and still paints its one base
        // pixel.
        assertFalse(image.advanceFrame());
        assertEquals("a", paint(image));
    }

    @Test
    public void shippedResourceHoldsTheLogoAndATheme() throws Exception {
        ResourceFile file = ResourceFile.open("/Kangrid.res");
        assertTrue(file.getImage("gg").isAnimated());
        // The theme must store its colours as Integer values, because ThemeManager.getColor casts
        // them to Integer.
        assertTrue(file.getTheme(file.getThemeNames()[0]).get("bg") instanceof Integer);
    }
}
