package api;

/** The SDK's API client whose subscriptions ui.viewhierarchy.ThreadTaskRunnable (mode 1) disposes. */
public final class ApiClient {
}
