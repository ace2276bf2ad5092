/*
 * Base for observers that hold a single upstream Disposable in an AtomicReference. Subclasses
 * supply the value, error and completion handlers. RxJava's helpers make sure only the first
 * subscription is accepted and that disposal marks the reference with the DISPOSED sentinel.
 */
package rx.internal.observers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;

public abstract class GenericResourceObserver<T> implements Observer<T>, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps the first disposable; a later one is disposed and reported as a protocol
        // error.
        EndConsumerHelper.setOnce(upstream, disposable, getClass());
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
