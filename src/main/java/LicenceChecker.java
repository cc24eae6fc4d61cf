/*
 * Lazily created singleton that reads licence values from a bundled resource when it is
 * constructed. loadLicence reads the whole resource, and parseLicence takes a fixed 20-byte block,
 * passes it through KeyCipher and splits it into five big-endian ints for LicenceData. If the
 * resource is absent or unreadable a default LicenceData is used; a parsed one is marked valid.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LicenceChecker {
    private static LicenceChecker instance;
    private LicenceData licence;

    private LicenceChecker() {
        licence = loadLicence();
        if (licence == null) {
            licence = new LicenceData(this);
        } else {
            LicenceData.setValid(licence, true);
        }
    }

    public static LicenceChecker getInstance() {
        if(instance == null) {
            instance = new LicenceChecker();
        }
        return instance;
    }

    public boolean isValid() {
        return LicenceData.isValid(licence);
    }

    public int getFirst() {
        return LicenceData.getFirst(licence);
    }

    public int getSecond() {
        return LicenceData.getSecond(licence);
    }

    public int getThird() {
        return LicenceData.getThird(licence);
    }

    public int getFourth() {
        return LicenceData.getFourth(licence);
    }

    /**
     * Returns null both when the resource is absent and when reading fails, so the constructor
     * falls back in either case.
     */
    private LicenceData loadLicence() {
        try {
            byte[] ldata = readResource("/bg_32_ok.png");
            if (ldata == null) {
                return null;
            }
            return parseLicence(ldata);
        } catch (IOException e) {
            System.out.println("Licence file is missing!!!");
        }
        return null;
    }

    private LicenceData parseLicence(byte[] ldata) {
        // the licence block is stored at byte offset 74 of the resource
        byte[] linfo = new byte[20];
        // A resource shorter than 94 bytes makes arraycopy throw IndexOutOfBoundsException, which
        // loadLicence does not catch.
        System.arraycopy(ldata, 74, linfo, 0, 20);

        byte[] key = KeyCipher.createKey(160);

        linfo = KeyCipher.decrypt(linfo, key);

        // Five consecutive 4-byte slices at offsets 0, 4, 8, 12 and 16 give the five values in
        // order.
        byte[] data1 = new byte[4];
        System.arraycopy(linfo, 0, data1, 0, 4);

        byte[] data2 = new byte[4];
        System.arraycopy(linfo, 4, data2, 0, 4);

        byte[] data3 = new byte[4];
        System.arraycopy(linfo, 8, data3, 0, 4);

        byte[] data4 = new byte[4];
        System.arraycopy(linfo, 12, data4, 0, 4);

        byte[] data5 = new byte[4];
        System.arraycopy(linfo, 16, data5, 0, 4);

        return new LicenceData(this,bytesToInt(data1), bytesToInt(data2),
                bytesToInt(data3),bytesToInt(data4),bytesToInt(data5));
    }

    /**
     * Big-endian: bytes 0x00 0x00 0x01 0x02 give 258. Any array that is not exactly 4 long gives
     * 0.
     */
    private int bytesToInt(byte[] data) {
        if ((data == null) || ((data != null) && (data.length != 4))) {
            return 0;
        }
        return (data[0] & 255) << 24 | (data[1] & 255) << 16 | (data[2] & 255) << 8 | (data[3] & 255) << 0;
    }

    /**
     * Reads one byte at a time until read returns -1; returns null when the resource is absent.
     */
    private byte[] readResource(String name) throws IOException {
        InputStream is = getClass().getResourceAsStream(name);
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int in = is.read();
        while (in >= 0) {
            baos.write(in);
            in = is.read();
        }
        byte[] result = baos.toByteArray();
        is.close();
        baos.close();
        return result;
    }
}
