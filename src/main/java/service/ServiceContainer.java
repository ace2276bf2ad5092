package service;

/**
 * The SDK core's shared container, made once on first use (see
 * app.action.MigrateAnonymousAttributesAction).
 */
public final class ServiceContainer {
    public static volatile ServiceContainer INSTANCE;
}
