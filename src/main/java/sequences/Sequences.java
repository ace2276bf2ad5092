package sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** map and toList of the Kotlin runtime's sequences. */
public final class Sequences {
    private Sequences() {
    }

    public static <T> Sequence<T> of(kotlin.sequences.Sequence<T> sequence) {
        return sequence::iterator;
    }

    public static Sequence map(kotlin.sequences.Sequence sequence, Function1 transform) {
        return of(SequencesKt.map(sequence, transform));
    }

    /** An ArrayList of the sequence's items. */
    public static List toList(kotlin.sequences.Sequence sequence) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            list.add(iterator.next());
        }
        return list;
    }
}
