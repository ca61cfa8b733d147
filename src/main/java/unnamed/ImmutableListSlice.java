/*
 * A read-only view of a contiguous run of another zzag list. It stores the source with an offset
 * and a length, shifts every index by the offset, and returns the source's e() result as its own.
 */
package unnamed;

import com.google.android.gms.internal.common.zzag;
import com.google.android.gms.internal.common.zzs;

public final class ImmutableListSlice extends zzag {
    public final zzag source;
    public final transient int offset;
    public final transient int length;

    public ImmutableListSlice(final zzag source, final int offset, final int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int b() {
        // Equals c() plus length. For example, source.c() 2, offset 3 and length 4 give c() 5 and
        // b() 9.
        return this.source.c() + this.offset + this.length;
    }

    @Override
    public final int c() {
        return this.source.c() + this.offset;
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final Object[] e() {
        return this.source.e();
    }

    @Override
    public final Object get(final int n) {
        zzs.zza(n, this.length, "index");
        // n is passed with length to zzs.zza before the shift. With offset 3, get(1) reads source
        // index 4.
        return this.source.get(n + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final zzag subList(final int n, final int n2) {
        zzs.zzc(n, n2, this.length);
        // The sub-slice is taken from the source itself with shifted bounds, so this slice does
        // not wrap it. With offset 3, subList(1, 3) becomes source.subList(4, 6).
        return this.source.subList(n + this.offset, n2 + this.offset);
    }
}
