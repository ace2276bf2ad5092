package disposable;

import java.util.Collection;

/** A group of disposables that app.action.DisposeTargetsAction disposes together. */
public interface DisposableGroup {
    Collection<Disposable> getDisposables();
}
