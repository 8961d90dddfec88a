package metering;

/** A point with x and y from 0 to 1 across the preview. */
public final class NormalizedPoint {
    public final float x;
    public final float y;

    public NormalizedPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
