/*
 * A Firebase ObjectEncoder for zzly values, exposed as a single shared instance. While the class
 * loads, the field names options, eventType and errorCode are passed with the numbers 1, 2 and 3
 * to EncoderFieldHelper, and each call's result is chained into the next.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzly;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEventEncoder implements ObjectEncoder {
   /**
    * The class has no instance fields, so one instance serves every caller.
    */
   public static final LogEventEncoder INSTANCE = new LogEventEncoder();

   static {
      EncoderFieldHelper.commonLastField(3, EncoderFieldHelper.commonFieldThenNext(2, EncoderFieldHelper.commonFieldThenNext(1, FieldDescriptor.builder("options"), "eventType"), "errorCode"));
   }

   @Override
   public void encode(Object value, Object encoderContext) {
      zzly event = (zzly) value;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      throw null;
   }
}
