package app.action;

import android.database.Cursor;

import database.DatabaseProvider;
import database.SqlDatabase;
import logging.ErrorReporter;
import attributes.UserAttributesDao;
import render.RenderHelper;
import service.ServiceContainer;
import core.model.UserAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * this class is used to migrate the user attributes collected before the user have an
 * identification.
 */
public final class MigrateAnonymousAttributesAction implements Action {
  public final String userUuid;

  public MigrateAnonymousAttributesAction(String userUuid) {
    this.userUuid = userUuid;
  }

  @Override
  public final void run() {
    // Creates the shared container on first use if nothing else has.
    if (ServiceContainer.INSTANCE == null) {
      ServiceContainer.INSTANCE = new ServiceContainer();
    }
    // Retrieve anonymous attributes from database
    SqlDatabase readDatabase = DatabaseProvider.getInstance().openDatabase();
    Cursor cursor = readDatabase.query("user_attributes_table", null, "is_anonymous=? ", new String[]{"1"});
    List<UserAttribute> attributes;
    if (cursor == null) {
      attributes = Collections.emptyList();
    } else {
      // Column indexes are looked up once, outside the loop; a missing column gives -1.
      int valueIndex = cursor.getColumnIndex("value");
      int keyIndex = cursor.getColumnIndex("key");
      int uuidIndex = cursor.getColumnIndex("uuid");
      int typeIndex = cursor.getColumnIndex("type");
      try {
        List<UserAttribute> anonymousAttributes = new ArrayList<>();
        if (cursor.moveToFirst()) {
          do {
            String value = cursor.getString(valueIndex);
            String key = cursor.getString(keyIndex);
            String uuid = cursor.getString(uuidIndex);
            int type = cursor.getInt(typeIndex);
            // Rows are read back as anonymous, keeping their stored uuid and type.
            anonymousAttributes.add(new UserAttribute(key, value, uuid, true, type));
          } while (cursor.moveToNext());
        }
        attributes = anonymousAttributes;
      } catch (Exception e) {
        ErrorReporter.reportError("an exception has occurred while retrieving user attributes: " + e.getMessage(),
            "IBG-Core", e);
        // A read error is reported and treated as no attributes, so nothing is migrated or
        // deleted.
        attributes = Collections.emptyList();
      } finally {
        cursor.close();
        // wait for any concurrent holder of the database lock
        synchronized (readDatabase) {}
      }
    }
    // if not empty
    if (!attributes.isEmpty()) {
      // loop over attributes and store in the map the keys and values only
      Map<String, String> attr = RenderHelper.newMap();
      for (UserAttribute attribute : attributes) {
        // A later row with the same key overwrites an earlier one, so each key is migrated once.
        attr.put(attribute.getKey(), attribute.getValue());
      }
      // recreate the attributes under the given user uuid as non anonymous
      List<UserAttribute> mappedAttrs = new ArrayList<>();
      for (Map.Entry<String, String> entry : attr.entrySet()) {
        // Migrated attributes drop their stored uuid and type: they get userUuid, non-anonymous,
        // and type 0.
        mappedAttrs.add(new UserAttribute(entry.getKey(), entry.getValue(), userUuid, false, 0));
      }
      //Inserting the attributes with the new user id
      UserAttributesDao.insertAll(mappedAttrs);
      //Deleting all the anonymous attributes
      SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
      // Deletion runs only after insertAll returns; if it throws, the anonymous rows stay.
      String[] args = new String[]{"1"};
      database.beginTransaction();
      try {
        database.delete(args, "user_attributes_table", "is_anonymous = ?");
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
        synchronized (database) {}
      }
    }
  }
}
