package app.ui.text;

import io.reactivex.disposables.Disposable;

/**
 * Holds the SDK's subscription to its core events, made when the SDK is built and ended when it
 * is paused.
 */
public final class LocalizedStrings {
    public static volatile Disposable delegate;

    private LocalizedStrings() {
    }
}
