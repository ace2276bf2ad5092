/*
 * Small StringBuilder helpers and a fixed mapping that reverses 1, 2 and 3. The append helpers
 * change the builder they are given and return its full text.
 */
package unnamed;

public final class BuilderHelpers {
    public static String appendBooleanWithChar(StringBuilder sb, boolean b, char c) {
        sb.append(b);
        sb.append(c);
        // Returns the builder's whole contents; for example, a builder holding "a" with true and
        // ',' gives "atrue,".
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Maps 1 to 3, 2 to 2 and 3 to 1; any other input throws NullPointerException through throw
     * null.
     */
    public static int reverseCount(int c) {
        if (c == 1) {
            return 3;
        } else if (c == 2) {
            return 2;
        } else if (c == 3) {
            return 1;
        }
        throw null;
    }
}
