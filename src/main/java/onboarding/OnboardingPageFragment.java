package onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anr.report.RtlUtils;

import app.ui.text.AppStateChecker;

import theme.ThemeManager;

import com.instabug.library.R;

import crash.ui.DensityUtils;

import ui2.BaseFragment;

/**
 * A fragment that contains a single page for the onboarding screen. The fragment contains an image, in the middle top,
 * a title below the image, and a message below the title that describes the primary feature
 * such as screenshot or shake
 */
public class OnboardingPageFragment extends BaseFragment {

    // Normal onboarding variables:
    public String title;
    public String subtitle;
    public int imageRes;

    // Live-in app variables
    public boolean useLivePadding = false;

    /**
     * @param title    Title of the page
     * @param imageRes Resource ID of the page image
     * @param subtitle Subtitle of the page, which describes the primary feature
     * @return An instance of the OnboardingPageFragment
     */
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public static OnboardingPageFragment newInstance(String title, int imageRes, String subtitle) {
        // Keys must match those read in d1. "setLivePadding" is not written here, so such pages
        // read it as false.
        Bundle bundle = new Bundle();
        bundle.putInt("img", imageRes);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        OnboardingPageFragment onboardingPage = new OnboardingPageFragment();
        onboardingPage.setArguments(bundle);
        return onboardingPage;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ib_core_lyt_onboarding_pager_fragment;
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public final void onViewInflated(View rootView,
                                     Bundle savedInstanceState) {
        // findViewSafe may return null, so each view is checked separately and a missing one is
        // skipped.
        TextView titleTV = (TextView) findViewSafe(R.id.ib_core_tv_title);
        TextView subtitleTV = (TextView) findViewSafe(R.id.ib_core_tv_subtitle);
        ImageView imageIV = (ImageView) findViewSafe(R.id.ib_core_img_onboarding);
        RelativeLayout containerRL = (RelativeLayout) findViewSafe(R.id.ib_core_lyt_onboarding_pager_fragment);

        Context context = getContext();

        if (containerRL != null && context != null) {
            // Right-to-left locales rotate the whole container by 180 degrees.
            if (RtlUtils.isRtl(AppStateChecker.getLocale(context))) {
                containerRL.setRotation(180f);
            }

            if (useLivePadding) {
                // Live padding in dp: left 16, top 24, right 16, bottom 16.
                containerRL.setPadding(
                        DensityUtils.dpToPx(16.f, context),
                        DensityUtils.dpToPx(24.f, context),
                        DensityUtils.dpToPx(16.f, context),
                        DensityUtils.dpToPx(16.f, context)
                );
            }
        }

        if (titleTV != null)
            titleTV.setText(title);

        if (subtitleTV != null)
            subtitleTV.setText(subtitle);

        if (imageIV != null) {
            // Failures while setting the image, background or padding are ignored; title and
            // subtitle are already set by then.
            try {
                imageIV.setImageResource(imageRes);
                imageIV.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());

                // Negative 1 dp on each side, e.g. -2 px at a density of 2.
                int p = -DensityUtils.dpToPx(1f, context);
                imageIV.setPadding(p, p, p, p);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    @Override
    public final void d1(Bundle bundle) {
        super.d1(bundle);

        // Without arguments the fields keep their defaults: null title and subtitle, image 0, no
        // live padding.
        if (this.getArguments() != null) {
            this.title = this.getArguments().getString("title");
            this.subtitle = this.getArguments().getString("subtitle");
            this.imageRes = this.getArguments().getInt("img");
            this.useLivePadding = this.getArguments().getBoolean("setLivePadding");
        }
    }
}
