package feature.request.ui;

import android.widget.EditText;

/** The e-mail field's changes: the form can be sent once the title and the e-mail are both filled in. */
public final class EmailTextWatcher extends TitleTextWatcher {
    public EmailTextWatcher(NewFeatureFragment fragment, EditText titleInput, EditText emailInput) {
        super(fragment, titleInput, emailInput);
    }
}
