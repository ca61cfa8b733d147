/*
 * Firebase ObjectEncoder for zzfx values, reached through the shared INSTANCE singleton. On class
 * load, the static block chains EncoderFieldHelper calls that pair 1 with logEventKey, 2 with
 * eventCount and 3 with inferenceDurationStats.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfx;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AggregatedDocumentCroppingEventEncoder implements ObjectEncoder {
    static {
        EncoderFieldHelper.barcodeLastField(3, EncoderFieldHelper.barcodeFieldThenNext(2, EncoderFieldHelper.barcodeFieldThenNext(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    /**
     * Holds no per-call state, so one shared instance serves every caller.
     */
    public static final AggregatedDocumentCroppingEventEncoder INSTANCE = new AggregatedDocumentCroppingEventEncoder();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        zzfx value = (zzfx) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
