/*
 * Writes the transform children that the color element writers put inside their tags:
 * value-carrying elements through ForHavingValElement, and flags as empty elements. writeChild()
 * only appends children. The caller must already have opened the parent tag and must close it
 * afterwards, as ForHavingValColor, ForHslColor, ForScRgbColor and ForSystemColor do. Unset values
 * are skipped, because ForHavingValElement returns on null and each flag helper writes only when
 * its flag is true.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.ColorTransform;

public class ForColorTransform {

    /**
     * ct must not be null, because its getters are called without a check. The output order comes
     * from the order of these calls, not from the order in which values were set. For example, a
     * transform with lumMod, alpha and inv set writes a:alpha, then a:inv, then a:lumMod.
     */
    public static void writeChild(ColorTransform ct, XMLStringBuffer xsb) {
        ForHavingValElement.write("a:alpha", ct.getAlpha(), xsb);
        ForHavingValElement.write("a:alphaMod", ct.getAlphaMod(), xsb);
        ForHavingValElement.write("a:alphaOff", ct.getAlphaOff(), xsb);
        ForHavingValElement.write("a:blue", ct.getBlue(), xsb);
        ForHavingValElement.write("a:blueMod", ct.getBlueMod(), xsb);
        ForHavingValElement.write("a:blueOff", ct.getBlueOff(), xsb);

        ForColorTransform.comp(ct, xsb);
        ForColorTransform.gamma(ct, xsb);
        ForColorTransform.gray(ct, xsb);

        ForHavingValElement.write("a:green", ct.getGreen(), xsb);
        ForHavingValElement.write("a:greenMod", ct.getGreenMod(), xsb);
        ForHavingValElement.write("a:greenOff", ct.getGreenOff(), xsb);
        ForHavingValElement.write("a:hue", ct.getHue(), xsb);
        ForHavingValElement.write("a:hueMod", ct.getHueMod(), xsb);
        ForHavingValElement.write("a:hueOff", ct.getHueOff(), xsb);

        ForColorTransform.inv(ct, xsb);
        ForColorTransform.invGamma(ct, xsb);

        ForHavingValElement.write("a:lum", ct.getLum(), xsb);
        ForHavingValElement.write("a:lumMod", ct.getLumMod(), xsb);
        ForHavingValElement.write("a:lumOff", ct.getLumOff(), xsb);
        ForHavingValElement.write("a:red", ct.getRed(), xsb);
        ForHavingValElement.write("a:redMod", ct.getRedMod(), xsb);
        ForHavingValElement.write("a:redOff", ct.getRedOff(), xsb);
        ForHavingValElement.write("a:sat", ct.getSat(), xsb);
        ForHavingValElement.write("a:satMod", ct.getSatMod(), xsb);
        ForHavingValElement.write("a:satOff", ct.getSatOff(), xsb);
        ForHavingValElement.write("a:shade", ct.getShade(), xsb);
        ForHavingValElement.write("a:tint", ct.getTint(), xsb);
    }

    /**
     * Each of these five helpers writes one empty element when its boolean is true and nothing
     * when it is false.
     */
    private static void comp(ColorTransform ct, XMLStringBuffer xsb) {
        if (ct.isComp()) {
            xsb.singleElement("a:comp");
        }
    }

    private static void gamma(ColorTransform ct, XMLStringBuffer xsb) {
        if (ct.isGamma()) {
            xsb.singleElement("a:gamma");
        }
    }

    private static void gray(ColorTransform ct, XMLStringBuffer xsb) {
        if (ct.isGray()) {
            xsb.singleElement("a:gray");
        }
    }

    private static void inv(ColorTransform ct, XMLStringBuffer xsb) {
        if (ct.isInv()) {
            xsb.singleElement("a:inv");
        }
    }

    private static void invGamma(ColorTransform ct, XMLStringBuffer xsb) {
        if (ct.isInvGamma()) {
            xsb.singleElement("a:invGamma");
        }
    }
}
