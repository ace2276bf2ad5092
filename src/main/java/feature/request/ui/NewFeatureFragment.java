/*
 * Drives a form for a new feature request with four text fields: title, description, name and
 * email. onContentViewCreated must run first, because it finds every view, attaches the focus and
 * text listeners, creates the NewFeaturePresenter and stores it last. The NewFeatureView methods
 * read the inputs, check title and email on demand and show progress, errors and completion, with
 * null checks against views that were not found. updateFieldState switches a layout and its
 * underline between the error color and the theme color. closeAndShowThanks leaves the screen,
 * resets and refreshes both pages of the request pager, then shows a thanks dialog.
 */
package feature.request.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import java.util.List;

import app.chat.ui.DiagnosticsHandler;
import appearance.AppearanceSettings;
import app.feedback.ui.ThanksDialogFragment;
import app.feedback.ui.ToolbarAction;
import app.feedback.ui.ToolbarFragment;
import androidx.core.content.ContextCompat;
import core.SettingsManager;
import app.dialog2.ConfirmDialog;
import dialog.LoadingDialog;
import app.features.FeaturesPresenterBase;
import app.store.StoreFactory;
import keyboard.KeyboardUtils;
import listeners.FocusChangeListener;
import app.form.BackPressHandler;
import pager.RequestPagerFragment;
import secondtab.SecondPageFragment;
import settings.UserFieldSettings;
import anr.report.ThemeUtils;
import theme.ThemeManager;
import widget.InputLayoutTint;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class NewFeatureFragment extends ToolbarFragment<NewFeaturePresenter> implements NewFeatureView, ConfirmDialog.Listener {

    public final static int ZERO = 0;

    /**
     * Built once in onContentViewCreated and kept across later view creations; this fragment is
     * its listener.
     */
    public ConfirmDialog closeDialog;

    // views
    public RelativeLayout rootLayout;

    public TextInputEditText descriptionInput;
    public TextInputEditText titleInput;
    public TextInputEditText emailInput;
    public TextInputEditText nameInput;
    public TextInputLayout descriptionLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout titleLayout;
    public TextInputLayout nameLayout;
    public View descriptionUnderline;
    public View titleUnderline;
    public View emailUnderline;
    public View nameUnderline;
    public TextView submitButton;
    public TextView bottomHintView;

    @Override
    public final void showProgressDialog() {
        if (getActivity() != null) {
            FeaturesRequestActivity activity = (FeaturesRequestActivity) getActivity();
            int style = com.instabug.library.R.style.InstabugDialogStyle;
            String message = activity.getString(R.string.feature_requests_new_adding_your_suggestion);
            Integer color = AppearanceSettings.getProgressColor();
            LoadingDialog progressDialog = new LoadingDialog(activity, color, style, message);
            activity.F = progressDialog;
            progressDialog.show();
        }
    }

    @Override
    public final void showError(int messageId) {
        // The toast is skipped while the fragment is detached, since there is no context.
        if (getContext() != null) {
            Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onContentViewCreated(View root, Bundle bundle) {

        // reuse the close dialog if it already exists
        ConfirmDialog dialog = closeDialog;
        // A new dialog is built only on the first call; its text goes into an existing message
        // view if one is set, and is always stored in the message field.
        if (dialog == null) {
            dialog = new ConfirmDialog();
            String message = getString(R.string.feature_request_close_dialog_message);
            TextView messageView = dialog.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
            dialog.message = message;
            dialog.listener = this;
        }
        closeDialog = dialog;

        // init views
        rootLayout = root.findViewById(R.id.relativeLayout_new_feature);
        titleLayout = root.findViewById(R.id.input_layout_title);
        if (titleLayout != null) {
            // The trailing asterisk marks the field as required; the email hint below gets the
            // same marker.
            titleLayout.setHint(getString(R.string.feature_requests_new_title) + "*");
        }
        descriptionLayout = root.findViewById(R.id.input_layout_description);
        nameLayout = root.findViewById(R.id.name_text_input_layout);
        emailLayout = root.findViewById(R.id.email_text_input_layout);
        if (emailLayout != null) {
            emailLayout.setHint(getString(R.string.ib_email_label) + "*");
        }
        titleInput = root.findViewById(R.id.input_title);
        descriptionInput = root.findViewById(R.id.input_description);
        nameInput = root.findViewById(R.id.input_name);
        emailInput = root.findViewById(R.id.input_email);
        titleUnderline = root.findViewById(R.id.title_underline);
        descriptionUnderline = root.findViewById(R.id.description_underline);
        nameUnderline = root.findViewById(R.id.name_underline);
        emailUnderline = root.findViewById(R.id.email_underline);
        bottomHintView = root.findViewById(R.id.txtBottomHint);

        // set text input layout colors
        InputLayoutTint.setColor(titleLayout, ThemeManager.getInstance().getPrimaryColor());
        InputLayoutTint.setColor(descriptionLayout, ThemeManager.getInstance().getPrimaryColor());
        InputLayoutTint.setColor(nameLayout, ThemeManager.getInstance().getPrimaryColor());
        InputLayoutTint.setColor(emailLayout, ThemeManager.getInstance().getPrimaryColor());

        // Constructing the presenter starts its background SyncTask before any listener is
        // attached.
        NewFeaturePresenter presenter = new NewFeaturePresenter(this);

        if (titleInput != null) {
            titleInput.setOnFocusChangeListener(new TitleFocusListener(this));
            // The watcher gets both the title and email inputs, so either field's contents can
            // affect how it reacts.
            titleInput.addTextChangedListener(new TitleTextWatcher(this, titleInput, emailInput));
        }

        if (descriptionInput != null) {
            descriptionInput.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        }

        if (nameInput != null) {
            // The name field uses DescriptionFocusListener, not the FocusChangeListener given to
            // the description field.
            nameInput.setOnFocusChangeListener(new DescriptionFocusListener(this));
        }

        if (emailInput != null) {
            emailInput.setOnFocusChangeListener(new EmailFocusListener(this));
            emailInput.addTextChangedListener(new EmailTextWatcher(this, titleInput, emailInput));
        }

        // The hint is posted only on a fresh creation, not when restoring from a saved bundle;
        // post runs it later on the UI thread.
        if (bundle == null && toolbarLayout != null) {
            toolbarLayout.post(new ShowHintRunnable(this, 0));
        }

        // The button is found by its label, the same string loadActions gives the submit action,
        // and it starts disabled.
        submitButton = (TextView) findViewByText(R.string.feature_requests_new_positive_button);
        setPositiveButtonEnabled(false);

        // the email field is marked as required
        NewFeatureView view = presenter.view;
        if (view != null) {
            SettingsManager.getInstance();
            UserFieldSettings.load();
            view.setEmailHint(true);
        }
        // The presenter is stored only after all setup, so nothing earlier in this method can
        // reach it through the field.
        this.presenter = (NewFeaturePresenter) presenter;
    }

    /**
     * Returns without effect while detached or when the layout or underline is null. With error
     * true it shows the message and paints the layout and underline in the error color. With error
     * false it restores the primary tint, clears the message and disables the error state last.
     */
    public final void updateFieldState(boolean error,
                          TextInputLayout textInputLayout,
                          View underline,
                          String errorMessage) {
        if (getContext() == null) {
            return;
        }
        if (textInputLayout == null || underline == null) {
            return;
        }
        if (error) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(errorMessage);
            InputLayoutTint.setColor(textInputLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
        } else {
            InputLayoutTint.setColor(textInputLayout, ThemeManager.getInstance().getPrimaryColor());
            textInputLayout.setError(null);
            int underlineColor;
            // A focused field keeps the primary-color underline; an unfocused one gets the theme's
            // underline color attribute.
            if (textInputLayout.getEditText() != null && textInputLayout.getEditText().isFocused()) {
                underlineColor = ThemeManager.getInstance().getPrimaryColor();
            } else {
                underlineColor = ThemeUtils.getThemeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
            }
            underline.setBackgroundColor(underlineColor);
            textInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public final void hideProgress() {
        if (getActivity() != null) {
            // Dismisses the dialog that showProgressDialog stored in the activity; it does nothing
            // if none was stored.
            LoadingDialog progressDialog = ((FeaturesRequestActivity) getActivity()).F;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The keyboard is hidden on every resume, including returns from other screens.
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public final void closeAndShowThanks() {
        if (getActivity() != null) {
            FeaturesRequestActivity hostingActivity = (FeaturesRequestActivity) getActivity();
            hostingActivity.onBackPressed();
            List<Fragment> fragments = hostingActivity.getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof RequestPagerFragment) {
                    RequestPagerFragment requestPagerFragment = (RequestPagerFragment) fragment;
                    ViewPager viewPager = requestPagerFragment.viewPager;
                    if (viewPager != null) viewPager.setCurrentItem(1);
                    StoreFactory storeFactory = (StoreFactory) requestPagerFragment.pagerAdapter.getItem(0);
                    storeFactory.reset();
                    if (storeFactory.presenter != null)
                        ((FeaturesPresenterBase) storeFactory.presenter).refresh();
                    SecondPageFragment secondPageFragment = (SecondPageFragment) requestPagerFragment.pagerAdapter.getItem(1);
                    secondPageFragment.reset();
                    if (secondPageFragment.presenter != null)
                        ((FeaturesPresenterBase) secondPageFragment.presenter).refresh();
                    break;
                }
            }
            FragmentManager supportFragmentManager = hostingActivity.getSupportFragmentManager();
            ThanksDialogFragment thanksDialogFragment = new ThanksDialogFragment();
            thanksDialogFragment.show(supportFragmentManager, "thanks_dialog_fragment");
        }
    }


    @Override
    public final String getTitle2() {

        // Returns null when the views are missing or the title is blank, marking the field
        // required and focusing it. Blankness uses the trimmed text but the untrimmed text is
        // returned, so "  " fails and " Dark mode " comes back with its spaces.
        if (titleInput != null && titleUnderline != null) {
            if (titleInput.getText() == null || titleInput.getText().toString().trim().isEmpty()) {
                updateFieldState(true, titleLayout, titleUnderline, getString(R.string.feature_requests_new_err_msg_required));
                titleInput.requestFocus();
            } else {
                updateFieldState(false, titleLayout, titleUnderline, null);
                return titleInput.getText().toString();
            }

        }
        return null;
    }

    @Override
    public final String getDescription() {
        // Never returns null: a missing field or missing text gives an empty string.
        if (descriptionInput != null) {
            if (descriptionInput.getText() == null) {
                return "";
            } else {
                return descriptionInput.getText().toString();
            }
        }
        return "";
    }

    @Override
    public final String getEmail() {
        if (emailInput != null && emailInput.getText() != null) {
            return emailInput.getText().toString();
        } else {
            return "";
        }
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public final String getValidEmail() {

        // Returns null, marks the field and focuses it when the text is blank or fails
        // Patterns.EMAIL_ADDRESS. The match runs on the untrimmed text, so leading or trailing
        // spaces fail it even though the blank check trims.
        if (emailInput != null && emailLayout != null && emailUnderline != null) {
            if (emailInput.getText() == null
                    || emailInput.getText().toString().trim().isEmpty()
                    || !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                updateFieldState(true, emailLayout, emailUnderline, getString(R.string.feature_request_str_add_comment_valid_email));
                emailInput.requestFocus();
            } else {
                // Errors are cleared on the edit text itself and, through updateFieldState, on its
                // layout.
                emailInput.setError(null);
                updateFieldState(false, emailLayout, emailUnderline, null);
                return emailInput.getText().toString();
            }
        }
        return null;
    }

    @Override
    public final String getName() {
        if (nameInput != null && nameInput.getText() != null) {
            return nameInput.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public final void setEmail(String email) {
        if (emailInput != null) {
            emailInput.setText(email);
        }
    }

    @Override
    public final void setName(String name) {
        if (nameInput != null) {
            nameInput.setText(name);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.feature_requests_new_appbar_title);
    }

    @Override
    public final ToolbarAction getLeftAction() {
        // Close button whose click is handled by BackPressHandler for this fragment.
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, new BackPressHandler(this), 1);
    }

    @Override
    public final void loadActions() {
        // Adds the submit action, which DiagnosticsHandler handles; its label is what
        // onContentViewCreated searches for to find submitButton.
        actions.add(new ToolbarAction(R.drawable.ibg_fr_shape_add_feat_button, R.string.feature_requests_new_positive_button, new DiagnosticsHandler(this), 2));
    }

    @Override
    public final void setEmailHint(boolean id) {
        if (emailLayout != null) {
            emailLayout.setHint(getString(R.string.ib_email_label) + "*");
        }
    }

    @Override
    public final void onPageChanged(int n) {
    }

    /**
     * The argument is unboxed, so callers must pass a non-null value; the call does nothing before
     * submitButton is found.
     */
    public final void setPositiveButtonEnabled(Boolean enabled) {

        if (submitButton == null) {
            return;
        }

        // Enabled shows white text and disabled shows dark gray, so the state is visible as well
        // as clickable.
        if (enabled) {
            submitButton.setEnabled(true);
            submitButton.setTextColor(getResources().getColor(android.R.color.white));

        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }

    }

    @Override
    public final void onClick(View view) {}
}
