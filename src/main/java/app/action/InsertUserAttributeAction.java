package app.action;

import database.DatabaseProvider;
import database.SqlDatabase;
import attributes.UserAttributesDao;
import core.model.UserAttribute;

public final class InsertUserAttributeAction implements Action {
  public final UserAttribute attribute;

  public InsertUserAttributeAction(UserAttribute attribute) {
    this.attribute = attribute;
  }

  @Override
  public final void run() {
    UserAttribute userAttribute = attribute;
    // discrete block for inserting user attribute
    synchronized (UserAttributesDao.class) {
      // Holding the UserAttributesDao class lock serialises this insert with other code
      // synchronised on that class.
      SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
      database.beginTransaction();
      try {
        long affectedRows = database.insert("user_attributes_table", UserAttributesDao.toContentValues(userAttribute));

        // if the insert failed, hand the attribute to the dao
        if (affectedRows == -1L) {
          UserAttributesDao.insertAttribute(userAttribute);
        }
        // Marked successful even after the DAO fallback, so the transaction commits either way.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
        // wait for any concurrent holder of the database lock
        synchronized (database) {}
      }
    }
  }
}
