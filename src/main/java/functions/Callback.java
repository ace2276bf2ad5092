package functions;

/** A policy handed to the crashes directory. */
public interface Callback {
}
