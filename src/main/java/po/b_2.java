package po;

import app.channel.u_2;

import d5.m_2;

import do_.Completable;
import do_.CompletableObserver;
import do_.CompletableSource;
import do_.o_2;
import do_.p_2;

import fo.Disposable;

import ho.Function;

import io.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import mapping.Mapper;

public final class b_2<T> extends Completable {

    public final o_2 source;
    public final Function<? super T, ? extends CompletableSource> mapper;

    /**
     * One observer serves both stages: first the upstream p_2, then the inner CompletableSource.
     * The reference holds whichever Disposable is current.
     */
    public static final class FlatMapCompletableObserver<T>
    extends AtomicReference<Disposable>
    implements p_2<T>, CompletableObserver, Disposable {

        public final CompletableObserver downstream;
        public final Function<? super T, ? extends CompletableSource> mapper;

        public FlatMapCompletableObserver(CompletableObserver downstream, Function<? super T, ? extends CompletableSource> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.e(this, d);
        }

        @Override
        public void onSuccess(T value) {
            CompletableSource cs;

            try {
                Object _ret = mapper.apply(value);
                m_2.b(_ret, "The mapper returned a null CompletableSource");
                cs = (CompletableSource) _ret;
            } catch (Throwable ex) {
                u_2.v(ex);
                onError(ex);
                return;
            }

            // If disposal happened while the mapper ran, the inner source is never subscribed.
            if (!isDisposed()) {
                // Subscribing this observer means the inner source's onError or onComplete reaches
                // the downstream directly.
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

    public b_2(o_2 source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void b(final CompletableObserver observer) {
        final FlatMapCompletableObserver<T> parent = new FlatMapCompletableObserver<T>(observer, mapper);
        // The downstream gets the disposable before the upstream subscription, so disposing it
        // reaches whichever stage is current.
        observer.onSubscribe(parent);
        source.a(parent);
    }
}
