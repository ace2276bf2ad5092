/*
 * Stand-in for the library class that the first commit names df.b_2 (its code doesn't tell which):
 * only defaults.DefaultInstances extends it, and its one caller (countDown, from
 * app.diagnostics2.MessageEventListener) is out of the build, so nothing reaches it.
 */
package df;

public class b_2 {
}
