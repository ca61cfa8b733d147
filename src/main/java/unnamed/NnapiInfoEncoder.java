/*
 * Builds two field descriptors, deviceInfos with tag 1 and errorInfo with tag 2, through the
 * shared helper when the class loads. encode casts its arguments to the event and context types.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzrg;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stateless encoder, shared through INSTANCE.
 */
public final class NnapiInfoEncoder implements ObjectEncoder {
    /**
     * Shared instance, created before the static block runs.
     */
    public static final NnapiInfoEncoder INSTANCE = new NnapiInfoEncoder();

    static {
        // The field descriptors are built once, when the class loads.
        EncoderFieldHelper.commonLastField(2, EncoderFieldHelper.commonFieldThenNext(1, FieldDescriptor.builder("deviceInfos"), "errorInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Throws ClassCastException if the value is of another type.
        zzrg errorInfo = (zzrg) value;
        // Throws ClassCastException if the context is of another type.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
