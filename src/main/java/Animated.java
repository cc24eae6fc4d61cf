/**
 * Declares one frame-advance step that returns a boolean to its caller.
 */
public interface Animated {

    boolean advanceFrame();
}
