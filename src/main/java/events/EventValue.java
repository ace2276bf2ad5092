package events;

/** An event that ResultCallbacks' onEvent receives. */
public interface EventValue {
}
