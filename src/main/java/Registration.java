/*
 * Loads and saves the player's registration as a single record in a named RecordStore: a login
 * string, a token string and a registered flag, written with DataOutputStream and read back in the
 * same order. load creates the store if needed and makes and saves a fresh random token when none
 * was read. setRegistered changes only memory, so save must follow to persist it.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.rms.RecordStore;

/** The player's registration, kept in a record store: a login, a token made once, and whether it succeeded. */
public class Registration {
    private String login = "";
    private String token;
    private boolean registered;

    public static Registration load(String store) {
        Registration registration = new Registration();
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            // Only record 1 is read; an empty store leaves the defaults.
            if (records.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.getRecord(1)));
                registration.login = in.readUTF();
                registration.token = in.readUTF();
                registration.registered = in.readBoolean();
            }
            records.closeRecordStore();
        } catch (Exception e) {
        }
        // This is also reached after a failed read, which keeps whatever was read before the
        // exception and the defaults for the rest; a missing token gets a new one.
        if (registration.token == null) {
            // Masking the sign bit keeps the value non-negative, so the base-36 text never has a
            // minus sign.
            registration.token = Long.toString(new Random().nextLong() & Long.MAX_VALUE, 36);
            registration.save(store);
        }
        return registration;
    }

    public void save(String store) {
        // Any failure is swallowed, so callers get no sign that nothing was stored.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(login);
            out.writeUTF(token);
            out.writeBoolean(registered);
            byte[] data = bytes.toByteArray();
            RecordStore records = RecordStore.openRecordStore(store, true);
            // The first record in a fresh store gets ID 1, the ID that load reads and later saves
            // overwrite.
            if (records.getNumRecords() == 0) {
                records.addRecord(data, 0, data.length);
            } else {
                records.setRecord(1, data, 0, data.length);
            }
            records.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public String getLogin() {
        return login;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
