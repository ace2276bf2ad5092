/*
 * Checks the database's encryption path with the encryption feature flag enabled. A row inserted
 * through InsertWithConflictTask is read once through a raw cursor and once through CursorWrapper.
 * The raw cursor shows the value column stored in a form other than the text that was put. The
 * wrapped cursor, queried with a QueryArgument built from the plain uuid, finds the row and
 * returns the plain value. The After step clears the flag and forgets the SDK, so other tests
 * start with encryption off.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.AppContext;
import app.api.CoreManager;
import app.api.Feature;
import app.api.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class EncryptedStoreTest {
    @After
    public void encryptionOff() {
        // Flag and SDK are statics; leaving them set would turn encryption on for every test that
        // runs later in the same process.
        FeatureFlags.encryption = null;
        testing.SdkHostKt.forgetTheSdk();
    }

    @Test
    public void withEncryptionOnValuesAreStoredEncryptedFoundByTheirPlainArgumentAndReadBackPlain() {
        Application app = RuntimeEnvironment.getApplication();
        // The app context is installed before DbHelper is created and the database opened.
        AppContext.instance = new AppContext(new CoreManager(app));
        FeatureFlags.encryption = Feature.FeatureState.ENABLED;
        DbHelper db = new DbHelper();
        db.openDatabase();
        // Deletes rows left by earlier runs, so the raw cursor's first row is the one inserted
        // below.
        db.sqliteDatabase.delete("user_attributes_table", null, null);
        ContentValuesBuilder values = new ContentValuesBuilder();
        // The third argument differs between the columns: key is put with true and reads back from
        // the raw row as written, while value and uuid are put with false.
        values.putString("key", "email", true);
        values.putString("value", "user@example.com", false);
        values.putString("uuid", "uuid-1", false);

        // run returns an Object that holds the new row id here; a positive id means the insert
        // took place.
        long rowId = (Long) new InsertWithConflictTask(db, "user_attributes_table", values).run();

        assertTrue(rowId > 0);
        // Queried without CursorWrapper, so the cursor shows the row exactly as stored.
        try (Cursor raw = db.sqliteDatabase.query("user_attributes_table", null, null, null, null, null, null)) {
            raw.moveToFirst();
            assertNotEquals("user@example.com", raw.getString(raw.getColumnIndex("value")));
            assertEquals("email", raw.getString(raw.getColumnIndex("key")));
        }
        // The plain uuid is wrapped with the same false flag used when uuid was put; toStringArray
        // turns it into the selection arguments that match the stored row.
        String[] args = QueryArgument.toStringArray(Collections.singletonList(new QueryArgument("uuid-1", false)));
        try (Cursor cursor = new CursorWrapper(db.sqliteDatabase.query("user_attributes_table", null, "uuid = ?", args, null, null, null))) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("user@example.com", cursor.getString(cursor.getColumnIndex("value")));
        }
    }
}
