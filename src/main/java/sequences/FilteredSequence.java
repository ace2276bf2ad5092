package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** The items for which the predicate is false (Kotlin's filterNot). */
public final class FilteredSequence<T> implements Sequence<T> {
    public final kotlin.sequences.Sequence<T> sequence;
    public final Function1<T, Boolean> predicate;

    public FilteredSequence(kotlin.sequences.Sequence<T> sequence, Function1<T, Boolean> predicate) {
        this.sequence = sequence;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return SequencesKt.filterNot(sequence, predicate).iterator();
    }
}
