package jobs;

/** A unit of work that gives a result. */
public interface Job {
    Object run();
}
