package video;

/** The state of the screen recording a report holds: status 1 while it records. */
public final class VideoState {
    public int status;
}
