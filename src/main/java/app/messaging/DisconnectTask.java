/*
 * Kind 0 fails an IpcClient with code 2 and the message "Service disconnected". Any other kind
 * treats the target as FirebaseMessaging and calls its f() only when g.isEnabled() returns true;
 * otherwise it does nothing.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

public final class DisconnectTask implements Runnable {
    public final Object target;
    public final int kind;

    public DisconnectTask(Object target, int kind){
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind){
            case 0:
                ((IpcClient) this.target).fail(2, "Service disconnected");
                return;

            default:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                if (messaging.g.isEnabled()) {
                    messaging.f();
                    return;
                }
        }
    }
}
