/*
 * Provides one shared ObjectEncoder for zzlr values, whose static initializer registers
 * descriptors numbered 1 to 3 through EncoderFieldHelper. encode writes nothing to the context and
 * ends in throw null, which raises NullPointerException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzlr;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SampleMetricsEncoder implements ObjectEncoder {
  public static final SampleMetricsEncoder INSTANCE = new SampleMetricsEncoder();

  // Builds the descriptors for the numSamples, errorCode and metricResults fields
  static {
    EncoderFieldHelper.visionLastField(3, EncoderFieldHelper.visionFieldThenNext(2, EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("numSamples"), "errorCode"), "metricResults"));
  }

    @Override
    public final void encode(Object value, Object contextValue) {
        zzlr metrics = (zzlr) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextValue;
        // The casts run first, so a wrong value or context type fails with ClassCastException
        // before this throw.
        throw null;
    }
}
