/*
 * Stand-in for the class the first commit names androidx.appcompat.widget.TrackedItem, which
 * appcompat has not: the SDK's pause (app.lanvalin.PauseSdkRunnable) clears its item and its index
 * (-1 for none); nothing in the tree sets or reads them.
 */
package androidx.appcompat.widget;

public final class TrackedItem {
    public static volatile Object item;
    public static volatile int index = -1;

    private TrackedItem() {
    }
}
