/*
 * Builds a fixed list of three JSON readers: a ConfigJsonReader shared through the WeakCache map,
 * a fresh EventsJsonReader, and a reader taken from ManagerRegistry's cache, falling back to
 * FallbackJsonReader.instance. Each shared lookup runs under its own lock and stores a new
 * WeakReference when the entry is absent or cleared, so a reader is reused only while something
 * still holds it. The registry also keeps the traces manager from ManagerRegistry.
 */
package app.diagnostics2;

import app.diagnostics3.DiagnosticsApi;
import app.registry2.ManagerRegistry;
import config.ConfigJsonReader;
import events.EventsJsonReader;
import fallback.FallbackJsonReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import json.JsonReader;
import kotlin.collections.CollectionsKt;
import recording.SdkEventRecorder;
import refs.WeakCache;

public final class HandlerRegistry {
    public final List<JsonReader> handlers;
    public final DiagnosticsApi settings;
    /** The shared configuration readers (refs.WeakCache); cleared, they are made anew. */
    public final HashMap cache = WeakCache.references;

    public HandlerRegistry() {
        JsonReader[] jsonReaderArr = new JsonReader[3];
        HashMap cachedReferences = WeakCache.references;
        JsonReader jsonReader;
        // Locking on the WeakCache class stops two constructors from both seeing the entry missing
        // and each creating its own reader.
        synchronized (WeakCache.class) {
            Object cached = WeakCache.get("ConfigurationHandler");
            if (cached == null) {
                cached = new ConfigJsonReader();
                WeakCache.references.put("ConfigurationHandler", new WeakReference<>(cached));
            }
            jsonReader = (JsonReader) cached;
        }
        jsonReaderArr[0] = jsonReader;
        EventsJsonReader eventsJsonReader;
        // Unlike the other two slots, this reader is created anew on every construction, under
        // SdkEventRecorder.lock.
        synchronized (SdkEventRecorder.lock) {
            eventsJsonReader = new EventsJsonReader();
        }
        jsonReaderArr[1] = eventsJsonReader;
        JsonReader jsonReader2;
        synchronized (ManagerRegistry.instance) {
            LinkedHashMap linkedHashMap = ManagerRegistry.cache;
            Reference reference = (WeakReference) linkedHashMap.get("ConfigurationHandler");
            // This cache is a separate map that reuses the ConfigurationHandler key; a cleared
            // reference, or a value that is not a JsonReader, counts as a miss.
            Object referent = reference == null ? null : reference.get();
            jsonReader2 = (JsonReader) (referent instanceof JsonReader ? referent : null);
            if (jsonReader2 == null) {
                // On a miss the fallback singleton is used and stored back under the same key.
                jsonReader2 = FallbackJsonReader.instance;
                linkedHashMap.put("ConfigurationHandler", new WeakReference<>(jsonReader2));
            }
        }
        jsonReaderArr[2] = jsonReader2;
        // The list holds strong references, so the readers stay alive for as long as this registry
        // does.
        this.handlers = CollectionsKt.listOf(jsonReaderArr);
        this.settings = ManagerRegistry.getTracesManager();
    }
}
