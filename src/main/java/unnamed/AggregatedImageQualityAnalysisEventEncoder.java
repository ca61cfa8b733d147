package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzgn;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Encoder for {@link zzgn}; it describes the fields, but encoding itself always throws. */
public final class AggregatedImageQualityAnalysisEventEncoder implements ObjectEncoder {
  /**
   * One shared instance serves all callers, since the encoder keeps no state.
   */
  public static final AggregatedImageQualityAnalysisEventEncoder INSTANCE = new AggregatedImageQualityAnalysisEventEncoder();

  // Builds the descriptors for the logEventKey, eventCount and inferenceDurationStats fields
  static {
    EncoderFieldHelper.barcodeLastField(3, EncoderFieldHelper.barcodeFieldThenNext(2, EncoderFieldHelper.barcodeFieldThenNext(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
  }

    @Override
    public final void encode(Object value, Object contextValue) {
        // A value that is not a zzgn fails with ClassCastException.
        zzgn stats = (zzgn) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextValue;
        throw null;
    }
}
