/*
 * Lazily created, process-wide singleton that extends SurveyStore and holds a CursorWrapper in its
 * state field.
 */
package app.fonts;

import survey.tasks.SurveyStore;

public final class TypefaceManager extends SurveyStore {
    public static volatile TypefaceManager instance;
    public CursorWrapper state = new CursorWrapper();

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once an instance
     * has been published.
     */
    public static TypefaceManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TypefaceManager.class) {
            // The check is repeated inside the lock so that two racing first callers create only
            // one instance.
            if (instance == null) {
                instance = new TypefaceManager();
            }
        }
        return instance;
    }
}
