/*
 * A polynomial over a zxing GenericGF field, with coefficients stored highest degree first:
 * coefficients[0] is the leading term and the last element is the constant. The constructor trims
 * leading zeros, so the array begins with a nonzero value unless it is exactly {0}; this lets
 * isZero and getDegree look only at the array's head and length. Addition XORs aligned
 * coefficients, while multiplication, scaling and evaluation combine values through the field's c
 * method. When a factor is zero, the result is the field's c polynomial rather than a new
 * instance. Operations on two polynomials require both to use the same field.
 */
package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GenericGFPoly {
    public final GenericGF field;
    /**
     * Highest degree first. Never empty, and after construction it starts with a nonzero value
     * unless it is exactly {0}.
     */
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // An empty array goes to ActivityChooserLogger.throwInvalidArgument, and the throw null
        // after it keeps construction from continuing.
        if (coefficients.length == 0) {
            ActivityChooserLogger.throwInvalidArgument();
            throw null;
        }
        this.field = field;
        int length = coefficients.length;
        // Leading zero coefficients are dropped.
        if (length > 1 && coefficients[0] == 0) {
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            // All-zero input collapses to the single-element {0}. Example: {0,0,5,1} skips two
            // zeros and keeps {5,1}.
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - i];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        // The caller's array is stored as is, so later writes to it change this polynomial.
        this.coefficients = coefficients;
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GenericGF otherField = other.field;
        GenericGF genericGF = this.field;
        if (!genericGF.equals(otherField)) {
            ExceptionThrower.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] larger = other.coefficients;
            int[] smaller = this.coefficients;
            // The arrays are swapped so that larger is the longer one. Its extra high-order terms
            // are copied unchanged and the aligned low-order terms are XORed. Example: {1,2,3}
            // plus {4,5} gives {1, 2^4, 3^5} = {1,6,6}.
            if (smaller.length > larger.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // The constructor trims any leading zeros the XOR produced; for example, adding a
            // polynomial to itself yields {0}.
            return new GenericGFPoly(genericGF, sum);
        }
    }

    public final int evaluateAt(int i) {
        if (i == 0) {
            // At 0 every term but the constant vanishes.
            return getCoefficient(0);
        }
        int[] coefficients = this.coefficients;
        if (i == 1) {
            int length = coefficients.length;
            // At 1 every power of x is 1, so the value is the XOR of all coefficients.
            int result = 0;
            for (int j = 0; j < length; j++) {
                int coefficient = coefficients[j];
                GenericGF genericGF = GenericGF.AZTEC_DATA_12;
                result ^= coefficient;
            }
            return result;
        }
        int result = coefficients[0];
        int length = coefficients.length;
        for (int j = 1; j < length; j++) {
            // Horner's scheme from the leading term down: each step passes i and the running
            // result to the field's c, then XORs in the next coefficient.
            result = this.field.c(i, result) ^ coefficients[j];
        }
        return result;
    }

    public final int getCoefficient(int i) {
        int[] coefficients = this.coefficients;
        // Index i counts from the constant end, so getCoefficient(0) is the last array element.
        return coefficients[(coefficients.length - 1) - i];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Correct only because the constructor trims leading zeros.
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GenericGFPoly scale(int i) {
        GenericGF genericGF = this.field;
        if (i != 0) {
            if (i == 1) {
                // Scaling by 1 returns this same instance, not a copy.
                return this;
            }
            int[] coefficients = this.coefficients;
            int length = coefficients.length;
            int[] product = new int[length];
            for (int j = 0; j < length; j++) {
                product[j] = genericGF.c(coefficients[j], i);
            }
            return new GenericGFPoly(genericGF, product);
        }
        return genericGF.c;
    }

    public final GenericGFPoly multiply(GenericGFPoly other) {
        GenericGF otherField = other.field;
        GenericGF genericGF = this.field;
        if (genericGF.equals(otherField)) {
            if (!isZero() && !other.isZero()) {
                int[] coefficients = this.coefficients;
                int length = coefficients.length;
                int[] otherCoefficients = other.coefficients;
                int otherLength = otherCoefficients.length;
                // Operands of lengths m and n give m+n-1 terms; each pair of positions i and j
                // adds into position i+j, with XOR as the sum. Example: lengths 3 and 2 give 4
                // terms.
                int[] product = new int[(length + otherLength) - 1];
                for (int i = 0; i < length; i++) {
                    int coefficient = coefficients[i];
                    for (int j = 0; j < otherLength; j++) {
                        int index = i + j;
                        product[index] = product[index] ^ genericGF.c(coefficient, otherCoefficients[j]);
                    }
                }
                return new GenericGFPoly(genericGF, product);
            }
            return genericGF.c;
        }
        ExceptionThrower.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
        return null;
    }

    public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            GenericGF genericGF = this.field;
            if (coefficient != 0) {
                int[] coefficients = this.coefficients;
                int length = coefficients.length;
                // The extra degree slots stay zero at the low end, which shifts every term up by
                // degree; for example, {3,1} with degree 2 becomes four terms ending in two zeros.
                int[] product = new int[degree + length];
                for (int i = 0; i < length; i++) {
                    product[i] = genericGF.c(coefficients[i], coefficient);
                }
                return new GenericGFPoly(genericGF, product);
            }
            return genericGF.c;
        }
        // A negative degree goes to ActivityChooserLogger.throwInvalidArgument and returns null.
        ActivityChooserLogger.throwInvalidArgument();
        return null;
    }

    public final String toString() {
        // Terms are written from the highest degree down, skipping zero coefficients; a
        // coefficient of 1 is left implicit except on the constant term.
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GenericGF genericGF = this.field;
                    if (coefficient != 0) {
                        // The coefficient indexes the field's b array, and the value found prints
                        // as 1 when 0, as a when 1, and as a^ followed by the value otherwise.
                        int i = genericGF.b[coefficient];
                        if (i == 0) {
                            sb.append('1');
                        } else if (i == 1) {
                            sb.append('a');
                        } else {
                            sb.append("a^");
                            sb.append(i);
                        }
                    } else {
                        genericGF.getClass();
                        ActivityChooserLogger.throwInvalidArgument();
                        return null;
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
