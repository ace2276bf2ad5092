/*
 * Holds two unrelated roles. The static loadClass and isClassAvailable probe for a class with
 * Class.forName. They log failures to an optional Sentry ILogger and return null or false instead
 * of throwing. The instance side is a callback for a delete operation: onResult and onError log
 * under the "IBG-BR" tag, and apply passes its argument through, cast to Collection.
 */
package app.util2;

import app.files.TaskCallback;

import logging.SdkLog;

import logutil.ErrorLogHelper;

import java.util.Collection;

import io.sentry.SentryLevel;
import io.sentry.ILogger;
import io.sentry.SentryOptions;

import io.reactivex.functions.Function;

import unnamed.BuilderHelpers;

public final class ClassLoadHelper implements TaskCallback, Function {
    public ClassLoadHelper() {}

    public static boolean isClassAvailable(String className, SentryOptions loggerHolder) {
        // With null options, no logger is used and failures go unlogged.
        return loadClass(className, loggerHolder != null ? loggerHolder.getLogger() : null) != null;
    }

    public static Class loadClass(String className, ILogger logger) {
        try {
            // Class.forName also runs static initializers; an error raised there falls to the
            // Throwable branch.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            if (logger != null) {
                logger.log(SentryLevel.DEBUG, "Class not available:" + className, e);
            }
            return null;
        } catch (UnsatisfiedLinkError e) {
            if (logger != null) {
                logger.log(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) " + className, e);
            }
            return null;
        } catch (Throwable throwable) {
            if (logger != null) {
                logger.log(SentryLevel.ERROR, "Failed to initialize " + className, throwable);
            }
            return null;
        }
    }

    @Override
    public final Object apply(Object value) {
        // A non-Collection argument throws ClassCastException.
        return (Collection) value;
    }

    @Override
    public final void onError(Throwable throwable) {
        ErrorLogHelper.logError(throwable, BuilderHelpers.newBuilderWith("Deleting visual user steps operation failed due to: "), "IBG-BR");
    }

    @Override
    public final void onResult(Object value) {
        Boolean succeeded = (Boolean) value;
        SdkLog.logInfo("IBG-BR", "Deleting visual user steps operation succeeded");
    }

    public ClassLoadHelper(int unused) {}
}
