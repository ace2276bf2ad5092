package feature.request.ui;

import listeners.FocusChangeListener;

/** Focus on the new-feature form's title field. */
public final class TitleFocusListener extends FocusChangeListener {
    public TitleFocusListener(NewFeatureFragment fragment) {
        super(fragment, 0);
    }
}
