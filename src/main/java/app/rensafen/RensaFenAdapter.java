/*
 * Shows a list of reproduction-step attachments in a RecyclerView. `steps` holds the
 * `FileAttachment` items and decides the row count. Each row is inflated into a
 * `ReproStepViewHolder` and filled in `onBindViewHolder`. The listener passed to the constructor
 * is handed to every holder, and each holder sends row and delete clicks back to it.
 */
package app.rensafen;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.LocalizationKeys;

import app.report3.FileAttachment;

import com.instabug.bug.R;

import java.util.ArrayList;

import localization.ReportStrings;

public final class RensaFenAdapter extends RecyclerView.Adapter {
    /**
     * Items are cast to `FileAttachment` when bound, so only those may be stored here;
     * `getItemCount` follows this list's size.
     */
    public ArrayList steps = new ArrayList();
    public RensaFenListener listener;

    public RensaFenAdapter(RensaFenListener rensaFenListener) {
        this.listener = rensaFenListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final int getItemCount() {
        return this.steps.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final long getItemId(int i) {
        // The stable id is just the position, not the attachment's own `id`, so an item that moves
        // gets a new id.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ReproStepViewHolder reproStepViewHolder = (ReproStepViewHolder) holder;
        FileAttachment fileAttachment = (FileAttachment) this.steps.get(i);
        reproStepViewHolder.step = fileAttachment;
        // The title is the localized prefix joined to the attachment id with nothing between them;
        // if the prefix were "Step " and the id 3, the title would be "Step 3".
        String str = String.format("%s%s", ReportStrings.getLocalizedString(reproStepViewHolder.itemView.getContext(), LocalizationKeys.Key.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE, R.string.IBGRensaFenListItemName), Integer.valueOf(fileAttachment.id));
        // The title is kept on the holder because `onClick` and the delete button's content
        // description reuse it.
        reproStepViewHolder.stepTitle = str;
        String subtitle = fileAttachment.name;
        // A null name becomes an empty subtitle, so `setText` and the content description never
        // get null.
        if (subtitle == null) {
            subtitle = "";
        }
        TextView textView = reproStepViewHolder.titleView;
        // Each view is null-checked because `findViewById` returns null when the inflated layout
        // lacks that id.
        if (textView != null) {
            textView.setText(str);
        }
        TextView subtitleView = reproStepViewHolder.subtitleView;
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
        ImageView imageView = reproStepViewHolder.screenshotView;
        if (imageView != null) {
            imageView.setImageBitmap(fileAttachment.thumbnail);
        }
        // The row and the delete button share the holder as their listener; `onClick` tells them
        // apart by the view it receives.
        reproStepViewHolder.itemView.setOnClickListener(reproStepViewHolder);
        ImageView deleteView = reproStepViewHolder.deleteView;
        if (deleteView != null) {
            // The delete button's accessibility description combines the step title and subtitle,
            // so each row's button is announced distinctly.
            deleteView.setContentDescription(deleteView.getContext().getString(R.string.ibg_bug_visited_screen_delete_btn_content_description, reproStepViewHolder.stepTitle, subtitle));
            reproStepViewHolder.deleteView.setOnClickListener(reproStepViewHolder);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // `attachToRoot` is false because RecyclerView adds the item view to the list itself.
        return new ReproStepViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ibg_bug_repro_steps_item, recyclerView, false), this.listener);
    }
}
