/*
 * Runs one property-query operation against the wrapped ObjectBox PropertyQuery, chosen by mode.
 * Each call fetches the active transaction's cursor handle from InternalAccess using query.a.a. It
 * passes that handle, with query.b and query.d, to one native method: string, single-string,
 * number and primitive-array finds, or max, min, sum, average and count. Modes 0 to 17 are listed
 * explicitly, and any other mode runs nativeMinDouble.
 */
package unnamed;

import io.objectbox.InternalAccess;
import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class PropertyQueryCallable implements Callable {
    /**
     * Fixed at construction; it alone decides which native method runs.
     */
    public final int mode;
    public final PropertyQuery query;

    public PropertyQueryCallable(PropertyQuery propertyQuery, int mode) {
        this.mode = mode;
        this.query = propertyQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every case reads the query's fields when call runs, so changes made to the query after
        // construction are used.
        switch (this.mode) {
            case 0: {
                PropertyQuery propertyQuery = this.query;
                // The flag is e && f here, while mode 7 passes e && !f to nativeFindString.
                boolean distinctFlag = propertyQuery.e && propertyQuery.f;
                long activeTxCursorHandle = InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a);
                return propertyQuery.nativeFindStrings(propertyQuery.b, activeTxCursorHandle, propertyQuery.d, propertyQuery.e, distinctFlag, propertyQuery.g, propertyQuery.k);
            }
            case 1: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeMaxDouble(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
            case 2: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeMax(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
            case 3: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeMin(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
            case 4: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeFindFloats(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e, propertyQuery.g, propertyQuery.j);
            }
            case 5: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeFindLongs(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e, propertyQuery.g, propertyQuery.l);
            }
            case 6: {
                PropertyQuery propertyQuery = this.query;
                // l is narrowed to char here and, in modes 8, 16 and 17, to short, int and byte,
                // so only its low 16, 16, 32 or 8 bits are passed. Example: l = 65601 becomes char
                // 65.
                return propertyQuery.nativeFindChars(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e, propertyQuery.g,
                        (char) (int) propertyQuery.l);
            }
            case 7: {
                PropertyQuery propertyQuery = this.query;
                boolean distinctFlag = propertyQuery.e && !propertyQuery.f;
                return propertyQuery.nativeFindString(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.h, propertyQuery.e, distinctFlag, propertyQuery.g,
                        propertyQuery.k);
            }
            case 8: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeFindShorts(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e, propertyQuery.g,
                        (short) (int) propertyQuery.l);
            }
            case 9: {
                PropertyQuery propertyQuery = this.query;
                // nativeFindNumber takes the most fields of any mode: h, e and g, plus the l, j
                // and i values that the long, float and double array finds each take alone.
                return propertyQuery.nativeFindNumber(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.h, propertyQuery.e, propertyQuery.g,
                        propertyQuery.l, propertyQuery.j, propertyQuery.i);
            }
            case 10: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeFindDoubles(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e, propertyQuery.g, propertyQuery.i);
            }
            case 11: {
                PropertyQuery propertyQuery = this.query;
                // Aggregates come in pairs: modes 11 and 12 average via nativeAvg and
                // nativeAvgLong, 14 and 15 sum via nativeSum and nativeSumDouble, and 1 and 2 take
                // the maximum while 3 and the default take the minimum.
                return propertyQuery.nativeAvg(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
            case 12: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeAvgLong(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
            case 13: {
                PropertyQuery propertyQuery = this.query;
                // Of the aggregates, count alone also receives e.
                return propertyQuery.nativeCount(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e);
            }
            case 14: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeSum(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
            case 15: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeSumDouble(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
            case 16: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeFindInts(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e, propertyQuery.g,
                        (int) propertyQuery.l);
            }
            case 17: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeFindBytes(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d, propertyQuery.e, propertyQuery.g,
                        (byte) (int) propertyQuery.l);
            }
            // Every mode outside 0 to 17, negative values included, reaches this case.
            default: {
                PropertyQuery propertyQuery = this.query;
                return propertyQuery.nativeMinDouble(propertyQuery.b, InternalAccess.getActiveTxCursorHandle(propertyQuery.a.a), propertyQuery.d);
            }
        }
    }
}
