package ma;

import java.lang.ref.Reference;

/**
 * The screen-side listeners the SDK registered on an activity, held weakly so that
 * ActivityDispatchTask can unregister them.
 */
public class ActivityHost {
    public Reference hookListenerRef;
    public Reference receiverRef;
}
