/**
 * Lazily creates a single shared instance whose text is read once from the /about.txt resource.
 */
public class AboutInfo {
    private static AboutInfo instance;
    private String text = Texts.read("/about.txt");

    public static AboutInfo getInstance() {
        if (instance == null) {
            instance = new AboutInfo();
        }
        return instance;
    }

    public String getText() {
        return text;
    }
}
