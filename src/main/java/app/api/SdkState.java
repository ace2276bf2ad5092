package app.api;

/*
 * Indicates the current state of Instabug's SDK.
 */
public enum SdkState {

    /**
     * Instabug is currently being built.
     */
    BUILDING,

    /**
     * Instabug is enabled.
     */
    ENABLED,

    /**
     * Instabug currently shown.
     */
    INVOKED,

    /**
     * Instabug is in the process of taking a screenshot.
     */
    TAKING_SCREENSHOT,

    /**
     * Instabug is in the process of taking a screenshot for chat.
     */
    TAKING_SCREENSHOT_FOR_CHAT,

    /**
     * Instabug is importing an image from the gallery for chat.
     */
    IMPORTING_IMAGE_FROM_GALLERY_FOR_CHAT,

    /**
     * Instabug is importing an image from the gallery for a bug report.
     */
    IMPORTING_IMAGE_FROM_GALLERY_FOR_BUG,

    /**
     * Instabug is recording new video
     */
    RECORDING_VIDEO,

    /**
     * Instabug is recording new video for chat
     */
    RECORDING_VIDEO_FOR_CHAT,

    /**
     * Instabug is disabled.
     */
    DISABLED,

    /**
     * Instabug is not built yet.
     */
    NOT_BUILT

}
