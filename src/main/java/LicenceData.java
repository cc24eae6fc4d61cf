/**
 * Holds five integers and a validity flag, read and written through static accessors that take the
 * instance as an argument.
 */
class LicenceData {
    private int[] values = new int[5];
    private boolean valid;

    /**
     * All five values stay zero and the flag stays false.
     */
    LicenceData(LicenceChecker checker) {
    }

    LicenceData(LicenceChecker checker, int first, int second, int third, int fourth, int fifth) {
        values = new int[] {first, second, third, fourth, fifth};
    }

    static void setValid(LicenceData licence, boolean valid) {
        licence.valid = valid;
    }

    static boolean isValid(LicenceData licence) {
        return licence.valid;
    }

    static int getFirst(LicenceData licence) {
        return licence.values[0];
    }

    static int getSecond(LicenceData licence) {
        return licence.values[1];
    }

    static int getThird(LicenceData licence) {
        return licence.values[2];
    }

    static int getFourth(LicenceData licence) {
        return licence.values[3];
    }
}
