package migrations;

import android.annotation.SuppressLint;

import java.io.File;

import do_.k_2;

public final class CacheCleaner implements k_2 {
    public final Composer owner;

    public CacheCleaner(Composer owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"NULL_DEREFERENCE"})
    public final void d(oo.b_2.a_2 it) {
        // With no context nothing is deleted, and the emitter gets neither a value nor completion.
        if (this.owner.context != null) {
            File issuesCacheFile = new File(this.owner.context.getCacheDir() + "/issues.cache");
            File conversationsCacheFile = new File(this.owner.context.getCacheDir() + "/conversations.cache");
            if (issuesCacheFile.exists()) {
                issuesCacheFile.delete();
            }
            if (conversationsCacheFile.exists()) {
                conversationsCacheFile.delete();
            }
            // Emits the owner and then completes, whether or not either delete succeeded.
            it.c(this.owner);
            it.a();
        }
    }
}
