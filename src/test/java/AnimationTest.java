import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Assert;
import org.junit.Test;

public class AnimationTest {

    // Records each row as its y and a letter per pixel: palette colour i is 'a' + i.
    static class Recorder extends UiGraphics {
        StringBuffer text = new StringBuffer();

        Recorder() {
            super(null);
        }

        public int getClipY() {
            return 0;
        }

        public int getClipHeight() {
            return 100;
        }

        public void drawRgb(int[] rgb, int offset, int x, int y, int width, int height,
                boolean alpha) {
            text.append(y);
            for (int i = 0; i < width; i++) {
                text.append((char) ('a' + (rgb[offset + i] & 0xFF)));
            }
        }
    }

    static String paint(UiImage image) {
        Recorder g = new Recorder();
        image.paint(g);
        return g.text.toString();
    }

    static String rows(int width, String colours) {
        StringBuffer text = new StringBuffer();
        for (int y = 0; y < colours.length(); y++) {
            text.append(y);
            for (int x = 0; x < width; x++) {
                text.append(colours.charAt(y));
            }
        }
        return text.toString();
    }

    @Test
    public void framesAdvanceAndScale() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(3);
        for (int i = 0; i < 3; i++) {
            out.writeInt(0xFF000000 + i);
        }
        out.writeShort(2);
        out.writeShort(3);
        out.writeByte(3);
        out.writeInt(1200);
        out.writeBoolean(true);
        out.write(new byte[6]);
        out.writeInt(400);
        out.writeBoolean(true);
        out.write(new byte[] {1, 1, 1, 1, 1, 1});
        out.writeInt(400);
        out.writeBoolean(false);
        out.writeBoolean(false);
        out.writeShort(1);
        out.write(new byte[] {2, 2});
        out.writeShort(-1);
        AnimatedTileLayer image = AnimatedTileLayer.load(
                new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        Assert.assertFalse(image.advanceFrame());
        long start = System.currentTimeMillis();
        AnimatedTileLayer copy = (AnimatedTileLayer) image.scaledCopy(4, 6);
        // base, whole frame at 400 ms, changed line at 800 ms, back to base after 1200 ms
        String[] frames = {"aaa", "bbb", "bcb", "aaa"};
        String[] scaled = {"aaaaaa", "bbbbbb", "bbccbb", "aaaaaa"};
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                Thread.sleep(Math.max(0, start + 200 + 400 * i - System.currentTimeMillis()));
                Assert.assertTrue(image.advanceFrame());
                Assert.assertTrue(copy.advanceFrame());
            }
            Assert.assertEquals(rows(2, frames[i]), paint(image));
            Assert.assertEquals(rows(4, scaled[i]), paint(copy));
        }
    }

    @Test
    public void resourceFileHoldsAnimationAndTheme() throws Exception {
        ResourceFile file = ResourceFile.open("/Kangrid.res");
        Assert.assertTrue(file.getImage("gg").isAnimated());
        Assert.assertTrue(file.getTheme(file.getThemeNames()[0]).get("bg") instanceof Integer);
    }
}
