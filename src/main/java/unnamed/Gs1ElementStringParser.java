/*
 * Builds a GS1 element string from an expanded barcode's bit data, using fixed bit positions that
 * depend on variant. Variants 0 and 1 emit the GTIN and then an AI 392x or 393x followed by a
 * general-purpose field. Any other variant emits (01), the GTIN, and everything that decodes from
 * bit 48 onward.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class Gs1ElementStringParser extends Gs1Decoder {

    public final int variant;

    public Gs1ElementStringParser(int variant, BitArray information) {
        super(information);
        this.variant = variant;
    }

    @Override
    public final String parseInformation() throws FormatException, NotFoundException {
        switch (this.variant) {
            case 0:
                // The GTIN starts at bit 8 and the next field starts at bit 48, so the GTIN takes
                // 40 bits; any shorter input is rejected as not found.
                if (getInformation().getSize() < 48) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    StringBuilder buf = new StringBuilder();

                    appendGtin(buf, 8);

                    // The two bits at 48 give the last AI digit, 0 to 3; for example, a value of 2
                    // gives "(3922)".
                    int lastAIdigit = GeneralFieldUtil.readNumber(48, 2, getGeneralDecoder().bits);

                    buf.append("(392").append(lastAIdigit).append(')');

                    // The general-purpose field starts at bit 50, right after the two-bit digit.
                    return buf.append(getGeneralDecoder().decodeField(50, null).text).toString();
                }
            case 1:
                if (getInformation().getSize() < 48) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    StringBuilder buf = new StringBuilder();

                    appendGtin(buf, 8);

                    int lastAIdigit = GeneralFieldUtil.readNumber(48, 2, getGeneralDecoder().bits);
                    buf.append("(393");

                    buf.append(lastAIdigit).append(')');

                    // The 10 bits at 50 are padded to three digits: 7 fails both division checks
                    // and becomes 007, and 42 fails only the first check and becomes 042.
                    int firstThreeDigits = GeneralFieldUtil.readNumber(50, 10, getGeneralDecoder().bits);
                    if (firstThreeDigits / 100 == 0) {
                        buf.append('0');
                    }
                    if (firstThreeDigits / 10 == 0) {
                        buf.append('0');
                    }
                    buf.append(firstThreeDigits);

                    // The general-purpose data follows at bit 60, after the 10-bit number.
                    return buf.append(getGeneralDecoder().decodeField(60, null).text).toString();
                }
            default:
                StringBuilder buf = new StringBuilder();
                buf.append("(01)");
                int initialGtinPosition = buf.length();
                // Here the first GTIN digit sits in the 4 bits at position 4. The remaining digits
                // are read from bit 8, and the offset where the digits start in the buffer is
                // passed along.
                buf.append(GeneralFieldUtil.readNumber(4, 4, getGeneralDecoder().bits));

                appendGtinDigits(buf, 8, initialGtinPosition);

                return getGeneralDecoder().decodeAll(buf, 48);
        }
    }
}
