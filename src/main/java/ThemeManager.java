import java.util.Hashtable;

public class ThemeManager {
    private static ThemeManager instance;
    /**
     * Empty until setTheme, so every getColor falls back to its default.
     */
    private Hashtable theme = new Hashtable();

    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public void setTheme(Hashtable theme) {
        this.theme = theme;
    }

    /** The theme's colour for key ("fg", "bg" or "sel"), or the given colour when it has none. */
    public int getColor(String key, int color) {
        // Theme values must be Integer; any other type throws ClassCastException.
        Integer value = (Integer) theme.get(key);
        return value == null ? color : value.intValue();
    }
}
