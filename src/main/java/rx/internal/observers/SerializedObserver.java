/*
 * Wraps a downstream Observer so that calls from several threads reach it one at a time. Whichever
 * thread sets emitting delivers its event and then drains any events other threads queued in the
 * meantime. The emitting flag and queue are guarded by the object's monitor. The volatile done
 * flag allows cheap early exits. onSubscribe must run first, because dispose and isDisposed read
 * upstream.
 */
package rx.internal.observers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public Disposable upstream;
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;
    public volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Accepts only the first subscription. validate rejects a second one when upstream is
        // already set.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onNext(T t) {
        // This read is done without the lock, since done is volatile. It is checked again under
        // the lock because another thread may finish in between.
        if (this.done) {
            return;
        }
        // A null value disposes the upstream and turns into an error sent through onError.
        if (t == null) {
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is delivering, so this value is queued for that thread to drain, and
            // this thread returns at once.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> pending = this.queue;
                if (pending == null) {
                    pending = new AppendOnlyLinkedArrayList<>();
                    this.queue = pending;
                }
                pending.add(t);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        boolean terminated;
        // Each pass detaches the whole queue under the lock and delivers it outside the lock. The
        // loop ends when a pass finds no queue, which clears emitting, or after a terminal event
        // has been delivered.
        do {
            AppendOnlyLinkedArrayList<Object> pending;
            synchronized (this) {
                pending = this.queue;
                terminated = false;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Observer<? super T> observer = this.downstream;
            Object[] chunk = pending.head;
            // Drain the queued notifications chunk by chunk until a terminal event is delivered
            chunks:
            while (chunk != null) {
                // Each chunk holds up to four entries. A null entry marks the end of the filled
                // slots, and slot 4 holds the next chunk.
                for (int index = 0; index < 4; index++) {
                    Object notification = chunk[index];
                    if (notification == null) {
                        break;
                    }
                    boolean stop;
                    if (notification == NotificationLite.COMPLETE) {
                        observer.onComplete();
                        stop = true;
                    } else if (notification instanceof NotificationLite.ErrorNotification) {
                        observer.onError(((NotificationLite.ErrorNotification) notification).e);
                        stop = true;
                    } else if (notification instanceof NotificationLite.DisposableNotification) {
                        // A queued disposable notification is passed on as onSubscribe with null.
                        observer.onSubscribe(null);
                        stop = false;
                    } else {
                        observer.onNext((T) notification);
                        stop = false;
                    }
                    if (stop) {
                        terminated = true;
                        // After a terminal event, the remaining queued entries are never delivered
                        // and emitting stays set.
                        break chunks;
                    }
                }
                chunk = (Object[]) chunk[4];
            }
        } while (!terminated);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // While another thread is emitting, completion is only queued, and done is left for
            // the drain loop's terminal handling.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> pending = this.queue;
                if (pending == null) {
                    pending = new AppendOnlyLinkedArrayList<>();
                    this.queue = pending;
                }
                pending.add(NotificationLite.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        // An error after termination cannot go downstream, so it goes to the global RxJavaPlugins
        // handler.
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        boolean alreadyDone;
        synchronized (this) {
            alreadyDone = false;
            if (this.done) {
                alreadyDone = true;
            } else {
                if (this.emitting) {
                    // Here done is set before the error is queued, so every later call returns
                    // early.
                    this.done = true;
                    AppendOnlyLinkedArrayList<Object> pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyLinkedArrayList<>();
                        this.queue = pending;
                    }
                    // The error takes the first slot of the queue
                    pending.head[0] = new NotificationLite.ErrorNotification(th);
                    // The drain loop reaches the error at slot 0 first and stops, so the entries
                    // behind it are never delivered.
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
        }
        if (alreadyDone) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.downstream.onError(th);
    }
}
