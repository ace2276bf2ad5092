package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import app.store.StoreFactory;
import secondtab.SecondPageFragment;

/**
 * The feature requests list: two pages (all the app's requests, app.store.StoreFactory; the user's
 * own, secondtab.SecondPageFragment) and a button that opens the new-feature form.
 */
public class RequestPagerFragment extends Fragment {
    public ViewPager viewPager;
    public FragmentPagerAdapter pagerAdapter;
    /** The two pages, made once: the pager finds them again when the list shows again after the form. */
    private final StoreFactory all = new StoreFactory();
    private final SecondPageFragment mine = new SecondPageFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(requireContext());
        add.setText(R.string.feature_requests_new_appbar_title);
        add.setOnClickListener(v -> ((FeaturesRequestActivity) requireActivity()).openNewFeature());
        root.addView(add);
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? all : mine;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.feature_requests_all : R.string.feature_requests_mine);
            }
        };
        viewPager = new ViewPager(requireContext());
        viewPager.setId(R.id.ib_fr_pager);
        viewPager.setAdapter(pagerAdapter);
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }
}
