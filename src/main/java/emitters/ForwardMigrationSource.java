package emitters;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import migrations.Migration;
import settings.ThemeManager;

/**
 * The task of the SDK's forward migration (the app was upgraded to a newer SDK): the stored SDK
 * version becomes the current one, then the migration is emitted.
 */
public final class ForwardMigrationSource implements ObservableOnSubscribe<Migration> {
    public final Migration migration;

    public ForwardMigrationSource(Migration migration) {
        this.migration = migration;
    }

    @Override
    public final void subscribe(ObservableEmitter<Migration> emitter) {
        ThemeManager.storeCurrentSdkVersion();
        emitter.onNext(migration);
        emitter.onComplete();
    }
}
