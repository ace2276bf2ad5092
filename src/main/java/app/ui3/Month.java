/*
 * Maps the numbers 1 to 12 to upper-case English month names and passes 12 to ArrayUtils.ordinals
 * for the values array.
 */
package app.ui3;

import util.ArrayUtils;

public final class Month {

    public static int[] _values() {
        return ArrayUtils.ordinals(12);
    }

    public static String nameOf(int i) {
        if (i == 1) {
            return "JANUARY";
        }
        if (i == 2) {
            return "FEBRUARY";
        }
        if (i == 3) {
            return "MARCH";
        }
        if (i == 4) {
            return "APRIL";
        }
        if (i == 5) {
            return "MAY";
        }
        if (i == 6) {
            return "JUNE";
        }
        if (i == 7) {
            return "JULY";
        }
        if (i == 8) {
            return "AUGUST";
        }
        if (i == 9) {
            return "SEPTEMBER";
        }
        if (i == 10) {
            return "OCTOBER";
        }
        if (i == 11) {
            return "NOVEMBER";
        }
        // Any value outside 1 to 12, such as 0 or 13, returns the four-letter text "null", not a
        // null reference.
        if (i != 12) {
            return "null";
        }
        return "DECEMBER";
    }
}
