/*
 * Wraps a type with its serializer and deserializer in a TypeAdapterWrapper and adds that wrapper
 * to the given builder.
 */
package app.adapters;

import java.lang.reflect.Type;

import np.e0_2;

import tn.TypeAdapterWrapper;

import um.HttpRequestBuilder;

public final class TypeAdapterRegistry {
    public static void registerAdapter(Type type, np.e_2 serializer, e0_2 deserializer, HttpRequestBuilder modifyGson) {
        modifyGson.add(new TypeAdapterWrapper(type, serializer, deserializer));
    }
}
