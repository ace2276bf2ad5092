/*
 * Holds a library name and version, both required to be non-null. It answers the LibraryInfo
 * getters and gives value equality with any LibraryInfo that has the same name and version.
 * toString renders both fields.
 */
package app.libversion;

import javax.annotation.Nonnull;

import textutil.TextUtils2;

import unnamed.BuilderHelpers;

public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    /**
     * Each null argument is rejected with a NullPointerException naming the field. libraryName is
     * checked first.
     */
    public LibraryVersion(String str, String str2) {
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison goes through the getters of any LibraryInfo, not only LibraryVersion, so
        // another implementation with equal name and version counts as equal.
        if (obj instanceof LibraryInfo) {
            LibraryInfo libraryVersion = (LibraryInfo) obj;
            if (this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash is XORed with 1000003 and multiplied by 1000003, then XORed with the
        // version hash. Equal name and version always give equal hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = BuilderHelpers.newBuilderWith("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return TextUtils2.appendAll(builder, this.version, "}");
    }
}
