package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.x_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Showing different onboarding pages
 */
public final class OnboardingPagerAdapter extends b0_2 {

    public List<OnboardingPageFragment> pages;

    /**
     * The list is stored, not copied, so later changes to it change what b() and e() return.
     */
    public OnboardingPagerAdapter(x_2 fm, ArrayList<OnboardingPageFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public final int b() {
        return pages.size();
    }

    @Override
    public final Fragment e(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        return pages.get(position);
    }
}
