package app.startup;

/**
 * Another name of {@link ForegroundTimeProvider}.
 */
public interface TimedLifecycle extends ForegroundTimeProvider {
}
