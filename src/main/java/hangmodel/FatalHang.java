package hangmodel;

/** A stall of the main thread longer than the sensitivity: the main thread's and the other threads' stacks. */
public final class FatalHang {
    public final String mainThreadDetails;
    public final String threadsDetails;
    public final long duration;
    public final String uuid;

    public FatalHang(String mainThreadDetails, String threadsDetails, long duration, String uuid) {
        this.mainThreadDetails = mainThreadDetails;
        this.threadsDetails = threadsDetails;
        this.duration = duration;
        this.uuid = uuid;
    }
}
