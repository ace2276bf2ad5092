package video;

/** A screen recording for a report: its controller holds the recorder while one runs. */
public final class RecordingSession {
    public final Controller controller = new Controller();

    public static final class Controller {
        public com.instabug.library.internal.video.d_2 recorder;
    }
}
