/*
 * A DiffUtil callback that compares an old and a new list of `FileAttachment` items. Rows count as
 * the same item when their `id` values match, and as unchanged when `equals` also holds.
 */
package app.rensafen;

import androidx.recyclerview.widget.DiffUtil;

import app.report3.FileAttachment;

import java.util.ArrayList;
import java.util.List;

public final class RensaFenDiffCallback extends DiffUtil.Callback {
    public final List newItems;
    public final List oldItems;

    public RensaFenDiffCallback(ArrayList oldList, List newList) {
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // DiffUtil calls this only for pairs that `areItemsTheSame` accepted; it decides whether
        // the row is rebound.
        return ((FileAttachment) this.newItems.get(newPosition)).equals(this.oldItems.get(oldPosition));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Only `id` is compared, so a renamed attachment with the same id is treated as the same
        // row whose content changed.
        if (((FileAttachment) this.oldItems.get(oldPosition)).id == ((FileAttachment) this.newItems.get(newPosition)).id) {
            return true;
        }
        return false;
    }
}
