/*
 * A Completable that subscribes to a Single, maps its success value to a CompletableSource, then
 * completes or fails along with that source. FlatMapCompletableObserver subscribes first to the
 * Single and later to the inner source. Each onSubscribe swaps the held Disposable, so dispose
 * reaches whichever stage is running. Errors from either stage, and from the mapper, go straight
 * downstream.
 */
package po;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import mapping.Mapper;

public final class b_2<T> extends Completable {

    public final Single source;
    public final Function<? super T, ? extends CompletableSource> mapper;

    /**
     * One observer serves both stages: first the upstream Single, then the inner CompletableSource.
     * The reference holds whichever Disposable is current.
     */
    public static final class FlatMapCompletableObserver<T>
    extends AtomicReference<Disposable>
    implements SingleObserver<T>, CompletableObserver, Disposable {

        public final CompletableObserver downstream;
        public final Function<? super T, ? extends CompletableSource> mapper;

        public FlatMapCompletableObserver(CompletableObserver downstream, Function<? super T, ? extends CompletableSource> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace stores the new Disposable without disposing the old one, so the Single's is
            // simply dropped when the inner source subscribes. If this observer is already
            // disposed, the new one is disposed at once.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onSuccess(T value) {
            CompletableSource cs;

            try {
                Object _ret = mapper.apply(value);
                // A null result becomes a NullPointerException and is reported through onError.
                ObjectHelper.requireNonNull(_ret, "The mapper returned a null CompletableSource");
                cs = (CompletableSource) _ret;
            } catch (Throwable ex) {
                // Fatal errors are rethrown; every other failure ends the chain through onError.
                Exceptions.throwIfFatal(ex);
                onError(ex);
                return;
            }

            // After dispose, the inner source is never subscribed, so a cancelled chain does not
            // start the completable.
            if (!isDisposed()) {
                cs.subscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    public b_2(Single source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        final FlatMapCompletableObserver<T> parent = new FlatMapCompletableObserver<T>(observer, mapper);
        // The downstream receives the parent as its Disposable before the Single is subscribed, so
        // it can cancel either stage.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }
}
