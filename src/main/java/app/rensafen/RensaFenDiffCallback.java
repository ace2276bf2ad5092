package app.rensafen;

import androidx.recyclerview.widget.o_2;

import app.report3.FileAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares repro step lists so the list can be diffed.
 */
public final class RensaFenDiffCallback extends o_2.b_2 {
    public final List newItems;
    public final List oldItems;

    public RensaFenDiffCallback(ArrayList oldList, List newList) {
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override // androidx.recyclerview.widget.o_2.b_2
    public final boolean a(int oldPosition, int newPosition) {
        return ((FileAttachment) this.newItems.get(newPosition)).equals(this.oldItems.get(oldPosition));
    }

    @Override // androidx.recyclerview.widget.o_2.b_2
    public final boolean b(int oldPosition, int newPosition) {
        if (((FileAttachment) this.oldItems.get(oldPosition)).id == ((FileAttachment) this.newItems.get(newPosition)).id) {
            return true;
        }
        return false;
    }
}
