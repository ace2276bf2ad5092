package handlers;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import migrations.Migration;
import settings.ThemeManager;

/**
 * A migration's task, picked by index. 2, the SDK's backward migration (the app went back to an
 * older SDK): the stored SDK version becomes the current one, then the migration is emitted.
 */
public final class IndexedHandler implements ObservableOnSubscribe<Migration> {
    public final Migration migration;
    public final int index;

    public IndexedHandler(Migration migration, int index) {
        this.migration = migration;
        this.index = index;
    }

    @Override
    public final void subscribe(ObservableEmitter<Migration> emitter) {
        if (index == 2) {
            ThemeManager.storeCurrentSdkVersion();
        }
        emitter.onNext(migration);
        emitter.onComplete();
    }
}
