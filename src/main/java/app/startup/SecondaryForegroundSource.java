package app.startup;

public final class SecondaryForegroundSource implements ForegroundTimeProvider {
    public static final SecondaryForegroundSource instance = new SecondaryForegroundSource();
    /**
     * Bound to the shared Primary instance, so both sources read one tracker and return the same
     * value at any moment.
     */
    public final PrimaryForegroundSource source = PrimaryForegroundSource.instance;
    @Override
    public final Long getForegroundTime() {
        final Long timestamp = source.state.firstStartTime;
        return timestamp;
    }
}
