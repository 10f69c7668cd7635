/*
 * Converts between 32-bit floats and IEEE 754 half-precision bits held in a short, working bit by
 * bit without lookup tables. floatToHalf rebiases the exponent and rounds the dropped mantissa
 * bits; it maps overflow to infinity and tiny values to subnormals or zero. halfToFloat reverses
 * the mapping and builds subnormals by a float subtraction against HALF_BIAS.
 */
package unnamed;

public final class HalfFloat implements Comparable<HalfFloat> {
    public static final Marker INSTANCE = new Marker();
    public static final float HALF_BIAS;

    static {
        floatToHalf(1.0f);
        floatToHalf(-1.0f);
        HALF_BIAS = Float.intBitsToFloat(1056964608);
    }

    public static short floatToHalf(float value) {
        INSTANCE.getClass();
        int bits = Float.floatToRawIntBits(value);
        int sign = bits >>> 31;
        int exponent = bits >>> 23 & 0xff;
        int mantissa = 0x7fffff & bits;
        int outExponent = 31;
        int outMantissa = 0;
        int result;
        // An all-ones exponent means infinity or NaN; a NaN keeps only the quiet bit, 512, so any
        // payload is dropped.
        if (exponent == 255) {
            // Infinity or NaN
            if (mantissa != 0) {
                outMantissa = 512;
            }
            result = sign << 15 | outExponent << 10 | outMantissa;
        } else {
            // 112 is the float bias 127 minus the half bias 15; for example, 1.0f has exponent
            // 127, which becomes 15 and gives 0x3C00.
            exponent -= 112;
            if (exponent >= 31) {
                outExponent = 31;
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else if (exponent <= 0) {
                // Subnormal result, or zero when too small
                if (exponent >= -10) {
                    // Restores the implicit leading 1 and shifts the value into subnormal
                    // position; below -10 every bit would be shifted out, so the result stays a
                    // signed zero.
                    int shifted = (0x800000 | mantissa) >> 1 - exponent;
                    outMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                }
                outExponent = 0;
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else {
                outMantissa = mantissa >> 13;
                // Bit 12 is the highest dropped bit; adding 1 rounds half up and can carry into
                // the exponent, as far as infinity.
                if ((bits & 0x1000) != 0) {
                    result = (exponent << 10 | outMantissa) + 1 | sign << 15;
                } else {
                    outExponent = exponent;
                    result = sign << 15 | outExponent << 10 | outMantissa;
                }
            }
        }
        return (short) result;
    }

    public static final float halfToFloat(short half) {
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                // Subnormal half
                float subnormal = Float.intBitsToFloat(mantissa + 1056964608) - HALF_BIAS;
                return sign != 0 ? -subnormal : subnormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                outMantissa = outMantissa != 0 ? outMantissa | 0x400000 : outMantissa;
                exponent = 255;
            } else {
                exponent += 112;
            }
        }
        // The half's sign at bit 15 moves to float bit 31 through the shift by 16.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    public static final class Marker {
    }

    @Override // java.lang.Comparable
    public final int compareTo(HalfFloat halfFloat) {
        return Float.compare(0.0f, 0.0f);
    }
}
