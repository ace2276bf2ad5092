package experiments;

/** The APM's store of each session's experiments, as locator.ServiceLocator hands it out. */
public interface ExperimentsSource {
}
