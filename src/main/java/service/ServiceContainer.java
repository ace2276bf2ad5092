package service;

/**
 * The SDK's service container: the user actions create it on first use.
 */
public final class ServiceContainer {
    public static ServiceContainer INSTANCE;
}
