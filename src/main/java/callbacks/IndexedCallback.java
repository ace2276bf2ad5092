package callbacks;

import core.SessionPrefsProvider;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import migrations.Migration;
import prefs.SharedPreferences2;

/**
 * A migration's task, picked by index. 6: the time the device last contacted the backend
 * ("last_contacted_at") becomes the time of the last bug and of the last chat, and is removed.
 */
public final class IndexedCallback implements ObservableOnSubscribe<Migration> {
    public final Migration migration;
    public final int index;

    public IndexedCallback(Migration migration, int index) {
        this.migration = migration;
        this.index = index;
    }

    @Override
    public final void subscribe(ObservableEmitter<Migration> emitter) {
        SessionPrefsProvider provider = SessionPrefsProvider.getInstance();
        if (index == 6 && provider != null) {
            SharedPreferences2 prefs = provider.preferences;
            long lastContactedAt = prefs.getLong("last_contacted_at", 0);
            prefs.edit().putLong("last_bug_time", lastContactedAt).putLong("last_chat_time", lastContactedAt)
                    .remove("last_contacted_at").apply();
        }
        emitter.onNext(migration);
        emitter.onComplete();
    }
}
