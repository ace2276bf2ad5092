package pools;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.threads.BackgroundExecutor;
import io.reactivex.disposables.Disposable;
import encryption.EncryptionState;
import reactive.Callback;

/**
 * The SDK's core event stream (sdk_state, user, network, features, session …): subscribers get
 * each published event, in order, off the publisher's thread, until they dispose.
 */
public final class ThreadPoolProvider {
    private static final ThreadPoolProvider instance = new ThreadPoolProvider();
    private final List<Callback<? super EncryptionState>> subscribers = new CopyOnWriteArrayList<>();

    public static ThreadPoolProvider getInstance() {
        return instance;
    }

    public Disposable submit(Callback<? super EncryptionState> subscriber) {
        subscribers.add(subscriber);
        return new Disposable() {
            @Override
            public void dispose() {
                subscribers.remove(subscriber);
            }

            @Override
            public boolean isDisposed() {
                return !subscribers.contains(subscriber);
            }
        };
    }

    public void publish(EncryptionState event) {
        BackgroundExecutor.getExecutor("IBG-core-events").execute(() -> {
            for (Callback<? super EncryptionState> subscriber : subscribers) {
                try {
                    subscriber.accept(event);
                } catch (RuntimeException e) {
                    logging.InstabugLog.e("IBG-Core", "core event " + event + " failed", e);
                }
            }
        });
    }
}
