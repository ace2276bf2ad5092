/*
 * Two scroll-mode constants, SCROLLABLE and SWIPEABLE.
 */
package touch;

public enum ScrollMode {
    SCROLLABLE, SWIPEABLE
}
