/*
 * A labelled point whose natural order matches MagnitudeComparator, by distance from the origin.
 */
package app.drametec;

public final class Vector2D implements Comparable {
    public String label;
    public float x;
    public float y;

    public Vector2D(String label, float x, float y) {
        this.label = label;
        this.x = x;
        this.y = y;
    }

    public final float magnitude() {
        float x = this.x;
        float y = this.y;
        // For x 3 and y 4 this is sqrt(16 + 9) = 5.
        return (float) Math.sqrt((double) ((y * y) + (x * x)));
    }

    @Override
    public final int compareTo(Object obj) {
        return Float.compare(magnitude(), ((Vector2D) obj).magnitude());
    }
}
