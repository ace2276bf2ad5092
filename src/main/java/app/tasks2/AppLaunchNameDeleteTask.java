/*
 * Deletes the app launch rows whose name equals the given name, then waits on the database lock.
 * Nothing happens when the holder's store has no provider.
 */
package app.tasks2;

import applaunch.AppLaunchHolder;
import database.DatabaseProvider;
import database.SqlDatabase;

public final class AppLaunchNameDeleteTask implements Runnable {

    public final AppLaunchHolder holder;
    public final String name;

    public AppLaunchNameDeleteTask ( AppLaunchHolder provider , String name ) {
        this.holder = provider;
        this.name = name;
    }

    public final void run () {

        AppLaunchHolder holder = this.holder;
        String whereArgs = this.name;

        DatabaseProvider provider = holder.store.provider;
        if ( provider != null ) {
            SqlDatabase database = provider.getDatabase();
            String tableName = "app_launch";
            // The name is bound as a parameter for the placeholder rather than joined into the
            // where clause.
            String[] whereArgsArr = new String[]{ whereArgs };
            String whereClause = "name = ? ";
            database.delete( whereArgsArr , tableName , whereClause );
            // Waits for any holder of the database lock
            synchronized ( database ) {
            }
        }
    }
}
