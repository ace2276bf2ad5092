/*
 * Value object pairing a string key with a count; equality and hashing use both fields, so two
 * events match only when key and count agree.
 */
package app.analytics;

import app.format.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BuilderHelpers;

public final class SdkEvent {
    public final String key;
    public final int count;

    public SdkEvent(String key, int count) {
        this.key = key;
        this.count = count;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendCount(BuilderHelpers.newBuilderWith("SDKEvent(key=").append(key).append(", count="), count, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SdkEvent)) return false;
        SdkEvent other = (SdkEvent) o;
        // Intrinsics.areEqual tolerates a null key on either side.
        if (!Intrinsics.areEqual(key, other.key)) return false;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode();
        // Standard 31-multiplier mix: key hash 10 and count 3 give 31 * 10 + 3 = 313, since
        // Integer.hashCode returns the int itself.
        result = 31 * result;
        result += Integer.hashCode(count);
        return result;
    }
}
