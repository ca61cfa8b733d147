/*
 * A closed interval of doubles from start to an inclusive end, held in the fields start and next,
 * implementing Kotlin's ClosedFloatingPointRange. Membership, emptiness and ordering use plain
 * double comparisons, and equals and hashCode treat all empty ranges as one value.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

public final class DoubleRange implements ClosedFloatingPointRange {
    public final double start;
    public final double next;

    public DoubleRange(double start, double endInclusive) {
        this.start = start;
        this.next = endInclusive;
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean contains(Comparable comparable) {
        double doubleValue = ((Number) comparable).doubleValue();
        // Both bounds are inclusive; NaN fails both comparisons, so NaN is never contained.
        return doubleValue >= this.start && doubleValue <= this.next;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof DoubleRange) {
            // Any two empty ranges are equal whatever their bounds; for example, 3..1 equals 5..2.
            if (isEmpty() && ((DoubleRange) obj).isEmpty()) {
                return true;
            }
            DoubleRange doubleRange = (DoubleRange) obj;
            if (this.start == doubleRange.start) {
                if (this.next == doubleRange.next) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override // kotlin.ranges.ClosedRange
    public final Comparable getEndInclusive() {
        return Double.valueOf(this.next);
    }

    @Override // kotlin.ranges.ClosedRange
    public final Comparable getStart() {
        return Double.valueOf(this.start);
    }

    /**
     * Every empty range hashes to -1, matching equals, which treats all of them as equal.
     */
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return Double.hashCode(this.next) + (Double.hashCode(this.start) * 31);
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean isEmpty() {
        // Written as a negated <= so that a NaN bound also makes the range empty.
        return !(this.start <= this.next);
    }

    @Override // kotlin.ranges.ClosedFloatingPointRange
    public final boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).doubleValue() <= ((Number) comparable2).doubleValue();
    }

    public final String toString() {
        double start = this.start;
        double end = this.next;
        StringBuilder sb = new StringBuilder();
        sb.append(start);
        sb.append("..");
        sb.append(end);
        return sb.toString();
    }
}
