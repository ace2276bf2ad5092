/*
 * Run from elsewhere, it steps an AttachmentsFragment's pager back one page and brings the
 * fragment's position in line with the pager.
 */
package fragments;

import com.instabug.library.ui.custom.InstabugViewPager;

/**
 * Moves the fragment's pager to the page before the one shown.
 */
public final class PageSwitchRunnable implements Runnable {
    private final AttachmentsFragment fragment;
    private final InstabugViewPager pager;

    public PageSwitchRunnable(AttachmentsFragment fragment, InstabugViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void run() {
        // Clamped at 0, so on the first page the pager stays put.
        pager.setCurrentItem(Math.max(fragment.position - 1, 0));
        // The position is read back from the pager, so it matches the page the pager reports.
        fragment.position = pager.getCurrentItem();
    }
}
