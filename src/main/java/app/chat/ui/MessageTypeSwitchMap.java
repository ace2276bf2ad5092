package app.chat.ui;

import app.util.ArrayUtils;

/**
 * The case of MessagesAdapter's switches for each message type, indexed by the type's ordinal
 * (ArrayUtils.ordinal of chat.Message's TYPE_TEXT .. TYPE_VIDEO): 1 text, 2 image, 3 audio, 4 video.
 */
public abstract class MessageTypeSwitchMap {
    public static final int[] mapping = ArrayUtils.values(4);
}
