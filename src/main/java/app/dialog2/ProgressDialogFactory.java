/*
 * A no-argument lambda that builds a new AlertDialog showing a progress layout each time it is
 * invoked. Every setting comes from the ProgressDialogController: getRequestId() is passed as the
 * builder's theme resource, getCancelable() sets cancelability, and the message and color fill the
 * text and tint the spinner.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.instabug.library.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressDialogFactory extends Lambda implements Function0 {

    public final Context context;
    public final ProgressDialogController config;

    public ProgressDialogFactory(ProgressDialogController config, FragmentActivity context) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.config = config;
        this.context = context;
    }

    @Override
    public Object invoke() {
        ProgressDialogController dController = config;
        Context fragmentActivity = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity, dController.getRequestId());

        View view = View.inflate(context, R.layout.instabug_progress_dialog, null);
        builder.setView(view);
        builder.setCancelable(dController.getCancelable());

        Intrinsics.checkNotNullExpressionValue(view, "view");
        TextView textView = (TextView) view.findViewById(R.id.ib_progress_text);
        // Each view lookup is null-checked, so a layout without the text or the bar still yields a
        // dialog.
        if (textView != null) {
            textView.setText(dController.getProgressMessage());
        }

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.ib_progress_bar);
        if (progressBar != null) {
            int color = dController.getColor();
            // Only the indeterminate drawable is tinted; a determinate progress drawable keeps its
            // own color.
            if (progressBar.getIndeterminateDrawable() != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), color);
            }
        }

        // create() builds the dialog without showing it; the caller decides when to show it.
        return builder.create();
    }
}
