package feature.request.ui;

import listeners.FocusChangeListener;

/** Focus on the new-feature form's name (the form gives the name field this listener) field. */
public final class DescriptionFocusListener extends FocusChangeListener {
    public DescriptionFocusListener(NewFeatureFragment fragment) {
        super(fragment, 2);
    }
}
