/*
 * Builds a LibraryVersion lazily from a component container. The name is fixed at construction,
 * and the version is resolved by the NameProvider from the container's Context when create is
 * called.
 */
package app.libversion;

import android.content.Context;

import components.Container;
import components.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory {
    public final String libraryName;
    public final LibraryVersionComponents.NameProvider<Context> nameProvider;

    public LibraryVersionComponent(String str, LibraryVersionComponents.NameProvider<Context> provider) {
        this.libraryName = str;
        this.nameProvider = provider;
    }

    @Override
    public final Object create(Container container) {
        String str = this.libraryName;
        // resolveName must not return null, since LibraryVersion throws on a null version.
        String resolveName = this.nameProvider.resolveName(container.get(Context.class));
        return new LibraryVersion(str, resolveName);
    }
}
