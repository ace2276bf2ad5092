/*
 * Receives session settings: an enabled flag, a level and a timeout.
 */
package app.session4;

public interface SessionSettingsListener {
    void setEnabled(boolean enabled);

    void setLevel(int level);

    void setTimeout(long timeout);
}
