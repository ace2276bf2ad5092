package feature.request.ui;

import listeners.FocusChangeListener;

/** Focus on the new-feature form's e-mail field. */
public final class EmailFocusListener extends FocusChangeListener {
    public EmailFocusListener(NewFeatureFragment fragment) {
        super(fragment, 3);
    }
}
