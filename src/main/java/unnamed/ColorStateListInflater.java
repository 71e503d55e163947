/*
 * Builds a ColorStateList from color state list XML. createFromXml skips ahead to the first start
 * tag and passes the parser to createFromXmlInner, which requires a selector root and reads each
 * item one level below it. For each item it resolves the color, following a nested state list
 * resource to that list's default color. It then applies an optional alpha multiplier and an
 * optional L* target, and turns the item's other attributes into a signed state spec. Colors and
 * specs are collected in two parallel arrays that grow together, then copied to exact-size arrays.
 * Resource lookups reuse one TypedValue per thread.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread. It is created on first use in createFromXmlInner and reused
     * for later resource lookups on the same thread, so a lookup does not allocate a new value
     * each time.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal<>();

    /**
     * The attribute set wraps this same parser, so it always describes the tag the parser is on.
     * Prolog and whitespace events are skipped, and a document that ends before any start tag
     * throws.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        int next;
        do {
            next = parser.next();
            if (next == XmlPullParser.START_TAG) break;
        } while (next != XmlPullParser.END_DOCUMENT);
        if (next == XmlPullParser.START_TAG) return createFromXmlInner(resources, parser, attributeSet, theme);
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * The parser must be on the root tag, and any root other than selector throws. Entries keep
     * their XML order, which matters because a ColorStateList answers with the first spec that
     * matches.
     */
    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Both arrays start with room for 20 items and are grown together further down when more
        // items arrive.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        String name = parser.getName();
        if (name.equals("selector")) {
            int depth;
            // Items are recognised only one level below the selector, so start tags nested deeper
            // are skipped.
            int innerDepth = parser.getDepth() + 1;
            int count = 0;

            do {
                int eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) break;
                depth = parser.getDepth();
                // An end tag above item depth closes the selector and ends the loop.
                if (depth < innerDepth && eventType == XmlPullParser.END_TAG) break;
                if (eventType == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                    int[] itemAttrs = StyleableAttrs.COLOR_STATE_LIST_ITEM;
                    // Without a theme, attributes are read from resources alone, so theme
                    // attribute references in the item are not resolved.
                    TypedArray typedArray = theme == null ? r.obtainAttributes(attrs, itemAttrs)
                            : theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                    // Index 0 of the styleable is the color, and -1 means the attribute is not a
                    // resource reference.
                    int resourceId = typedArray.getResourceId(0, -1);
                    // Magenta is the fallback when the item supplies no color.
                    int color = Color.MAGENTA;
                    if (resourceId != -1) {
                        ThreadLocal threadLocal = typedValueCache;
                        TypedValue typedValue = (TypedValue) threadLocal.get();
                        if (typedValue == null) {
                            typedValue = new TypedValue();
                            threadLocal.set(typedValue);
                        }
                        // Passing true follows references, so the type read next is the type of
                        // the final resource.
                        r.getValue(resourceId, typedValue, true);
                        int type = typedValue.type;
                        // A resource type outside the color ints is read as a nested color state
                        // list, and its default color is used.
                        if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                            try {
                                // The referenced XML is inflated recursively. If that fails for
                                // any reason, the attribute's plain color value is used instead.
                                color = createFromXml(r, r.getXml(resourceId), theme).getDefaultColor();
                            } catch (Exception ex) {
                                color = typedArray.getColor(0, color);
                            }
                        } else {
                            color = typedArray.getColor(0, color);
                        }
                    } else {
                        color = typedArray.getColor(0, color);
                    }
                    // The alpha multiplier is read from index 1, or from index 3 if index 1 is
                    // absent; 1.0 leaves alpha unchanged.
                    float alphaMod = 1.0f;
                    if (typedArray.hasValue(1)) {
                        alphaMod = typedArray.getFloat(1, 1.0f);
                    } else if (typedArray.hasValue(3)) {
                        alphaMod = typedArray.getFloat(3, 1.0f);
                    }
                    float lStar = -1.0f;
                    // From Android S on, index 2 is used when present; otherwise index 4 is read,
                    // and -1 means no L* target.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && typedArray.hasValue(2)) {
                        lStar = typedArray.getFloat(2, -1.0f);
                    } else {
                        lStar = typedArray.getFloat(4, -1.0f);
                    }
                    // Every read from the TypedArray happens before it is recycled, so it must not
                    // be touched after this line.
                    typedArray.recycle();
                    int stateCount = 0;
                    // Sized to the total attribute count as an upper bound; only the first
                    // stateCount slots are kept.
                    int[] stateSpec = new int[attrs.getAttributeCount()];
                    int index = 0;

                    // Every attribute except the color and alpha ones is a state of the item
                    do {
                        if (index >= stateSpec.length) break;
                        int attr = attrs.getAttributeNameResource(index);
                        // Each remaining attribute id becomes a state: it stays positive when the
                        // attribute is true and is negated when false, which StateSet reads as
                        // "state must be off". For example, state_pressed="false" is stored as
                        // minus the state_pressed id.
                        if (attr != android.R.attr.color && attr != android.R.attr.alpha && attr != R.attr.alpha && attr != R.attr.lStar) {
                            int nextCount = stateCount + 1;
                            if (!attrs.getAttributeBooleanValue(index, false)) {
                                attr = -attr;
                            }
                            stateSpec[stateCount] = attr;
                            stateCount = nextCount;
                        }
                        index++;
                    } while (true);
                    // Keeps the first stateCount entries. An item with no states gets an empty
                    // spec, which matches any state.
                    int[] trimmedStates = StateSet.trimStateSet(stateSpec, stateCount);
                    // An L* target is applied only when it lies within 0 to 100.
                    boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                    if (alphaMod != 1.0f || hasLStar) {
                        int alpha = Color.alpha(color);
                        // Alpha times the multiplier is rounded to nearest and clamped to 0..255.
                        // Example: alpha 255 with multiplier 0.5 gives (int)(127.5 + 0.5) = 128.
                        int scaled = (int) ((((float) alpha) * alphaMod) + 0.5f);
                        int maxAlpha = 255;
                        if (scaled < 0) {
                            alpha = 0;
                        } else if (scaled <= 255) {
                            alpha = scaled;
                        } else {
                            alpha = maxAlpha;
                        }
                        // Move the color to the requested L* keeping its hue, searching for the closest chroma
                        lStarBlock:
                        if (hasLStar) {
                            // The original hue is kept. Chroma below 1, or an L* that rounds to 0
                            // or 100, skips the search and uses the gray that has the target L*.
                            Cam16Color baseCam = Cam16Color.fromColor(color);
                            float baseHue = baseCam.hue;
                            float highChroma = baseCam.chroma;
                            CamViewingConditions conditions = CamViewingConditions.DEFAULT;
                            if (!(highChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float hue;
                                // Clamps the hue into 0..360.
                                if (baseHue < 0.0f) {
                                    hue = 0.0f;
                                } else {
                                    hue = Math.min(360.0f, baseHue);
                                }
                                float lowChroma = 0.0f;
                                float midChroma = highChroma;
                                boolean firstLoop = true;
                                Cam16Color answer = null;
                                // The outer loop bisects chroma until the low and high bounds are
                                // less than 0.4 apart. The first pass tries the original chroma
                                // and uses its match directly if one exists.
                                while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                    float bestLDiff = 1000.0f;
                                    float high = 100.0f;
                                    float low = 0.0f;
                                    float bestDeltaE = 1000.0f;
                                    Cam16Color bestCam = null;
                                    // The inner loop bisects CAM lightness J between 0 and 100
                                    // until the interval is no wider than 0.01, stepping toward
                                    // the target L*.
                                    while (Math.abs(low - high) > 0.01f) {
                                        float mid = (high - low) / 2.0f + low;
                                        int candidate = Cam16Color.fromJch(mid, midChroma, hue).viewed(CamViewingConditions.DEFAULT);
                                        float red = Utils.linearized(Color.red(candidate));
                                        float green = Utils.linearized(Color.green(candidate));
                                        float blue = Utils.linearized(Color.blue(candidate));
                                        float[] yRow = Utils.SRGB_TO_XYZ[1];
                                        // Relative luminance Y is taken from the second row of the
                                        // sRGB-to-XYZ matrix over the linearized channels, divided
                                        // by 100. L* is linear below the CIE threshold and uses a
                                        // cube root above it. Example: y = 0.18 gives cbrt 0.5646
                                        // × 116 − 16 ≈ 49.5.
                                        float y = (red * yRow[0] + green * yRow[1] + blue * yRow[2]) / 100.0f;
                                        float candidateLStar;
                                        if (y <= 0.008856452f) {
                                            candidateLStar = y * 903.2963f;
                                        } else {
                                            candidateLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        float lDiff = Math.abs(lStar - candidateLStar);
                                        // A candidate within 0.2 of the target L* is checked for
                                        // hue drift: it is re-derived and compared with the same J
                                        // and chroma at the target hue, using deltaE =
                                        // 1.41·d^0.63. Any candidate with deltaE at or below 1
                                        // replaces the earlier one.
                                        if (lDiff < 0.2f) {
                                            Cam16Color candidateCam = Cam16Color.fromColor(candidate);
                                            Cam16Color targetCam = Cam16Color.fromJch(candidateCam.lightness, candidateCam.chroma, hue);
                                            float dJ = candidateCam.jstar - targetCam.jstar;
                                            float dA = candidateCam.astar - targetCam.astar;
                                            float dB = candidateCam.bstar - targetCam.bstar;
                                            float deltaE = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                                            if (deltaE <= 1.0f) {
                                                bestDeltaE = deltaE;
                                                bestLDiff = lDiff;
                                                bestCam = candidateCam;
                                            }
                                        }
                                        // The search stops early only on an exact hit in both L*
                                        // and deltaE.
                                        if (bestLDiff == 0.0f && bestDeltaE == 0.0f) {
                                            break;
                                        }
                                        if (candidateLStar < lStar) {
                                            low = mid;
                                        } else {
                                            high = mid;
                                        }
                                    }
                                    // Later passes narrow the chroma range: a hit raises lowChroma
                                    // and records the match, and a miss lowers highChroma.
                                    if (firstLoop) {
                                        if (bestCam != null) {
                                            color = bestCam.viewed(conditions);
                                            break lStarBlock;
                                        }
                                        midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                        firstLoop = false;
                                    } else {
                                        if (bestCam == null) {
                                            highChroma = midChroma;
                                        } else {
                                            answer = bestCam;
                                            lowChroma = midChroma;
                                        }
                                        midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                    }
                                }
                                // If no chroma gave an accepted candidate, the gray with the
                                // target L* is used.
                                if (answer == null) {
                                    color = Utils.argbFromLstar(lStar);
                                } else {
                                    color = answer.viewed(conditions);
                                }
                            } else {
                                color = Utils.argbFromLstar(lStar);
                            }
                        }
                        // The RGB bits come from the adjusted color and the alpha byte is replaced
                        // with the scaled alpha.
                        color = 0xffffff & color | alpha << 24;
                    }
                    int newCount = count + 1;
                    if (newCount > colors.length) {
                        // Growth doubles the count when it is above 4, otherwise it uses 8.
                        // Starting from 20, the first growth happens at count 20 and gives 40.
                        int[] grownColors = new int[count > 4 ? count * 2 : 8];
                        System.arraycopy(colors, 0, grownColors, 0, count);
                        colors = grownColors;
                    }
                    colors[count] = color;
                    if (newCount > stateSpecs.length) {
                        int newSize = count > 4 ? count * 2 : 8;
                        // The array is created reflectively with component type int[], so the cast
                        // back to int[][] holds.
                        Object[] grownSpecs = (Object[]) Array.newInstance(stateSpecs.getClass().getComponentType(), newSize);
                        System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                        stateSpecs = (int[][]) grownSpecs;
                    }
                    stateSpecs[count] = trimmedStates;
                    count = newCount;
                }
            } while (true);
            // Copies to exact-size arrays so the ColorStateList receives no unused trailing slots.
            int[] colorList = new int[count];
            int[][] stateList = new int[count][];
            System.arraycopy(colors, 0, colorList, 0, count);
            System.arraycopy(stateSpecs, 0, stateList, 0, count);
            return new ColorStateList(stateList, colorList);
        } else {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
    }
}
