package results;

/** A value that ResultCallbacks' onResult and onSuccess receive. */
public interface ResultValue {
}
