/*
 * Singleton Firebase ObjectEncoder for a vision event. Its static block registers two descriptors
 * through EncoderFieldHelper's vision helpers: "options" as 1 and "errorCode" as 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzhv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class CustomModelCreateEventEncoder implements ObjectEncoder { 

  public static final CustomModelCreateEventEncoder INSTANCE = new CustomModelCreateEventEncoder();

  static {
    EncoderFieldHelper.visionLastField(2, EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("options"), "errorCode"));
  }

  @Override
  public void encode(Object event, Object _context) {
    // A ClassCastException is thrown here for any event that is not zzhv.
    zzhv attrs = (zzhv) event;
    ObjectEncoderContext context = (ObjectEncoderContext) _context;
    throw null;
  }
}
