package app.ui.text;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.startup.FragmentState;
import reactive.Callback;

/**
 * Hands each fragment lifecycle state (see app.startup.FragmentLifecycleListener) to its
 * subscribers, in order, on the calling thread.
 */
public final class StateDispatcher {
    /**
     * Created on the first getInstance call. The synchronized accessor guards this lazy creation.
     */
    private static StateDispatcher instance;
    /**
     * Because the list is copy-on-write, a subscribe during a dispatch can't break the loop. The
     * new subscriber is first called on the next dispatch.
     */
    private final List<Callback<FragmentState>> subscribers = new CopyOnWriteArrayList<>();

    public static synchronized StateDispatcher getInstance() {
        if (instance == null) {
            instance = new StateDispatcher();
        }
        return instance;
    }

    public void subscribe(Callback<FragmentState> subscriber) {
        // A callback added twice is called twice, and there is no way to unsubscribe.
        subscribers.add(subscriber);
    }

    public void dispatch(FragmentState state) {
        for (Callback<FragmentState> subscriber : subscribers) {
            // If one subscriber throws, the subscribers after it are not called.
            subscriber.accept(state);
        }
    }
}
