/*
 * Firebase ObjectEncoder for zzku values, shared as INSTANCE, whose static block declares the
 * fields inferenceCommonLogEvent, options and imageInfo.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzku;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceOptionsEncoder implements ObjectEncoder {
    public static final InferenceOptionsEncoder INSTANCE = new InferenceOptionsEncoder();

    static {
        // The chain starts from the inferenceCommonLogEvent builder, passes 1 with options and 2
        // with imageInfo, and ends with commonLastField(3).
        EncoderFieldHelper.commonLastField(3,
                EncoderFieldHelper.commonFieldThenNext(2,
                        EncoderFieldHelper.commonFieldThenNext(1,
                                FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    @Override
    public void encode(Object obj, Object contextObject) {
        zzku represent = (zzku) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
