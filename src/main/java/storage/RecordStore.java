package storage;

import java.util.LinkedHashMap;
import java.util.Map;

import records.AttachmentRecord;
import selectors.IdSelector;

/** The survey records the SDK is about to show (announcements among them), by id. */
public final class RecordStore {
    private static RecordStore instance;
    private final Map<Long, AttachmentRecord> records = new LinkedHashMap<>();

    public static synchronized RecordStore getInstance() {
        if (instance == null) instance = new RecordStore();
        return instance;
    }

    public synchronized void put(AttachmentRecord record) {
        records.put(record.surveyId, record);
    }

    /** The record the selector picks, or null. */
    public synchronized AttachmentRecord query(IdSelector selector) {
        return records.get(selector.id);
    }
}
