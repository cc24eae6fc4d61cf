/*
 * Lazily created single holder of the badge image from /badge.png; the first getInstance loads it,
 * and reload reads it again.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageCache {
    private static ImageCache instance;
    private Image badge;

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
            instance.reload();
        }
        return instance;
    }

    public Image getBadge() {
        return badge;
    }

    public void reload() {
        try {
            // If loading fails, badge keeps its previous value, which is null on the first load.
            badge = Image.createImage("/badge.png");
        } catch (IOException e) {
        }
    }
}
