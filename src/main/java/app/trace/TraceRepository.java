/*
 * Stores, looks up and deletes traces through a TraceDao, and fills each loaded trace's attributes
 * from an AttributeReader. The constructor fetches both helpers from the shared ManagerRegistry
 * cache, so repositories created while a helper is still reachable share that helper. Each
 * successful insert is followed by a trim call with the configured limit. Deleting by trace first
 * resolves each trace to its stored id.
 */
package app.trace;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.migration.TraceSettings;
import app.registry2.ManagerRegistry;
import model.Trace;
import kotlin.jvm.internal.Intrinsics;

public final class TraceRepository implements TraceStore {
    public final TraceDao traces;
    public final AttributeReader attributes;

    public TraceRepository() {
        // Reuse the helpers cached in the registry, creating them when missing or collected.
        ManagerRegistry managerRegistry = ManagerRegistry.instance;
        LinkedHashMap cache;
        TraceDao traceDao;
        // Both lookups lock the registry instance, so within these blocks two threads cannot each
        // create and cache their own helper for the same key.
        synchronized (managerRegistry) {
            cache = ManagerRegistry.cache;
            Reference reference = (WeakReference) cache.get("TracesDBHelper");
            Object object = reference == null ? null : reference.get();
            // A cached value of the wrong type and a collected reference both count as missing,
            // and either is replaced.
            traceDao = object instanceof TraceDao ? (TraceDao) object : null;
            if (traceDao == null) {
                traceDao = new TracesDBHelper();
                cache.put("TracesDBHelper", new WeakReference(traceDao));
            }
        }
        AttributeReader attributeReader;
        synchronized (managerRegistry) {
            Reference reference = (WeakReference) cache.get("AttributesDBHelper");
            Object object = reference == null ? null : reference.get();
            attributeReader = object instanceof AttributeReader ? (AttributeReader) object : null;
            if (attributeReader == null) {
                attributeReader = new AttributesDBHelper();
                cache.put("AttributesDBHelper", new WeakReference(attributeReader));
            }
        }
        this.traces = traceDao;
        this.attributes = attributeReader;
    }

    @Override
    public void insertTrace(String name, long startTime, long duration, boolean inBackground) {
        Trace trace = new Trace(0L, name, duration, inBackground, inBackground, startTime, 141);
        Long insertedId = this.traces.insertTrace(trace);
        // An id of -1 from the DAO marks a failed insert, and in that case no trimming happens.
        if (insertedId == -1L) {
            insertedId = null;
        }
        if (insertedId != null) {
            insertedId.longValue();
            // After each successful insert, deleteTrace is called with TraceSettings' traceLimit.
            this.traces.deleteTrace(TraceSettings.getInstance().traceLimit);
        }
    }

    @Override
    public void deleteByNames(String[] stringArray) {
        // Each name becomes a single-quoted literal, so it's becomes 'it''s'; a null name becomes
        // the text 'null'.
        ArrayList arrayList = new ArrayList(stringArray.length);
        int length = stringArray.length;
        int i = 0;
        while (i < length) {
            String name = stringArray[i];
            ++i;
            // Quotes inside a name are doubled so the quoted literal stays intact.
            arrayList.add("'" + (name != null ? name.replace("'", "''") : null) + '\'');
        }
        this.traces.deleteByNames(arrayList);
    }

    @Override
    public void deleteTraces(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Trace trace = (Trace) iterator.next();
            Intrinsics.checkNotNullParameter(trace, "trace");
            long traceId = this.traces.getTraceId(trace);
            // Traces the DAO cannot find (id -1) are skipped, and the DAO is not called at all
            // when no ids were collected.
            if (traceId == -1L) continue;
            arrayList.add(Long.valueOf(traceId));
        }
        if (!arrayList.isEmpty()) {
            this.traces.deleteTraces(arrayList);
        }
    }

    @Override
    public void clearAll() {
        this.traces.clearAll();
    }

    @Override
    public List getAllTraces() {
        ArrayList<Trace> arrayList = this.traces.getAllTraces();
        Iterator<Trace> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Trace trace = iterator.next();
            // Attributes are attached in place on each returned Trace, with one lookup per trace
            // id; a null map fails the not-null check.
            HashMap hashMap = this.attributes.getAttributes(trace.id);
            Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
            trace.attributes = hashMap;
        }
        return arrayList;
    }

    @Override
    public void close() {
        this.traces.close();
    }
}
