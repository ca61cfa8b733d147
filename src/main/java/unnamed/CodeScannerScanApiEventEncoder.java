/*
 * Provides one shared encoder instance for code scanner scan events, whose static setup pairs the
 * field names supportedFormats, durationMs, errorCode and allowManualInput with the numbers 1 to
 * 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzlg;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class CodeScannerScanApiEventEncoder implements ObjectEncoder {

    public static final CodeScannerScanApiEventEncoder INSTANCE;
    static {
        INSTANCE = new CodeScannerScanApiEventEncoder();
        // Read the calls from the inside out: 1 belongs to the "supportedFormats" builder, and
        // each outer call adds the next number, up to 4.
        EncoderFieldHelper.commonLastField(4, EncoderFieldHelper.commonFieldThenNext(3, EncoderFieldHelper.commonFieldThenNext(2,
                EncoderFieldHelper.commonFieldThenNext(1, FieldDescriptor.builder("supportedFormats"), "durationMs"), "errorCode"),
            "allowManualInput"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzlg options = (zzlg) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
