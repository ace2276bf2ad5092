/*
 * Holds one repro-step row's title, subtitle, screenshot and delete views, and acts as the click
 * listener for both the row and its delete button.
 */
package app.rensafen;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.report3.FileAttachment;

import com.instabug.bug.R;

import info.AttachmentInfo;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public final class ReproStepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView deleteView;
    public final RensaFenListener listener;
    public final ImageView screenshotView;
    /**
     * `step` and `stepTitle` are filled by the adapter's bind, so a click works only after the
     * holder has been bound.
     */
    public FileAttachment step;
    public String stepTitle;
    public final TextView subtitleView;
    public final TextView titleView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View itemView = this.itemView;
        // When the whole row is clicked, the listener gets the title, the file path and a display
        // name; a null name falls back to the title.
        if (view == itemView) {
            FileAttachment fileAttachment = this.step;
            String str = fileAttachment.name;
            if (str == null) {
                str = this.stepTitle;
            }
            this.listener.onStepClicked(new AttachmentInfo(this.stepTitle, fileAttachment.path, str));
        } else if (view.getId() == R.id_2.ib_bug_repro_step_delete) {
            this.listener.onDeleteStep(getAdapterPosition(), this.step);
        }
    }

    public ReproStepViewHolder(View view, RensaFenListener rensaFenListener) {
        super(view);
        // The views are looked up once here so that each rebind reuses them.
        this.titleView = (TextView) view.findViewById(R.id_2.ib_bug_repro_step_title);
        this.subtitleView = (TextView) view.findViewById(R.id_2.ib_bug_repro_step_sub_title);
        this.screenshotView = (ImageView) view.findViewById(R.id_2.ib_bug_repro_step_screenshot);
        this.deleteView = (ImageView) view.findViewById(R.id_2.ib_bug_repro_step_delete);
        this.listener = rensaFenListener;
    }
}
