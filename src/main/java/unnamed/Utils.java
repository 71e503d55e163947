package unnamed;

/**
 * Colour helpers of sRGB and CIE XYZ (IEC 61966-2-1, D65 white, components on a 0 to 100 scale).
 */
public final class Utils {
    /** Linear sRGB (0 to 100) to XYZ; the middle row gives the luminance Y. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    private Utils() {
    }

    /** An 8-bit sRGB component to linear light, 0 to 100. */
    public static float linearized(int component) {
        float normalized = component / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The opaque gray whose CIE lightness is lstar (0 to 100). */
    public static int argbFromLstar(float lstar) {
        float fy = (lstar + 16.0f) / 116.0f;
        // CIE L* inverted: Y is fy cubed above L* 8, linear (L* / 903.3) below.
        float y = lstar > 8.0f ? fy * fy * fy : lstar * 27.0f / 24389.0f;
        float encoded = y <= 0.0031308f ? y * 12.92f : 1.055f * (float) Math.pow(y, 1.0 / 2.4) - 0.055f;
        int component = Math.max(0, Math.min(255, Math.round(encoded * 255.0f)));
        return 0xff000000 | component << 16 | component << 8 | component;
    }
}
