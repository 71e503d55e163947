package unnamed;

/**
 * A colour in the CAM16 colour appearance model (Li et al., 2017) and its CAM16-UCS coordinates.
 */
public final class Cam16Color {
    /** Hue angle h in degrees, 0 to 360. */
    public final float hue;
    /** Chroma C. */
    public final float chroma;
    /** Lightness J, 0 to 100. */
    public final float lightness;
    /** CAM16-UCS coordinates J*, a* and b*, in which Euclidean distance is colour difference. */
    public final float jstar;
    public final float astar;
    public final float bstar;

    private Cam16Color(double hue, double chroma, double lightness, double colorfulness) {
        this.hue = (float) hue;
        this.chroma = (float) chroma;
        this.lightness = (float) lightness;
        double mstar = Math.log1p(0.0228 * colorfulness) / 0.0228;
        double hueRadians = Math.toRadians(hue);
        this.jstar = (float) (1.7 * lightness / (1.0 + 0.007 * lightness));
        this.astar = (float) (mstar * Math.cos(hueRadians));
        this.bstar = (float) (mstar * Math.sin(hueRadians));
    }

    /** XYZ (0 to 100) to the CAM16 cone space RGB (the M16 matrix). */
    static double[] cone(double x, double y, double z) {
        return new double[]{
                0.401288 * x + 0.650173 * y - 0.051461 * z,
                -0.250268 * x + 1.204414 * y + 0.045854 * z,
                -0.002079 * x + 0.048952 * y + 0.953127 * z};
    }

    /** The appearance of an sRGB colour (its alpha left out) under the default conditions. */
    public static Cam16Color fromColor(int argb) {
        CamViewingConditions vc = CamViewingConditions.DEFAULT;
        float[][] m = Utils.SRGB_TO_XYZ;
        float r = Utils.linearized(argb >> 16 & 0xff);
        float g = Utils.linearized(argb >> 8 & 0xff);
        float b = Utils.linearized(argb & 0xff);
        double[] cone = cone(m[0][0] * r + m[0][1] * g + m[0][2] * b,
                m[1][0] * r + m[1][1] * g + m[1][2] * b,
                m[2][0] * r + m[2][1] * g + m[2][2] * b);
        double[] adapted = new double[3];
        for (int i = 0; i < 3; i++) {
            double scaled = vc.rgbD[i] * cone[i];
            double factor = Math.pow(vc.fl * Math.abs(scaled) / 100.0, 0.42);
            adapted[i] = Math.signum(scaled) * 400.0 * factor / (factor + 27.13);
        }
        double a = (11.0 * adapted[0] - 12.0 * adapted[1] + adapted[2]) / 11.0;
        double bb = (adapted[0] + adapted[1] - 2.0 * adapted[2]) / 9.0;
        double u = (20.0 * adapted[0] + 20.0 * adapted[1] + 21.0 * adapted[2]) / 20.0;
        double p2 = (40.0 * adapted[0] + 20.0 * adapted[1] + adapted[2]) / 20.0;
        double hue = Math.toDegrees(Math.atan2(bb, a));
        if (hue < 0.0) {
            hue += 360.0;
        } else if (hue >= 360.0) {
            hue -= 360.0;
        }
        double j = 100.0 * Math.pow(p2 * vc.nbb / vc.aw, vc.c * vc.z);
        double huePrime = hue < 20.14 ? hue + 360.0 : hue;
        double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        double p1 = 50000.0 / 13.0 * eHue * vc.nc * vc.ncb;
        double t = p1 * Math.hypot(a, bb) / (u + 0.305);
        double alpha = Math.pow(t, 0.9) * Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73);
        double chroma = alpha * Math.sqrt(j / 100.0);
        return new Cam16Color(hue, chroma, j, chroma * vc.flRoot);
    }

    /** The colour of lightness J, chroma C and hue h (degrees) under the default conditions. */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        return new Cam16Color(hue, chroma, lightness, chroma * CamViewingConditions.DEFAULT.flRoot);
    }

    /** The sRGB colour (opaque, clipped to the gamut) that shows this appearance under vc. */
    public int viewed(CamViewingConditions vc) {
        double alpha = chroma == 0.0f || lightness == 0.0f ? 0.0 : chroma / Math.sqrt(lightness / 100.0);
        double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hueRadians = Math.toRadians(hue);
        double eHue = 0.25 * (Math.cos(hueRadians + 2.0) + 3.8);
        double ac = vc.aw * Math.pow(lightness / 100.0, 1.0 / vc.c / vc.z);
        double p1 = eHue * (50000.0 / 13.0) * vc.nc * vc.ncb;
        double p2 = ac / vc.nbb;
        double sin = Math.sin(hueRadians);
        double cos = Math.cos(hueRadians);
        double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11.0 * t * cos + 108.0 * t * sin);
        double a = gamma * cos;
        double b = gamma * sin;
        double[] adapted = {
                (460.0 * p2 + 451.0 * a + 288.0 * b) / 1403.0,
                (460.0 * p2 - 891.0 * a - 261.0 * b) / 1403.0,
                (460.0 * p2 - 220.0 * a - 6300.0 * b) / 1403.0};
        double[] cone = new double[3];
        for (int i = 0; i < 3; i++) {
            double magnitude = Math.abs(adapted[i]);
            double base = Math.max(0.0, 27.13 * magnitude / (400.0 - magnitude));
            cone[i] = Math.signum(adapted[i]) * (100.0 / vc.fl) * Math.pow(base, 1.0 / 0.42) / vc.rgbD[i];
        }
        // The inverse of M16, back to XYZ, then XYZ to linear sRGB.
        double x = 1.86206786 * cone[0] - 1.01125463 * cone[1] + 0.14918677 * cone[2];
        double y = 0.38752654 * cone[0] + 0.62144744 * cone[1] - 0.00897398 * cone[2];
        double z = -0.01584150 * cone[0] - 0.03412294 * cone[1] + 1.04996444 * cone[2];
        int r = encode(3.2413774792388685 * x - 1.5376652402851851 * y - 0.49885366846268053 * z);
        int g = encode(-0.9691452513005321 * x + 1.8758853451067872 * y + 0.04156585616912061 * z);
        int bl = encode(0.05562093689691305 * x - 0.20395524564742123 * y + 1.0571799111220335 * z);
        return 0xff000000 | r << 16 | g << 8 | bl;
    }

    /** Linear light (0 to 100) to an 8-bit sRGB component, clipped to 0..255. */
    private static int encode(double linear) {
        double normalized = linear / 100.0;
        double encoded = normalized <= 0.0031308 ? normalized * 12.92
                : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        return (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
    }
}
