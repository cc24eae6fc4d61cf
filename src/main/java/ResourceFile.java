/*
 * Reads a packed classpath resource of named entries into a table: each entry is either an
 * animation loaded by AnimatedTileLayer or a theme of string-to-integer pairs. Theme names are
 * also kept in file order so they can be listed. Lookups cast to the expected type, so asking
 * getImage for a theme name, or getTheme for an animation, throws ClassCastException; an unknown
 * name gives null.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class ResourceFile {

    private Hashtable entries = new Hashtable();
    private Vector themeNames = new Vector();

    public static ResourceFile open(String name) throws IOException {
        InputStream in = ResourceFile.class.getResourceAsStream(name);
        // A missing resource fails with its name as the message.
        if (in == null) {
            throw new IOException(name);
        }
        DataInputStream stream = new DataInputStream(in);
        ResourceFile file = new ResourceFile();
        // An entry count of zero or less gives an empty file.
        for (int i = stream.readInt(); i > 0; i--) {
            String entry = stream.readUTF();
            // type 0 is an animation, 1 a theme
            if (stream.readByte() == 0) {
                file.entries.put(entry, AnimatedTileLayer.load(stream));
            } else {
                // Any nonzero type byte is read as a theme: an int count, then that many UTF keys
                // each followed by an int value.
                Hashtable theme = new Hashtable();
                for (int n = stream.readInt(); n > 0; n--) {
                    theme.put(stream.readUTF(), new Integer(stream.readInt()));
                }
                file.entries.put(entry, theme);
                // A repeated name replaces the earlier table entry but is listed again here.
                file.themeNames.addElement(entry);
            }
        }
        stream.close();
        return file;
    }

    public UiImage getImage(String name) {
        return (UiImage) entries.get(name);
    }

    public String[] getThemeNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) entries.get(name);
    }
}
