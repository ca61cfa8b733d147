/*
 * Single shared ObjectEncoder for an mlkit vision inference log event. Its static initializer
 * passes a field descriptor builder for inferenceCommonLogEvent through EncoderFieldHelper with
 * the positions 1, 2 and 3 and the names imageInfo and detectorOptions.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzkm;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEncoder implements ObjectEncoder
{
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static
    {
        EncoderFieldHelper.visionLastField(3, EncoderFieldHelper.visionFieldThenNext(2, EncoderFieldHelper.visionFieldThenNext(1,
            FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object value, Object encoderContext)
    {
        zzkm event = (zzkm) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
