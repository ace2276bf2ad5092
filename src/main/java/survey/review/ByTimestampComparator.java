package survey.review;

import java.util.Comparator;

import records.AttachmentRecord;

public final class ByTimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders attachments by timestamp ascending. Long.compare avoids the overflow that
        // subtraction could cause.
        AttachmentRecord first = (AttachmentRecord) obj;
        AttachmentRecord second = (AttachmentRecord) obj2;
        return Long.compare(first.timestamp, second.timestamp);
    }
}
