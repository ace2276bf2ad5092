package api;

/**
 * Names of the SDK's texts on the bug-report screens.
 */
public final class LocalizationKeys {
    private LocalizationKeys() {
    }

    public enum Key {
        REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE
    }
}
