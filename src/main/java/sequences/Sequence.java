package sequences;

/** A lazily evaluated sequence of the Kotlin runtime. */
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
