/*
 * Callback that receives one string message per call.
 */
package app.threads;

public interface MessageListener {
    void onMessage(String str);
}
