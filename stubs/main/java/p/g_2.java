/*
 * Stand-in for the library class that the first commit names p.g_2 (its code doesn't tell which):
 * only SpanishStrings.wrap takes one, and nothing calls that.
 */
package p;

public class g_2 {
}
