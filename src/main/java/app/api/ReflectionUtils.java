/*
 * Reads a reflected field from a session object through a shared reader. Any failure during the
 * read is sent to the reader's error reporter, and null is returned instead of throwing.
 */
package app.api;

import com.instabug.library.model.session.CoreSession;

import java.lang.reflect.Field;

import reporting.ErrorReporter;

import reflection.FieldReader;

import reporting.DefaultErrorReporter;

public abstract class ReflectionUtils {
    public static final FieldReader reflectionLogger;

    static {
        FieldReader fieldReader = new FieldReader();
        fieldReader.errorReporter = new DefaultErrorReporter(null);
        reflectionLogger = fieldReader;
    }

    /**
     * A null return is ambiguous: the field may really hold null, or the read may have failed and
     * been reported. Callers must treat both cases alike.
     */
    public static Object getFieldValue(Field field, CoreSession session) {
        FieldReader fieldReader = reflectionLogger;
        fieldReader.getClass();
        try {
            return field.get(session);
        } catch (Exception e) {
            ((ErrorReporter) fieldReader.errorReporter).report(e);
            return null;
        }
    }
}
