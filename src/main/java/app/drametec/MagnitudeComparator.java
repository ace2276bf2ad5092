/*
 * Orders Vector2D objects by length, shorter first; lengths that are neither greater nor smaller,
 * including NaN, compare as 0.
 */
package app.drametec;

import java.util.Comparator;

public final class MagnitudeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        if (((Vector2D) first).magnitude() > ((Vector2D) second).magnitude()) {
            return 1;
        }
        if (((Vector2D) first).magnitude() < ((Vector2D) second).magnitude()) {
            return -1;
        }
        return 0;
    }
}
