/*
 * Stand-in for the library class that the first commit names sa.Event (its code doesn't tell which):
 * only ma.ActivityEventListener.onEvent takes one, and nothing implements or calls that.
 */
package sa;

public class Event {
}
