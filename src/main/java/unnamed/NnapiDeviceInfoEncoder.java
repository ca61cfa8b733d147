/*
 * Singleton ObjectEncoder for zzrf values. Its static block chains EncoderFieldHelper calls over
 * four field names, and encode casts its arguments and then throws.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzrf;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class NnapiDeviceInfoEncoder implements ObjectEncoder {
    public static final NnapiDeviceInfoEncoder INSTANCE = new NnapiDeviceInfoEncoder();

    static {
        // The innermost call runs first. The name builder is passed with 1 and type, then with 2
        // and version, then with 3 and featureLevel, and commonLastField receives 4.
        EncoderFieldHelper.commonLastField(4, EncoderFieldHelper.commonFieldThenNext(3, EncoderFieldHelper.commonFieldThenNext(2, EncoderFieldHelper.commonFieldThenNext(1, FieldDescriptor.builder("name"), "type"), "version"), "featureLevel"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzrf fails here with a ClassCastException before the throw is
        // reached.
        zzrf modelInfo = (zzrf) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
