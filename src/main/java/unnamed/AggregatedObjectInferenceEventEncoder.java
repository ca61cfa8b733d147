/*
 * Singleton Firebase ObjectEncoder whose static block registers three field descriptors through
 * chained EncoderFieldHelper calls, numbering "logEventKey" 1, "eventCount" 2 and
 * "inferenceDurationStats" 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzcj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AggregatedObjectInferenceEventEncoder implements ObjectEncoder {

  public static final AggregatedObjectInferenceEventEncoder INSTANCE = new AggregatedObjectInferenceEventEncoder();

  static {
    EncoderFieldHelper.commonLastField(3, EncoderFieldHelper.commonFieldThenNext(2, EncoderFieldHelper.commonFieldThenNext(1,
        FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
  }

  @Override
  public void encode(Object event, Object _context) {
    // The casts throw ClassCastException if encode gets an object other than zzcj or a
    // non-ObjectEncoderContext context.
    zzcj attrs = (zzcj) event;
    ObjectEncoderContext context = (ObjectEncoderContext) _context;
    throw null;
  }
}
