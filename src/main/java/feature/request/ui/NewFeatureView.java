package feature.request.ui;

import ui2.ActivityHost;

/**
 * The new-feature form as its presenter and its send action see it: its fields, the progress
 * dialog and the thanks that follow.
 */
public interface NewFeatureView extends ActivityHost {
    void setEmail(String email);

    void setName(String name);

    void setEmailHint(boolean required);

    void hideProgress();

    void showProgressDialog();

    /** The post failed: the message with the resource id shows (app.list.DeferredTask kind 2). */
    void showError(int messageId);

    /** Closes the form, refreshes the list and thanks the user. */
    void closeAndShowThanks();

    /** The title, or null (the field then shows its error). */
    String getTitle2();

    String getDescription();

    String getEmail();

    /** The e-mail when it is valid, or null (the field then shows its error). */
    String getValidEmail();

    String getName();

    void onPageChanged(int page);
}
