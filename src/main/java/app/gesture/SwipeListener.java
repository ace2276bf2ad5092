/*
 * Receives taps and swipes in four directions from a gesture listener.
 */
package app.gesture;

public interface SwipeListener {
    void onTap();

    void onSwipeUp();

    void onSwipeDown();

    void onSwipeLeft();

    void onSwipeRight();
}
