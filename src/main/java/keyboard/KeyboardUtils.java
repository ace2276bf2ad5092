/*
 * Asks the input method manager to hide the soft keyboard shown for the activity's window.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard of an activity's focused view. */
public final class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives the window's token.
        if (focused == null) focused = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no manager is available, the call is skipped.
        if (manager != null) manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
}
