/*
 * Lazily created process-wide holder for a state provider, dispatch task and UI observer, whose
 * public fields any caller may read or replace.
 */
package app.dispatch;

public final class ServiceHolder {
    public static ServiceHolder INSTANCE;

    public StateProvider stateProvider;

    public DispatchTask task;

    public display.UiObserver uiObserver;

    public static synchronized ServiceHolder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ServiceHolder();
        }
        return INSTANCE;
    }
}
