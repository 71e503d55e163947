package unnamed;

/**
 * The viewing conditions of the CAM16 colour appearance model (Li et al., 2017), with the values
 * that depend only on them worked out once.
 */
public final class CamViewingConditions {
    /**
     * sRGB's D65 white, an adapting luminance of 200/pi times the Y of L* 50 (about 11.7 cd/m2),
     * a background of L* 50 and an average surround.
     */
    public static final CamViewingConditions DEFAULT = new CamViewingConditions(
            new float[]{95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * Math.pow(66.0 / 116.0, 3.0)), 50.0f, 2.0f);

    /** Background induction n = Yb / Yw. */
    public final float n;
    /** Achromatic response of the white. */
    public final float aw;
    /** Brightness and chromatic background induction factors. */
    public final float nbb;
    public final float ncb;
    /** Impact of the surround c and chromatic induction factor nc. */
    public final float c;
    public final float nc;
    /** Per-channel degree-of-adaptation factors of the CAM16 cone responses. */
    public final float[] rgbD;
    /** Luminance adaptation factor fl and its fourth root. */
    public final float fl;
    public final float flRoot;
    /** Base exponent z of the lightness J. */
    public final float z;

    /**
     * whitePoint in XYZ (0 to 100), adaptingLuminance in cd/m2, backgroundLstar the L* of the
     * background, surround 0 (dark) to 2 (average).
     */
    public CamViewingConditions(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround) {
        double[] white = Cam16Color.cone(whitePoint[0], whitePoint[1], whitePoint[2]);
        double f = 0.8 + surround / 10.0;
        double cValue = f >= 0.9 ? 0.59 + (0.69 - 0.59) * ((f - 0.9) * 10.0)
                : 0.525 + (0.59 - 0.525) * ((f - 0.8) * 10.0);
        double d = f * (1.0 - 1.0 / 3.6 * Math.exp((-adaptingLuminance - 42.0) / 92.0));
        d = Math.max(0.0, Math.min(1.0, d));
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        double flValue = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        double fy = (backgroundLstar + 16.0) / 116.0;
        double backgroundY = backgroundLstar > 8.0 ? fy * fy * fy * 100.0 : backgroundLstar * 2700.0 / 24389.0;
        double nValue = backgroundY / whitePoint[1];
        double nbbValue = 0.725 / Math.pow(nValue, 0.2);
        float[] dFactors = new float[3];
        double[] whiteAdapted = new double[3];
        for (int i = 0; i < 3; i++) {
            dFactors[i] = (float) (d * (100.0 / white[i]) + 1.0 - d);
            double factor = Math.pow(flValue * dFactors[i] * white[i] / 100.0, 0.42);
            whiteAdapted[i] = 400.0 * factor / (factor + 27.13);
        }
        this.n = (float) nValue;
        this.aw = (float) ((2.0 * whiteAdapted[0] + whiteAdapted[1] + 0.05 * whiteAdapted[2]) * nbbValue);
        this.nbb = (float) nbbValue;
        this.ncb = (float) nbbValue;
        this.c = (float) cValue;
        this.nc = (float) f;
        this.rgbD = dFactors;
        this.fl = (float) flValue;
        this.flRoot = (float) Math.pow(flValue, 0.25);
        this.z = (float) (1.48 + Math.sqrt(nValue));
    }
}
