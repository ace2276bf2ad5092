package sequences;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.sequences.SequencesKt;

/** The items in the comparator's order (Kotlin's sortedWith). */
public final class SortedSequence<T> implements Sequence<T> {
    public final kotlin.sequences.Sequence<T> sequence;
    public final Comparator<? super T> comparator;

    public SortedSequence(kotlin.sequences.Sequence<T> sequence, Comparator<? super T> comparator) {
        this.sequence = sequence;
        this.comparator = comparator;
    }

    @Override
    public Iterator<T> iterator() {
        return SequencesKt.sortedWith(sequence, comparator).iterator();
    }
}
