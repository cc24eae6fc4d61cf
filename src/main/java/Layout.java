/** Places a panel's components inside the panel's bounds. */
public abstract class Layout {
    public abstract void layout(Panel panel);
}
