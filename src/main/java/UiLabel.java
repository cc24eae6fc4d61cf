/*
 * Component that shows text, an icon, or both stacked vertically, centred in its bounds with a gap
 * between them. For an animated icon, the constructor starts a timer that advances a frame every
 * 50 ms and repaints when the frame changes. paint sets the painted flag and the timer clears it
 * after each new frame, which tells the timer when to stop.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

public class UiLabel extends UiComponent {
    private UiImage icon;
    private String text;
    private int textPosition = BOTTOM;
    private int gap;
    private boolean painted;

    public UiLabel(String text) {
        this.text = text;
    }

    public UiLabel(UiImage icon) {
        this.icon = icon;
        if (icon.isAnimated()) {
            new Timer().schedule(new TimerTask() {
                public void run() {
                    if (((Animated) UiLabel.this.icon).advanceFrame()) {
                        // a label not painted since the last frame is off screen: the animation stops
                        if (!painted) {
                            cancel();
                        }
                        painted = false;
                        repaint();
                    }
                }
            }, 0, 50);
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    /** TOP puts the text above the icon; any other position below it. */
    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    private int iconHeight() {
        // The gap counts only when the label has both an icon and text.
        return icon == null ? 0 : icon.getHeight() + (text == null ? 0 : gap);
    }

    public int getPreferredHeight() {
        // Adds 4 pixels of slack on top of the margins, the icon, the gap and one line of text.
        return super.getPreferredHeight() + iconHeight() + (text == null ? 0 : font.getHeight()) + 4;
    }

    public void paint(Graphics g) {
        painted = true;
        super.paint(g);
        int textHeight = text == null ? 0 : font.getHeight();
        // Content is centred vertically: in a height of 40, with a 20-pixel icon and no text, top
        // is y + 10.
        int top = y + (height - iconHeight() - textHeight) / 2;
        int textY = textPosition == TOP ? top : top + iconHeight();
        if (icon != null) {
            // Every alignment other than CENTER places the icon 2 pixels in from the left edge.
            int iconX = alignment == CENTER ? x + (width - icon.getWidth()) / 2 : x + 2;
            int iconY = textPosition == TOP ? top + textHeight + gap : top;
            g.translate(iconX, iconY);
            icon.paint(new UiGraphics(g));
            g.translate(-iconX, -iconY);
        }
        if (text != null) {
            g.setFont(font);
            g.setColor(getStyle().foreground);
            if (alignment == CENTER) {
                g.drawString(text, x + width / 2, textY, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawString(text, x + 2, textY, Graphics.LEFT | Graphics.TOP);
            }
        }
    }
}
