/*
 * Firebase ObjectEncoder for zzjv values, shared as INSTANCE, describing five fields:
 * inferenceCommonLogEvent, options, imageInfo, labelCount and highestConfidence.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzjv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LabelEventEncoder implements ObjectEncoder {
  public static final LabelEventEncoder INSTANCE = new LabelEventEncoder();

  static {
    // Read from the innermost call outward: the inferenceCommonLogEvent builder with 1 and
    // options, then 2 with imageInfo, 3 with labelCount and 4 with highestConfidence, and
    // visionLastField(5) closes the chain.
    EncoderFieldHelper.visionLastField(5,
            EncoderFieldHelper.visionFieldThenNext(4,
                    EncoderFieldHelper.visionFieldThenNext(3,
                            EncoderFieldHelper.visionFieldThenNext(2,
                                    EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"), "labelCount"), "highestConfidence"));
  }

  @Override
  public void encode(Object obj, Object contextObject) {
    zzjv represent = (zzjv) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) contextObject;
    throw null;
  }
}
