package feature.request.ui;

import ui2.ActivityHost;

/**
 * The new-feature form as its presenter sees it: the e-mail and name fields and the progress
 * dialog.
 */
public interface NewFeatureView extends ActivityHost {
    void setEmail(String email);

    void setName(String name);

    void setEmailHint(boolean required);

    void hideProgress();
}
