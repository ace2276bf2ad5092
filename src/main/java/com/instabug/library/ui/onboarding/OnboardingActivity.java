/*
 * Builds the welcome pager from the invoke features that the presenter reports as supported.
 * onCreate picks which of them to show and setFeatures stores that list. showContent then turns
 * each stored feature into a page fragment with a title, icon and subtitle. The title and subtitle
 * lookups read the stored list, so setFeatures must run before showContent. Both dismiss and
 * showError just finish the activity.
 */
package com.instabug.library.ui.onboarding;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.instabug.library.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import features.FeatureType;
import onboarding.DismissRunnable;
import onboarding.OnboardingPageFragment;
import onboarding.OnboardingPagerAdapter;
import onboarding.OnboardingPresenter;
import onboarding.OnboardingView;
import onboarding.WelcomeMessageState;

/**
 * The SDK's welcome screen; app.widget.OnboardingTask starts it with the welcome state in the
 * "welcome_state" extra. The live welcome shows the primary way to invoke the SDK, the beta welcome
 * one page for each way the app enabled; "Got it" dismisses it.
 */
public class OnboardingActivity extends FragmentActivity implements OnboardingView {
    public static int L;

    public OnboardingPresenter presenter;
    public ViewPager pager;
    private List<FeatureType> features = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ib_core_lyt_onboarding_activity);
        pager = findViewById(R.id.ib_core_onboarding_viewpager);
        presenter = new OnboardingPresenter(this);
        findViewById(R.id.ib_core_bt_onboarding_got_it).setOnClickListener(button -> new DismissRunnable(presenter).run());
        List<FeatureType> supported = presenter.getSupportedFeatures();
        // With no supported feature there would be no page, so the screen closes instead of
        // showing an empty pager.
        if (supported.isEmpty()) {
            showError();
            return;
        }
        // A missing or non-BETA state shows only the one primary feature; BETA shows every
        // supported one, so three enabled ways give three pages.
        WelcomeMessageState state = (WelcomeMessageState) getIntent().getSerializableExtra("welcome_state");
        setFeatures(state == WelcomeMessageState.BETA ? supported
                : Collections.singletonList(OnboardingPresenter.selectPrimaryType(supported)));
        showContent();
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void showContent() {
        ArrayList<OnboardingPageFragment> pages = new ArrayList<>();
        // Index i goes to getFeatureTitle, which reads the same list, so each title matches its
        // page's type.
        for (int i = 0; i < features.size(); i++) {
            FeatureType type = features.get(i);
            pages.add(OnboardingPageFragment.newInstance(getFeatureTitle(i), OnboardingPresenter.getIconRes(type), getString(subtitleOf(type))));
        }
        pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), pages));
    }

    @Override
    public void setFeatures(List<FeatureType> features) {
        this.features = features;
    }

    @Override
    public String getFeatureTitle(int position) {
        // Position must be a valid index into the stored features. Shake and any type not listed
        // here share the default title.
        switch (features.get(position)) {
            case SCREENSHOT:
                return getString(R.string.ib_core_onboarding_screenshot_title);
            case TWO_FINGER_SWIPE_LEFT:
                return getString(R.string.ib_core_onboarding_swipe_title);
            case FLOATING_BUTTON:
                return getString(R.string.ib_core_onboarding_floating_btn_title);
            default:
                return getString(R.string.ib_core_onboarding_shake_title);
        }
    }

    /**
     * Mirrors getFeatureTitle's cases so each page's subtitle matches its title; unlisted types
     * fall back to the shake text.
     */
    private static int subtitleOf(FeatureType type) {
        switch (type) {
            case SCREENSHOT:
                return R.string.ib_core_onboarding_screenshot_subtitle;
            case TWO_FINGER_SWIPE_LEFT:
                return R.string.ib_core_onboarding_swipe_subtitle;
            case FLOATING_BUTTON:
                return R.string.ib_core_onboarding_floating_btn_subtitle;
            default:
                return R.string.ib_core_onboarding_shake_subtitle;
        }
    }

    /** No way to invoke the SDK is enabled: there is nothing to show. */
    @Override
    public void showError() {
        finish();
    }
}
