/**
 * A width and height pair, both set once by the constructor.
 */
public class Size {

    int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
