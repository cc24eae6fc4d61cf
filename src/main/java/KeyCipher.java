/**
 * Stand-in. The cipher of the licence block is not part of this source: createKey gives an empty
 * key and decrypt decodes nothing; it refuses, so no licence resource can unlock the suite.
 */
class KeyCipher {

    /**
     * The key is bits / 8 bytes long; 128 bits gives 16.
     */
    static byte[] createKey(int bits) {
        return new byte[bits / 8];
    }

    static byte[] decrypt(byte[] data, byte[] key) {
        throw new RuntimeException("KeyCipher is a stand-in");
    }
}
