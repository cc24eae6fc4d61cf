/*
 * Holds a palette-indexed image that changes over time. load reads a palette, base pixels and a
 * series of timed frames from a stream. advanceFrame moves frameIndex forward as wall-clock time
 * passes, and paintFrames draws either the base image or the current frame row by row through the
 * palette. Frame 0 is the base image held by the superclass and frames[k - 1] holds frame k, so
 * every reader of frameIndex subtracts one. scaledCopy builds a new layer with rescaled frames,
 * and resize adopts those frames after resizing the base.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class AnimatedTileLayer extends PaletteImage
        implements Animated {

    /**
     * Frames after the first, each tagged with its start time in milliseconds from the start of
     * the animation.
     */
    private TileFrame[] frames;
    /**
     * 0 means the base image is showing; a value k means frames[k - 1] is showing.
     */
    private int frameIndex;
    /**
     * Wall-clock time of the first advanceFrame call; 0 means the animation has not started yet.
     */
    private long startTime;
    /**
     * Total animation length in milliseconds, kept at least 1 so the modulo in advanceFrame never
     * divides by zero.
     */
    private int period;
    private boolean looping;

    private AnimatedTileLayer(int width, int height, int[] palette, byte[] pixels) {
        super(width, height, palette, pixels);
    }

    /**
     * Reads, in order: palette length, that many ints, width and height as shorts, frame count,
     * period, looping flag, width*height base pixels, then one record for each frame after the
     * first. A frame count of 3 yields a frames array of 2 entries.
     */
    public static AnimatedTileLayer load(DataInputStream stream)
            throws IOException {

        // The mask reads the length as 0..255, so a stored byte of 0xFF gives 255 palette entries
        // rather than -1.
        int paletteLen = stream.readByte() & 0xFF;
        int[] palette = new int[paletteLen];

        for (int i = 0; i < palette.length; i++) {
            palette[i] = stream.readInt();
        }

        short width = stream.readShort();
        short height = stream.readShort();
        int frameCount = stream.readByte() & 0xFF;
        int period = stream.readInt();
        boolean looping = stream.readBoolean();

        byte[] pixels = new byte[width * height];
        stream.readFully(pixels);

        AnimatedTileLayer animatedTileLayer = new AnimatedTileLayer(width, height, palette, pixels);

        animatedTileLayer.frames = new TileFrame[frameCount - 1];
        animatedTileLayer.period = Math.max(1, period);
        animatedTileLayer.looping = looping;

        // Frame times are stored as deltas and summed here, so deltas of 100 and 50 place frames
        // at 100 ms and 150 ms.
        int frameTime = 0;
        byte[] lastFrame = pixels;
        // Parallel lists: entry n of lines is a row number whose replacement bytes are entry n of
        // pixelArrays. They accumulate across delta frames until a whole frame resets them.
        Vector lines = new Vector();
        Vector pixelArrays = new Vector();

        // each frame is stored either whole or as the lines changed since the last whole frame
        for (int i = 1; i < frameCount; i++) {
            frameTime += stream.readInt();
            boolean wholeFrame = stream.readBoolean();
            if (wholeFrame) {
                lastFrame = new byte[width * height];
                stream.readFully(lastFrame);
                animatedTileLayer.frames[i - 1] =
                        new TileFrame(frameTime, lastFrame);
                // A whole frame becomes the base for later deltas, so rows collected against the
                // previous base no longer apply.
                pixelArrays.removeAllElements();
                lines.removeAllElements();
                continue;
            }
            // This flag is only passed on to TileFrame.
            boolean sharedPixels = stream.readBoolean();
            // Row numbers follow until -1, each one followed by width bytes for that row.
            int lineNumber = stream.readShort();
            while (lineNumber != -1) {
                byte[] line = new byte[width];
                stream.readFully(line);
                Integer key = new Integer(lineNumber);
                // A row changed again replaces its earlier entry, so each row appears once with
                // its latest bytes; rows 3, 5, then 3 again leave lines as [5, 3].
                int index = lines.indexOf(key);
                if (index >= 0) {
                    lines.removeElementAt(index);
                    pixelArrays.removeElementAt(index);
                }
                lines.addElement(key);
                pixelArrays.addElement(line);
                lineNumber = stream.readShort();
            }
            animatedTileLayer.frames[i - 1] =
                    new TileFrame(frameTime, lastFrame, lines,
                    pixelArrays, sharedPixels);
        }

        return animatedTileLayer;
    }

    /**
     * Returns true only when frameIndex changed, meaning a repaint is due. The first call only
     * records the start time. With looping, time wraps at period: a period of 1000 and 2300 ms
     * elapsed gives 300. Without looping, nothing changes once elapsed time passes period.
     */
    public final boolean advanceFrame() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
            return false;
        }

        long now = System.currentTimeMillis();
        int animationTime = (int) (now - startTime);
        if (looping) {
            animationTime %= period;
        } else if (animationTime > period) {
            return false;
        }

        // A layer of one frame holds only the base image, so it never changes.
        if (frames.length == 0) {
            return false;
        }

        // After the last frame, the index returns to the base image once time reaches period or
        // has wrapped back before the last frame's start time.
        if (frameIndex == frames.length) {
            if ((animationTime >= period)
                    || (animationTime < frames[frames.length - 1].getTime())) {
                frameIndex = 0;
                return true;
            }
        } else if (animationTime >= frames[frameIndex].getTime()) {
            frameIndex++;
            if (frameIndex > frames.length + 1) {
                frameIndex = 0;
            }
            return true;
        }

        return false;
    }

    public final void paint(UiGraphics g) {
        paintFrames(g, g.getNativeGraphics(), 0, 0);
    }

    /**
     * Only rows inside the clip are converted: with y = 10, a clip from 30 to 60 and height 100,
     * rows 20 to 49 are drawn. Each row comes from the frame's replaced line if it has one, else
     * from its pixel array. The row is mapped through the palette into the reused lineBuffer and
     * drawn as a strip one pixel high.
     */
    protected final void paintFrames(UiGraphics g, Object nativeGraphics, int x, int y) {
        if (frameIndex == 0) {
            super.paintFrames(g, nativeGraphics, x, y);
            return;
        }

        int width = getWidth();
        // The buffer is only grown, never shrunk, so it can be reused across paints.
        if (lineBuffer == null || lineBuffer.length < width) lineBuffer = new int[width];

        int top = g.getClipY();
        int bottom = top + g.getClipHeight();
        int startY = 0;
        int endY = getHeight();
        if (top > y) {
            startY = top - y;
        }
        if (bottom < y + getHeight()) {
            endY = bottom - y;
        }

        TileFrame frame = frames[frameIndex - 1];
        byte[] basePixels = TileFrame.getPixels(frame);
        for (int line = startY; line < endY; line++) {
            byte[] framePixels = TileFrame.getLine(frame, line);
            if (framePixels != null) {
                for (int i = 0; i < width; i++) {
                    int index = framePixels[i] & 0xFF;
                    lineBuffer[i] = palette[index];
                }
            } else {
                int pixelIndex = line * width;
                for (int i = 0; i < width; i++) {
                    int index = basePixels[(i + pixelIndex)] & 0xFF;
                    lineBuffer[i] = palette[index];
                }
            }
            g.drawRgb(lineBuffer, 0, x, y+line, width, 1, true);
        }
    }

    /**
     * The scaled copy must be taken before super.resize, since scaledCopy reads the current width,
     * height and pixelData.
     */
    public final void resize(int width, int height) {
        AnimatedTileLayer tileLayer = (AnimatedTileLayer) scaledCopy(width, height);

        super.resize(width, height);
        frames = tileLayer.frames;
    }

    /**
     * Returns this when the size already matches. Otherwise every frame gets pixels scaled to the
     * new size. Consecutive frames that share one pixel array, found by reference comparison
     * starting from the base pixels, reuse a single scaled array.
     */
    public final UiImage scaledCopy(int width, int height) {
        int oldWidth = getWidth();
        int oldHeight = getHeight();
        if ((oldWidth == width) && (oldHeight == height)) {
            return this;
        }

        byte[] basePixels = pixelData;

        AnimatedTileLayer scaled = new AnimatedTileLayer(width, height, palette,
                scalePixels(basePixels, width, height));
        scaled.looping = looping;
        scaled.period = period;
        scaled.startTime = startTime;
        scaled.frameIndex = frameIndex;
        scaled.frames = new TileFrame[frames.length];

        byte[] scaledPixels = scaled.pixelData;

        // 16.16 fixed-point scale ratios
        int yRatio = (oldHeight << 16) / height;
        // An old height of 100 scaled to 50 gives (100 << 16) / 50 = 131072, which is 2.0 in this
        // format.
        int xRatio = (oldWidth << 16) / width;

        for (int i = 0; i < frames.length; i++) {
            byte[] pixels = TileFrame.getPixels(frames[i]);
            if (pixels != basePixels) {
                basePixels = pixels;

                scaledPixels = scalePixels(pixels, width, height);
            }
            scaled.frames[i] =
                    new TileFrame(frames[i].getTime(), scaledPixels, frames[i], xRatio, yRatio,
                    width, height);
        }

        return scaled;
    }

    public final boolean isAnimated() {
        return true;
    }

    /**
     * Returns the rows the current frame marks as dirty as a full-width rectangle, or null while
     * the base image is showing.
     */
    final Rect currentFrameBounds() {
        if (frameIndex == 0) {
            return null;
        }

        // frames[k - 1] holds frame k, as in paintFrames.
        TileFrame frame = frames[frameIndex - 1];
        return new Rect(0, frame.dirtyStart, new Size(getWidth(),
                frame.dirtyEnd - frame.dirtyStart));
    }
}
