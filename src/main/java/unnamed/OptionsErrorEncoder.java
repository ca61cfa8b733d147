package unnamed;

import com.google.android.gms.internal.mlkit_common.zzof;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Encoder for {@link zzof}; it describes the fields, but encoding itself always throws. */
public final class OptionsErrorEncoder implements ObjectEncoder {
  /**
   * One shared instance serves all callers, since the encoder keeps no state.
   */
  public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

  // Builds the descriptors for the options, errorCode and durationMs fields
  static {
    EncoderFieldHelper.commonLastField(3, EncoderFieldHelper.commonFieldThenNext(2, EncoderFieldHelper.commonFieldThenNext(1, FieldDescriptor.builder("options"), "errorCode"), "durationMs"));
  }

    @Override
    public final void encode(Object value, Object contextValue) {
        // A value that is not a zzof fails with ClassCastException.
        zzof options = (zzof) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextValue;
        throw null;
    }
}
