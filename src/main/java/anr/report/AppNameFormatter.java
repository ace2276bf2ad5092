package anr.report;

import android.content.Context;

/**
 * The app's name as the system shows it.
 */
public final class AppNameFormatter {
    private final Context context;

    public AppNameFormatter(Context context) {
        this.context = context;
    }

    public String format() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
