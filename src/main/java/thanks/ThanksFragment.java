package thanks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.R;

import app.taldetec.DeferredRunnable;

/**
 * The thanks the user sees once a bug report is sent (app.lanvalin.PauseSdkRunnable shows it over
 * the report screen); once on screen it closes itself, with the report, after 3 s
 * (app.taldetec.DeferredRunnable, then ThanksDismissRunnable).
 */
public class ThanksFragment extends DialogFragment {
    /** Read by DeferredRunnable before it touches the fragment. */
    public static int CODE;

    /** The fragment manager the thanks was shown in. */
    public FragmentManager Z0() {
        return getParentFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.instabug_fragment_thanks, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new Handler(Looper.getMainLooper()).post(new DeferredRunnable(this, 1));
    }
}
