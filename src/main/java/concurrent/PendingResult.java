package concurrent;

/** A result that is ready once its work has run. */
public interface PendingResult {
    Object getResult();
}
