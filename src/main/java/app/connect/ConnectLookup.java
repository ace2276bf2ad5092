package app.connect;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectLookup {
    /**
     * Builds the structure from descriptor, then passes it and checkedDescriptor to Intrinsics.checkNotNullParameter under
     * the given names before returning it.
     */
    public static kotlinx.serialization.encoding.CompositeEncoder resolveChecked(kotlinx.serialization.encoding.Encoder encoder, PluginGeneratedSerialDescriptor descriptor, String resultName, PluginGeneratedSerialDescriptor checkedDescriptor, String checkedName) {
        kotlinx.serialization.encoding.CompositeEncoder structure = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(structure, resultName);
        Intrinsics.checkNotNullParameter(checkedDescriptor, checkedName);
        return structure;
    }
}
