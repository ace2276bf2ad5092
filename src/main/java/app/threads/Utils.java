/*
 * Static helpers: a name for a task-state code and a scale-and-offset formula.
 */
package app.threads;

public final class Utils {
    public static String stateName(int i) {
        if (i == 1) {
            return "DEQUEUED";
        }
        if (i == 2) {
            return "COMPLETED";
        }
        // Throwing null raises a NullPointerException for any code other than 1 or 2.
        throw null;
    }

    public static float lerp(float f, float f2, float f3, float f4) {
        // Computes (f - f2) * f3 + f4; e.g. f=5, f2=1, f3=2, f4=3 gives 4*2+3 = 11.
        return ((f - f2) * f3) + f4;
    }
}
