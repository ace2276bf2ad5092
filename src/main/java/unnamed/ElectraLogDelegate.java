package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;

import async.AsyncTasks;

import com.evrivel.electraplayersdk.ElectraPlayerLogDelegate;
import com.evrivel.electraplayersdk.ElectraPlayerLogLevel;
import com.ralviza.fenrotix.application.initializer.ElectraPlayerInitializer;

import intrinsics.Intrinsics;

import node.ComposeUiNode;

import logging.ErrorReporter;

import crash.ui.ComposeState;
import crash.ui.Composer;

import strings.SuffixAppender;

import updates.Updater;

/**
 * Forwards player log lines to ErrorReporter under a tag made of a fixed prefix and the given
 * name.
 */
public final class ElectraLogDelegate implements ElectraPlayerLogDelegate, AsyncTasks.Supplier {

    /**
     * The configuration is applied to composer, but the returned state wraps updatedComposer.
     */
    public static ComposeState applyViewConfiguration(Composer composer, ViewConfiguration viewConfiguration,
            ComposeUiNode.Companion.ViewConfigurationSetter setter, Composer updatedComposer) {
        Updater.set(composer, viewConfiguration, setter);
        composer.enableReusing();
        return new ComposeState<>(updatedComposer);
    }

    @Override
    public void electraPlayerLog(ElectraPlayerLogLevel logLevel, String str, String str2) {
        String strAppend = SuffixAppender.append("ElectraPlayer-", str);
        // A null level drops the line, although the tag has already been built.
        if (logLevel == null) {
            return;
        }
        // The ordinal indexes a switch map, so the case labels are values from that map, not
        // ordinals.
        switch (ElectraPlayerInitializer.WhenMappings.$SwitchMap$com$epicgames$electraplayersdk$ElectraPlayerLogLevel[logLevel.ordinal()]) {
            // Values 1 and 2 both log as debug, 3 as info, 4 as warn and 5 as error; any other
            // value is dropped.
            case 1:
            case 2:
                ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                // The message must be non-null on every path that logs.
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
    public Object getValue() {
        // Always supplies null.
        return null;
    }
}
