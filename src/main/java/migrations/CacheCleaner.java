/*
 * Observable source for a migration step. It deletes issues.cache and conversations.cache from the
 * owner's context cache directory when they exist, then emits the owner once and completes. Delete
 * results are not checked, so a file that fails to delete still lets the stream emit and complete.
 */
package migrations;

import android.annotation.SuppressLint;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CacheCleaner implements ObservableOnSubscribe<Migration> {
    public final Composer owner;

    public CacheCleaner(Composer owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"NULL_DEREFERENCE"})
    public final void subscribe(ObservableEmitter<Migration> it) {
        // With no context nothing is deleted, and the migration still completes.
        if (this.owner.context != null) {
            // Paths are built by string concatenation onto the cache directory, giving
            // <cacheDir>/issues.cache and <cacheDir>/conversations.cache.
            File issuesCacheFile = new File(this.owner.context.getCacheDir() + "/issues.cache");
            File conversationsCacheFile = new File(this.owner.context.getCacheDir() + "/conversations.cache");
            if (issuesCacheFile.exists()) {
                issuesCacheFile.delete();
            }
            if (conversationsCacheFile.exists()) {
                conversationsCacheFile.delete();
            }
        }
        // Reached in both the null and non-null context branches, so subscribers get one item
        // followed by completion.
        it.onNext(this.owner);
        it.onComplete();
    }
}
