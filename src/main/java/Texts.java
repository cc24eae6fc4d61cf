/*
 * Loads the strings once, on the first call to load, and serves each one from a fixed line index
 * through the getters. read decodes the resource as UTF-8 into a single string, and load cuts it
 * at every newline. Later calls return the same instance whatever name they pass.
 */
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

/** The shell's strings, one a line of the resource /NAME.txt. */
public class Texts {
    private static Texts instance;
    private String[] strings;

    public static Texts load(String name, String[] properties) {
        if (instance == null) {
            Vector lines = new Vector();
            String text = read("/" + name + ".txt");
            int start = 0;
            // Only text that ends with a newline is kept, so a last line without one is dropped. A
            // carriage return before a newline stays part of the string.
            for (int end = text.indexOf('\n'); end >= 0; end = text.indexOf('\n', start)) {
                lines.addElement(text.substring(start, end));
                start = end + 1;
            }
            instance = new Texts();
            instance.strings = new String[lines.size()];
            lines.copyInto(instance.strings);
        }
        return instance;
    }

    /** The whole text of a UTF-8 resource. */
    static String read(String resource) {
        StringBuffer text = new StringBuffer();
        try {
            Reader in = new InputStreamReader(Texts.class.getResourceAsStream(resource), "UTF-8");
            for (int c = in.read(); c >= 0; c = in.read()) {
                text.append((char) c);
            }
            in.close();
        } catch (IOException e) {
        }
        // An IOException ends reading silently and returns whatever text was read up to that
        // point.
        return text.toString();
    }

    public String getIntroText() {
        // The getters reach up to index 13, so a file with fewer lines throws
        // ArrayIndexOutOfBoundsException on the missing ones.
        return strings[0];
    }

    public String getPlayLabel() {
        return strings[1];
    }

    public String getRegisterLabel() {
        return strings[2];
    }

    public String getOkLabel() {
        return strings[3];
    }

    public String getCancelLabel() {
        return strings[4];
    }

    public String getInfoTitle() {
        return strings[5];
    }

    public String getTrialText() {
        return strings[6];
    }

    public String getExitLabel() {
        return strings[7];
    }

    public String getHelpLabel() {
        return strings[8];
    }

    public String getHelpText() {
        return strings[9];
    }

    public String getBackLabel() {
        return strings[10];
    }

    public String getOnlineFailText() {
        return strings[11];
    }

    public String getOfflineText() {
        return strings[12];
    }

    public String getRepeatLabel() {
        return strings[13];
    }
}
