package core;

/**
 * Another name of {@link plugins.SdkPlugin}, the base of the SDK's plugins.
 */
public abstract class CorePlugin extends plugins.SdkPlugin {
}
