/**
 * A Panel subtype with no behaviour of its own; it lays out and paints as Panel does.
 */
public class OptionsPanel extends Panel {
}
