package fragments;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.instabug.library.ui.custom.InstabugViewPager;

import records.AttachmentRecord;

/**
 * A page fragment showing a record's items in a pager; position is the page shown.
 */
public class AttachmentsFragment extends Fragment {
    public AttachmentRecord attachmentRecord;
    public InstabugViewPager pager;
    public PagerAdapter adapter;
    public int position;

    public void next() {
        if (pager != null && adapter != null && position < adapter.getCount() - 1) {
            pager.setCurrentItem(++position);
        }
    }

    public void previous() {
        if (pager != null && position > 0) {
            pager.setCurrentItem(--position);
        }
    }
}
