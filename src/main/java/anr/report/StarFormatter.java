package anr.report;

import android.content.res.Resources;

import com.instabug.survey.R;

/** The spoken end of a star's description: whether it is selected. */
public final class StarFormatter {
    private StarFormatter() {
    }

    public static String describeSelection(Resources res, boolean selected) {
        return res.getString(selected ? R.string.ib_star_selected : R.string.ib_star_not_selected);
    }
}
