package app.jobs;

/**
 * A unit of work that returns a result, run by the SDK's executors (executeAndGet, submit).
 */
public interface Job {
    Object run();
}
