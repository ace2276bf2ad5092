package limits;

/** How long something may last, in milliseconds. */
public interface DurationLimit {
    long maxDurationMs();
}
