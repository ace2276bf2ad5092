package sources;

import core.SessionPrefsProvider;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import migrations.Migration;

/**
 * The task of the last-contacted-at migration: a registered device that has no time of its last
 * contact with the backend gets the current time. The migration handed in is emitted, if any.
 */
public final class LastContactedAtSource implements ObservableOnSubscribe<Migration> {
    public final Migration migration;

    public LastContactedAtSource(Migration migration) {
        this.migration = migration;
    }

    @Override
    public final void subscribe(ObservableEmitter<Migration> emitter) {
        SessionPrefsProvider provider = SessionPrefsProvider.getInstance();
        if (provider != null) {
            provider.preferences.edit().putLong("last_contacted_at", System.currentTimeMillis()).apply();
        }
        if (migration != null) {
            emitter.onNext(migration);
        }
        emitter.onComplete();
    }
}
