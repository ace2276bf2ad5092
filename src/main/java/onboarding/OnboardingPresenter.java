/*
 * Picks which primary invocation features the onboarding screen shows and maps each one to its
 * drawable. getSupportedFeatures reads the primary feature from the FeatureRegistry singleton.
 * selectPrimaryType reduces a list of them to one by fixed precedence, and getIconRes turns that
 * type into an image resource. The static helpers keep no state; the instance only keeps the view
 * it was built with.
 */
package onboarding;

import android.annotation.SuppressLint;

import app.ui.text.AppStateChecker;

import com.instabug.library.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui2.WeakPresenter;

import features.FeatureRegistry;
import features.FeatureType;

/**
 * Presenter for the onboarding view.
 * Responsible for selecting the supported features and the icon shown for each of them
 */
@SuppressLint({"SF_SWITCH_NO_DEFAULT", "SF_SWITCH_NO_DEFAULT"})
public final class OnboardingPresenter extends WeakPresenter<OnboardingView> {

    public final OnboardingView view;

    /**
     * @param view Instance of the view that this presenter deals with
     */
    public OnboardingPresenter(OnboardingView view) {
        super(view);
        // Takes the view out of viewRef once, at construction, and keeps it in a final field that
        // DismissRunnable later reads.
        this.view = (OnboardingView) ((WeakReference) viewRef).get();
    }

    @SuppressLint("NULL_DEREFERENCE")
    @SuppressWarnings("unchecked")
    public final List<FeatureType> getSupportedFeatures() {
        List<FeatureType> featureList = new ArrayList<>();

        if (FeatureRegistry.getInstance().getPrimary() != null) {

            // The result holds only the registry's primary feature and comes from Arrays.asList,
            // so it is fixed-size, unlike the empty ArrayList returned otherwise.
            return Arrays.asList(FeatureRegistry.getInstance().getPrimary());

        }

        return featureList;
    }

    // With one element, that element wins; otherwise precedence is SHAKE, SCREENSHOT, then
    // TWO_FINGER_SWIPE_LEFT. For example, [SCREENSHOT, SHAKE] gives SHAKE, and an empty list gives
    // FLOATING_BUTTON.
    public static FeatureType selectPrimaryType(List<FeatureType> primaries) {
        if (primaries.size() == 1) {
            return primaries.get(0);
        }


        if (primaries.contains(FeatureType.SHAKE)) {
            return FeatureType.SHAKE;
        } else if (primaries.contains(FeatureType.SCREENSHOT)) {
            return FeatureType.SCREENSHOT;
        } else if (primaries.contains(FeatureType.TWO_FINGER_SWIPE_LEFT)) {
            return FeatureType.TWO_FINGER_SWIPE_LEFT;
        } else {
            return FeatureType.FLOATING_BUTTON;
        }
    }

    public static int getIconRes(FeatureType featureType) {
        // Any type without its own case, SHAKE included, gets the shake icon. A null argument
        // throws NullPointerException from the enum switch.
        switch (featureType) {
            case SCREENSHOT: {
                AppStateChecker.check();
                return R.drawable.ibg_core_ic_onboarding_screenshot;
            }
            case SHAKE:
            default: {
                AppStateChecker.check();
                return R.drawable.ibg_core_ic_onboarding_shake;
            }
            case TWO_FINGER_SWIPE_LEFT:
                AppStateChecker.check();
                return R.drawable.ibg_core_ic_onboarding_swipe;
            case FLOATING_BUTTON:
                AppStateChecker.check();
                return R.drawable.ibg_core_ic_onboarding_floating_btn;
        }
    }
}
