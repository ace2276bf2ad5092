/*
 * Looks up the attribute map stored for a given trace id.
 */
package app.trace;

import java.util.HashMap;

public interface AttributeReader {
    HashMap getAttributes(long traceId);
}
