/**
 * Per-component colours and an optional border. The defaults come from the theme's "fg" and "bg"
 * keys, falling back to black and white.
 */
public class Style {
    int foreground = ThemeManager.getInstance().getColor("fg", 0);
    int background = ThemeManager.getInstance().getColor("bg", 0xFFFFFF);
    LineBorder border;

    public void setForeground(int foreground) {
        this.foreground = foreground;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setBorder(LineBorder border) {
        this.border = border;
    }
}
