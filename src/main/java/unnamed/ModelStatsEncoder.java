package unnamed;

import com.google.android.gms.internal.mlkit_common.zzcp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelStatsEncoder implements ObjectEncoder {
  
  public static final ModelStatsEncoder INSTANCE = new ModelStatsEncoder();

  static {
    // Uses the same three fields and numbering as AggregatedObjectInferenceEventEncoder. Keep the two in step if
    // either changes.
    EncoderFieldHelper.commonLastField(3, EncoderFieldHelper.commonFieldThenNext(2, EncoderFieldHelper.commonFieldThenNext(1,
        FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
  }

  @Override
  public void encode(Object event, Object _context) {
    // Any other event type fails here with ClassCastException.
    zzcp attrs = (zzcp) event;
    ObjectEncoderContext context = (ObjectEncoderContext) _context;
    throw null;
  }
}
