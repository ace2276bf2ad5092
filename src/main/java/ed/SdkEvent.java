package ed;

/** An event the SDK counts about itself (diagnostics): its key and how many times it happened. */
public class SdkEvent {
    public final String key;
    public final int count;

    public SdkEvent(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
