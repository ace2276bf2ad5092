/*
 * Builds component specs that register a LibraryInfo in two ways. One holds a fixed name and
 * version, checked for null right away. The other declares a Context requirement and resolves the
 * version from that Context when the instance is created.
 */
package app.libversion;

import android.content.Context;

import components.ComponentSpec;
import components.Requirement;
import components.ValueFactory;

public final class LibraryVersionComponents {

    public interface NameProvider<T> {
        String resolveName(Context context);
    }

    public static ComponentSpec<?> createLibraryVersionComponent(String str, String str2) {
        // Building the value first means a null name or version throws here, not later in the
        // container.
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryInfo.class);
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentSpec<?> createLibraryNameComponent(String str, NameProvider<Context> nameProvider) {
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryInfo.class);
        builder.type = 1;
        // The Context requirement is declared so the container can supply one to
        // LibraryVersionComponent.create.
        builder.add(new Requirement(1, 0, Context.class));
        builder.factory = new LibraryVersionComponent(str, nameProvider);
        return builder.build();
    }
}
