/*
 * Stand-in for the library class that the first commit names df.b_2 (its code doesn't tell which):
 * only defaults.DefaultInstances extends it; app.diagnostics2.MessageEventListener counts it down
 * once a bug report's attachments are deleted (or failed to be). Nothing waits on the count.
 */
package df;

public class b_2 {
    private int count;

    public synchronized void countDown(int by) {
        count -= by;
    }
}
