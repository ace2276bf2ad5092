package app.anr;

import encryption.EncryptionState;
import pools.ThreadPoolProvider;

/**
 * Publishes an event on the SDK's core event stream.
 */
public final class EventPublisher {
    private EventPublisher() {
    }

    public static void publish(EncryptionState event) {
        ThreadPoolProvider.getInstance().publish(event);
    }
}
