/*
 * Writes values to a StringBuilder and to a ComposerImpl stream. The stream helper writes four
 * booleans in argument order, so whatever reads them must read them in that same order.
 */
package unnamed;

import crash.ui.ComposerImpl;

public final class WriterUtils {

    public static String appendWithChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        // Returns the builder's whole contents, not just what was appended.
        return sb.toString();
    }

    public static void writeBooleans(ComposerImpl stream, boolean b, boolean b1, boolean b2, boolean b3) {
        stream.writeBoolean(b);
        stream.writeBoolean(b1);
        stream.writeBoolean(b2);
        stream.writeBoolean(b3);
    }
}
