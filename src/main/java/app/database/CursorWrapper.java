/*
 * Wraps another Cursor and forwards every call to it, but string and numeric reads first go
 * through Encryptor.decrypt with the same first argument that ContentValuesBuilder passes to
 * encrypt. Numeric getters read the column as a string, decrypt it and parse it, returning zero
 * when the decrypted text is null or not a number. Position, metadata, blob, observer and
 * lifecycle calls pass straight through, so moving or closing the wrapper moves or closes the
 * wrapped cursor.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import crypto.Encryptor;

public final class CursorWrapper implements Cursor {
    /**
     * The wrapped cursor; this wrapper owns no state of its own beyond it.
     */
    public final Cursor cursor;

    public CursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        cursor.copyStringToBuffer(columnIndex, buffer);
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        // Blobs are returned as stored, without decryption.
        return cursor.getBlob(columnIndex);
    }

    @Override
    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    @Override
    public int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return cursor.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public double getDouble(int columnIndex) {
        // Read with getString rather than getDouble because the builder writes every value as
        // text; a stored "2.5" decrypts and parses to 2.5.
        String string = Encryptor.decrypt(2, cursor.getString(columnIndex));
        if (string == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(string);
        } catch (NumberFormatException ignore) {
            // Text that is not a number, such as "abc", yields 0.0, so a caller cannot tell a bad
            // value from a stored zero.
            return 0.0;
        }
    }

    @Override
    public Bundle getExtras() {
        return cursor.getExtras();
    }

    @Override
    public float getFloat(int columnIndex) {
        String string = Encryptor.decrypt(2, cursor.getString(columnIndex));
        if (string == null) {
            return 0;
        }
        try {
            // Same rule as getDouble: null or unparsable text gives 0.
            return Float.parseFloat(string);
        } catch (NumberFormatException ignore) {
            return 0.0f;
        }
    }

    @Override
    public int getInt(int columnIndex) {
        String string = Encryptor.decrypt(2, cursor.getString(columnIndex));
        if (string == null) {
            return 0;
        }
        try {
            // Integer.parseInt rejects text outside the int range, so "3000000000" lands in the
            // catch and returns 0 instead of overflowing.
            return Integer.parseInt(string);
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    @Override
    public long getLong(int columnIndex) {
        String string = Encryptor.decrypt(2, cursor.getString(columnIndex));
        if (string == null) {
            return 0;
        }
        try {
            // Long.parseLong accepts an optional sign, so "-7" gives -7, but "7.0" is not a long
            // and returns 0.
            return Long.parseLong(string);
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    @Override
    public Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public short getShort(int columnIndex) {
        String string = Encryptor.decrypt(2, cursor.getString(columnIndex));
        if (string == null) {
            return 0;
        }
        try {
            // Short.parseShort rejects values outside -32768 to 32767, so "40000" returns 0 rather
            // than a wrapped number.
            return Short.parseShort(string);
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    @Override
    public String getString(int columnIndex) {
        // Returns whatever Encryptor.decrypt gives for the stored text; the numeric getters treat
        // that result as possibly null.
        return Encryptor.decrypt(2, cursor.getString(columnIndex));
    }

    @Override
    public int getType(int columnIndex) {
        return cursor.getType(columnIndex);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public boolean isNull(int columnIndex) {
        // isNull and getType look at the stored value, not at the decrypted one.
        return cursor.isNull(columnIndex);
    }

    @Override
    public boolean move(int offset) {
        return cursor.move(offset);
    }

    @Override
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return cursor.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    @Override
    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        cursor.registerContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        cursor.registerDataSetObserver(observer);
    }

    @Override
    public boolean requery() {
        return cursor.requery();
    }

    @Override
    public Bundle respond(Bundle extras) {
        return cursor.respond(extras);
    }

    @Override
    public void setExtras(Bundle extras) {
        cursor.setExtras(extras);
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        cursor.setNotificationUri(cr, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        cursor.unregisterContentObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        cursor.unregisterDataSetObserver(observer);
    }

    @Override
    public void close() {
        cursor.close();
    }

    @Override
    public void deactivate() {
        cursor.deactivate();
    }
}
