package app.drametec;

/**
 * A user step kept aside rather than logged at once (SessionStateListener: the app's return to the
 * foreground), built field by field through its Builder.
 */
public final class StepEvent {
    public final String type;
    public final String data;
    public final String extra;
    public final String tag;
    public final boolean persist;
    public final String source;

    public StepEvent(Builder builder) {
        this.type = builder.type;
        this.data = builder.data;
        this.extra = builder.extra;
        this.tag = builder.tag;
        this.persist = builder.persist;
        this.source = builder.source;
    }

    public static final class Builder {
        public final String type;
        public String data;
        public String extra;
        public String tag;
        public boolean persist;
        public String source;

        public Builder(String type) {
            this.type = type;
        }
    }
}
