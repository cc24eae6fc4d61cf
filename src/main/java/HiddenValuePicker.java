/*
 * Picks 12 distinct numbers from 1 to 36 in random order by taking the first 12 of a shuffled
 * permutation.
 */
import java.util.Random;

public class HiddenValuePicker {

    public static int[] pick() {
        int[] picked = new int[12];
        System.arraycopy(shuffled(), 0, picked, 0, 12);
        return picked;
    }

    static int[] shuffled() {
        int[] values = new int[36];
        Random random = new Random();
        for (int i = 0; i < 36; i++) {
            // Inside-out shuffle: value i + 1 goes to a random slot j ≤ i and the old value there
            // moves to slot i, so each number appears exactly once.
            int j = random.nextInt(i + 1);
            values[i] = values[j];
            values[j] = i + 1;
        }
        return values;
    }
}
