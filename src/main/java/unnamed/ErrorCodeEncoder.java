/*
 * Singleton ObjectEncoder for zzma values. Its static block hands a descriptor builder named
 * errorCode, with field number 1, to EncoderFieldHelper, and encode casts its arguments and then
 * throws.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzma;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Passes field number 1 and the "errorCode" builder to EncoderFieldHelper.
        EncoderFieldHelper.commonLastField(1, FieldDescriptor.builder("errorCode"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzma fails here with a ClassCastException before the throw is
        // reached.
        zzma errorInfo = (zzma) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
