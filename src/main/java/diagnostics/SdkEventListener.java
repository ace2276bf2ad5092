package diagnostics;

import ed.SdkEvent;

/** Hears the SDK's diagnostic events. */
public interface SdkEventListener {
    void onEvent(SdkEvent event);
}
