package com.instabug.featuresrequest.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.instabug.featuresrequest.R;

import app.api.InternalActivity;
import dialog.LoadingDialog;
import feature.request.ui.NewFeatureFragment;
import pager.RequestPagerFragment;

/**
 * The SDK's feature requests screen: the list of the app's feature requests (pager.RequestPagerFragment)
 * and, above it, the new-feature form (feature.request.ui.NewFeatureFragment), which back closes.
 */
public class FeaturesRequestActivity extends FragmentActivity implements InternalActivity {
    /** The progress dialog the new-feature form shows while its request is posted. */
    public LoadingDialog F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, new RequestPagerFragment())
                    .commitNow();
        }
    }

    /** Opens the new-feature form above the list. */
    public void openNewFeature() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, new NewFeatureFragment())
                .addToBackStack("new_feature")
                .commit();
    }
}
