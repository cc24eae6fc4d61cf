/**
 * Base for strategies that set the bounds of a Panel's components from their constraints.
 */
public abstract class Layout {
    public abstract void layout(Panel panel);
}
