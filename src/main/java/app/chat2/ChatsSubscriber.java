/*
 * RxJava observer bound to the one ChatsPresenter given at construction. As a DisposableObserver
 * it can be disposed to stop further refreshes, and each item must be a Long or the cast throws.
 */
package app.chat2;

public final class ChatsSubscriber extends io.reactivex.observers.DisposableObserver {
    public final ChatsPresenter presenter;

    public ChatsSubscriber(ChatsPresenter chatsPresenter) {
        this.presenter = chatsPresenter;
    }

    // Each emitted tick refreshes the presenter.
    @Override
    public final void onNext(Object obj) {
        Long tick = (Long) obj;
        this.presenter.refresh();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
