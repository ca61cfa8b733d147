/*
 * Supplies a single shared Firebase ObjectEncoder instance whose static initializer chains
 * EncoderFieldHelper calls for three numbered fields, "maxLabels", "confidenceThreshold" and
 * "customLocalModelOptions". encode casts its two arguments to zzjx and ObjectEncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzjx;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BarcodeOptionsEncoder implements ObjectEncoder {
	/**
	 * One shared instance; the class holds no per-instance state.
	 */
	public static final BarcodeOptionsEncoder INSTANCE = new BarcodeOptionsEncoder();

	  static {
	      // The calls nest inside out: the builder for "maxLabels" goes in with tag 1, and tags 2
	      // and 3 follow.
	      EncoderFieldHelper.visionLastField(3, EncoderFieldHelper.visionFieldThenNext(2, 
	          EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("maxLabels"), "confidenceThreshold"), 
	          "customLocalModelOptions"));
	  }

	  @Override
	  public final void encode(Object paramObject1, Object paramObject2) {
	    zzjx options = (zzjx)paramObject1;
	    ObjectEncoderContext paramObjectEncoderContext = 
	      (ObjectEncoderContext)paramObject2;
	    throw null;
	  }

}
