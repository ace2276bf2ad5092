/*
 * Enables the form's positive button after each edit only while both the title and e-mail inputs
 * hold non-blank text; EmailTextWatcher reuses this check unchanged.
 */
package feature.request.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** The new-feature form can be sent once its title and its e-mail are both filled in. */
public class TitleTextWatcher implements TextWatcher {
    public final NewFeatureFragment fragment;
    public final EditText titleInput;
    public final EditText emailInput;

    public TitleTextWatcher(NewFeatureFragment fragment, EditText titleInput, EditText emailInput) {
        this.fragment = fragment;
        this.titleInput = titleInput;
        this.emailInput = emailInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are rechecked on every change, so clearing either one disables the button
        // again.
        fragment.setPositiveButtonEnabled(filled(titleInput) && filled(emailInput));
    }

    private static boolean filled(EditText input) {
        // A null input or text counts as empty, and whitespace such as "  " trims to length 0.
        return input != null && input.getText() != null && input.getText().toString().trim().length() > 0;
    }
}
