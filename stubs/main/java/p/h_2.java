/*
 * Stand-in for the library class that the first commit names p.h_2 (its code doesn't tell which):
 * it wraps one g_2, as SpanishStrings.wrap makes it; nothing calls that.
 */
package p;

public class h_2 {
    public final g_2 wrapped;

    public h_2(g_2 wrapped) {
        this.wrapped = wrapped;
    }
}
