/*
 * A Single that hands an Emitter to ReportingRequests.sendSessionData, which is expected to
 * deliver the result through it. The Emitter is also the observer's Disposable: it holds one
 * Disposable reference, and disposing it swaps in the DISPOSED marker. If sendSessionData throws,
 * the error goes downstream once, unless the emitter was already disposed; in that case it goes to
 * RxJavaPlugins.
 */
package po;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import app.bugreport.tasks.ReportingRequests;

public final class a_2<T> extends Single<T> {

    public final ReportingRequests source;

    public a_2(ReportingRequests source) {
        this.source = source;
    }

    public static final class Emitter<T> extends AtomicReference<Disposable> implements Disposable {

        public final SingleObserver<? super T> downstream;

        public Emitter(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
        }
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        Emitter<T> parent = new Emitter<>(observer);
        // The observer gets its Disposable before the source runs, so it can dispose before any
        // work starts.
        observer.onSubscribe(parent);
        try {
            this.source.sendSessionData(parent);
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown rather than delivered.
            Exceptions.throwIfFatal(ex);
            boolean isCompleted;
            Disposable disposable;
            // getAndSet marks the emitter disposed atomically, so only one path can deliver the
            // error even if dispose runs at the same time.
            if (parent.get() != DisposableHelper.DISPOSED
                    && (disposable = parent.getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    parent.downstream.onError(ex);
                } finally {
                    // The stored resource is released after onError, even when onError itself
                    // throws.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                isCompleted = true;
            } else {
                isCompleted = false;
            }
            if (!isCompleted) {
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
