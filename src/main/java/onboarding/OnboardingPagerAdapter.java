/*
 * Backs a FragmentStatePagerAdapter with a list of onboarding page fragments built beforehand. The
 * page count is the list size, and each position returns the fragment already stored at that index
 * rather than creating a new one.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Showing different onboarding pages
 */
public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    public List<OnboardingPageFragment> pages;

    public OnboardingPagerAdapter(FragmentManager fm, ArrayList<OnboardingPageFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return pages.get(position);
    }
}
