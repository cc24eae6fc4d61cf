/**
 * An InfoScreen built from a label and a text, adding nothing of its own.
 */
public class TextScreen extends InfoScreen {

    public TextScreen(GameCanvas canvas, String label, String text) {
        super(canvas, label, text);
    }
}
