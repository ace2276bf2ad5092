/*
 * Forwards ElectraPlayer log calls to ErrorReporter. The tag is built by adding the player's tag
 * to the prefix "ElectraPlayer-", and the level picks the reporting method. It also has a static
 * helper that applies a ViewConfiguration through Updater, enables reuse on the composer and wraps
 * a second composer in ComposeState. The AsyncSupplier get always returns null.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;

import concurrent.AsyncTasks;

import com.evrivel.electraplayersdk.ElectraPlayerLogDelegate;
import com.evrivel.electraplayersdk.ElectraPlayerLogLevel;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.ComposeUiNode;

import logging.ErrorReporter;

import crash.ui.ComposeState;
import androidx.compose.runtime.Composer;

import strings.SuffixAppender;

import updates.Updater;

public final class ElectraLogDelegate implements ElectraPlayerLogDelegate, AsyncTasks.AsyncSupplier {

    /**
     * Two composers are involved: the first receives the setter call and the reuse flag, and only
     * the second, updatedComposer, ends up in the returned state.
     */
    public static ComposeState applyViewConfiguration(Composer composer, ViewConfiguration viewConfiguration,
            kotlin.jvm.functions.Function2<ComposeUiNode, ViewConfiguration, kotlin.Unit> setter, Composer updatedComposer) {
        Updater.set(composer, viewConfiguration, setter);
        composer.enableReusing();
        return new ComposeState<>(updatedComposer);
    }

    @Override
    public void electraPlayerLog(ElectraPlayerLogLevel logLevel, String str, String str2) {
        // The tag is built before the null-level check, so it is built even when nothing gets
        // logged.
        String strAppend = SuffixAppender.append("ElectraPlayer-", str);
        if (logLevel == null) {
            return;
        }
        // Adding 1 to the ordinal shifts it into the case labels. Ordinals 0 and 1 go to debug, 2
        // to info, 3 to warn and 4 to error; for example, ordinal 3 becomes case 4 and goes to
        // warn. Higher ordinals are dropped.
        switch (logLevel.ordinal() + 1) {
            case 1:
            case 2:
                ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                // A null message throws here, before anything is reported.
                Intrinsics.checkParameterIsNotNull(str2, "s");
                errorReporter.debug(strAppend, str2, null);
                return;
            case 3:
                Intrinsics.checkParameterIsNotNull(str2, "s");
                ErrorReporter.info(strAppend, str2);
                return;
            case 4:
                ErrorReporter errorReporter2 = ErrorReporter.INSTANCE;
                Intrinsics.checkParameterIsNotNull(str2, "s");
                errorReporter2.warn(strAppend, str2, null);
                return;
            case 5:
                Intrinsics.checkParameterIsNotNull(str2, "s");
                ErrorReporter.error(strAppend, str2);
                return;
            default:
                return;
        }
    }

    @Override
    public Object get() {
        return null;
    }
}
