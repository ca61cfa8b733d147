/*
 * Sorts SOS call history records newest first, by callTimestamp.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.SosCallHistoryRecord;

import java.util.Comparator;

/** Newest call first. */
public final class CallRecordComparator implements Comparator<SosCallHistoryRecord> {
    public final int type;

    public CallRecordComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(SosCallHistoryRecord a, SosCallHistoryRecord b) {
        // The arguments are swapped to get descending order: a=100 and b=200 gives a positive
        // result, so the record at 200 sorts first.
        return Long.compare(b.callTimestamp, a.callTimestamp);
    }
}
