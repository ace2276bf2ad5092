package ui2;

import java.lang.ref.WeakReference;

/**
 * A presenter that holds its view weakly, so a closed screen can be collected while work it
 * started is still running.
 */
public abstract class WeakPresenter<V> implements Presenter {
    public final WeakReference viewRef;

    public WeakPresenter(Object view) {
        this.viewRef = new WeakReference(view);
    }
}
