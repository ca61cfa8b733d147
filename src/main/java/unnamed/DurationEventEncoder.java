/*
 * Firebase ObjectEncoder for zzjk values, shared as a single INSTANCE, whose static block
 * describes the fields errorCode and durationMs.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzjk;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DurationEventEncoder implements ObjectEncoder {
  public static final DurationEventEncoder INSTANCE = new DurationEventEncoder();

  static {
    // The inner call pairs 1 with the errorCode builder and the name durationMs;
    // visionLastField(2) then closes the chain.
    EncoderFieldHelper.visionLastField(2,
            EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("errorCode"), "durationMs"));
  }

  @Override
  public void encode(Object obj, Object contextObject) {
    zzjk represent = (zzjk) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) contextObject;
    throw null;
  }
}
