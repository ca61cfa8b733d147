package unnamed;

/**
 * Implement this to get a callback when a new animation frame
 * is about to be processed.
 */
public interface FrameCallback {

    /**
     * Called during a new frame during a pending animation
     */
    boolean doAnimationFrame(long frameTime);
}
