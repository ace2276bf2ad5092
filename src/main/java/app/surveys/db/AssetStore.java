package app.surveys.db;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

/** Shows a survey page in the SDK screen's fragment container, with the given enter and exit animations (0 for none). */
public final class AssetStore {
    public static void showFragment(FragmentManager manager, Fragment fragment, int enterAnimation, int exitAnimation) {
        manager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.instabug_fragment_container, fragment)
                .commit();
    }
}
