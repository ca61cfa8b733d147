package unnamed;

import com.google.android.gms.internal.mlkit_common.zzmq;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Provides a single shared encoder instance for capture option events, whose static setup pairs
 * the field names options, latencyMs, burstCount, estimatedCaptureLatencyMs and errorCode with
 * numbers 1 to 5.
 */
public final class CaptureOptionsEncoder implements ObjectEncoder {

    public static final CaptureOptionsEncoder INSTANCE;
    static {
        INSTANCE = new CaptureOptionsEncoder();
        // Read the nested helper calls from the inside out: 1 goes with the builder for "options",
        // and each outer call pairs the next number with the result of the call inside it, ending
        // at 5 for the outermost.
        EncoderFieldHelper.commonLastField(5, EncoderFieldHelper.commonFieldThenNext(4, EncoderFieldHelper.commonFieldThenNext(3,
                EncoderFieldHelper.commonFieldThenNext(2, EncoderFieldHelper.commonFieldThenNext(1, FieldDescriptor.builder("options"),
                        "latencyMs"), "burstCount"), "estimatedCaptureLatencyMs"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzmq options = (zzmq) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
