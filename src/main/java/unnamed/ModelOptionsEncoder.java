package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzjy;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Provides one shared encoder instance for model option events, whose static setup pairs the field
 * names options and errorCode with the numbers 1 and 2.
 */
public final class ModelOptionsEncoder implements ObjectEncoder {

    public static final ModelOptionsEncoder INSTANCE;
    static {
        INSTANCE = new ModelOptionsEncoder();
        // The inner call pairs 1 with the "options" builder, and the outer call pairs 2 with the
        // result.
        EncoderFieldHelper.visionLastField(2, EncoderFieldHelper.visionFieldThenNext(1,
                FieldDescriptor.builder("options"),"errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzjy options = (zzjy) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
