package recorder;

/** Holds the object a Play review callback reports back to (the survey prompt's presenter). */
public final class RecorderHolder {
    public final Object owner;

    public RecorderHolder(Object owner) {
        this.owner = owner;
    }
}
