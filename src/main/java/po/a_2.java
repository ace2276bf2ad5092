package po;

import app.channel.u_2;

import do_.o_2;
import do_.p_2;

import fo.Disposable;

import io.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import app.bugreport.tasks.ReportingRequests;

public final class a_2<T> extends o_2<T> {

    public final ReportingRequests source;

    public a_2(ReportingRequests source) {
        this.source = source;
    }

    /**
     * Holds the current resource. Once it holds DISPOSED, isDisposed is true.
     */
    public static final class Emitter<T> extends AtomicReference<Disposable> implements Disposable {

        public final p_2<? super T> downstream;

        public Emitter(p_2<? super T> downstream) {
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
            // Produces text such as "Emitter{...}", with the held reference's string inside the
            // braces.
            return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
        }
    }

    @Override
    public void b(p_2<? super T> observer) {
        Emitter<T> parent = new Emitter<>(observer);
        // The downstream gets the Disposable before the source runs, so it can dispose during
        // emission.
        observer.onSubscribe(parent);
        try {
            this.source.sendSessionData(parent);
        } catch (Throwable ex) {
            u_2.v(ex);
            boolean isCompleted;
            Disposable disposable;
            // The error is delivered only when this call is the one that swaps in DISPOSED. If the
            // emitter is already disposed, the error goes to RxJavaPlugins.onError.
            if (parent.get() != DisposableHelper.DISPOSED
                    && (disposable = parent.getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    parent.downstream.onError(ex);
                } finally {
                    // The previous resource is disposed even if onError throws.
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
