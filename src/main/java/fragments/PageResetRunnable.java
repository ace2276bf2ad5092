package fragments;

import com.instabug.library.ui.custom.InstabugViewPager;

/**
 * Puts the pager back on the fragment's page (a swipe that moves nothing).
 */
public final class PageResetRunnable implements Runnable {
    private final AttachmentsFragment fragment;
    private final InstabugViewPager pager;

    public PageResetRunnable(AttachmentsFragment fragment, InstabugViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setCurrentItem(fragment.position);
    }
}
