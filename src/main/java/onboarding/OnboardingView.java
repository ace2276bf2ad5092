/*
 * Operations an onboarding screen exposes on top of ActivityHost; DismissRunnable reaches dismiss
 * through the presenter.
 */
package onboarding;

import features.FeatureType;

import ui2.ActivityHost;

import java.util.List;

public interface OnboardingView extends ActivityHost {

    void dismiss();

    void showContent();

    void setFeatures(List<FeatureType> features);

    String getFeatureTitle(int position);

    void showError();

}
