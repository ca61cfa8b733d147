/*
 * Firebase ObjectEncoder for zzkg values, shared as INSTANCE, whose static block describes the
 * fields detectorOptions and errorCode.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzkg;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ObjectCreateEventEncoder implements ObjectEncoder {
  public static final ObjectCreateEventEncoder INSTANCE = new ObjectCreateEventEncoder();

  static {
    // The inner call pairs 1 with the detectorOptions builder and the name errorCode, and
    // visionLastField(2) closes the chain.
    EncoderFieldHelper.visionLastField(2,
            EncoderFieldHelper.visionFieldThenNext(1,
                    FieldDescriptor.builder("detectorOptions"), "errorCode"));
  }

  @Override
  public void encode(Object obj, Object contextObject) {
    zzkg represent = (zzkg) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) contextObject;
    throw null;
  }
}
