package tasks;

/**
 * Another name of {@link app.jobs.Job}.
 */
public interface Job extends app.jobs.Job {
}
