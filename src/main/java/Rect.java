/**
 * Pairs an x, y position with a Size; the fields are package-visible.
 */
public class Rect {

    int x, y;
    Size size;

    public Rect(int x, int y, Size size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
