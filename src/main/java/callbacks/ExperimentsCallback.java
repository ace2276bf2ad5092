/*
 * Callback notified when the experiment count or enabled state changes.
 */
package callbacks;

public interface ExperimentsCallback {
    void onCountUpdated(int count);

    void onEnabledChanged(boolean enabled);
}
