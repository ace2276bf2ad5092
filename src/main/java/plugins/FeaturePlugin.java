package plugins;

/**
 * A plugin of one of the SDK's features (bug reporting, chat, surveys, crashes, APM …).
 */
public abstract class FeaturePlugin extends core.CorePlugin {
}
