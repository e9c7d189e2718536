/*
 * Builds PNG output settings from one output element, reading path, quality, x and y DPI and the
 * rotate flag in that order; each setter runs only when its param is present.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutputPNG;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForPNG extends OOFOutputReader {

    public static OOFOutputPNG read(Element item){
        OOFOutputPNG config = new OOFOutputPNG();
        readPath(item, config);
        readQuality(item, config);
        readXDPI(item, config);
        readYDPI(item, config);
        readRotate90(item, config);

        return config;
    }

    private static void readQuality(Element item, OOFOutputPNG config){
        String value = getOptionValue("quality", item);
        // Text is trimmed before parsing, so " 90 " gives 90; non-numeric text throws
        // NumberFormatException out of read.
        if(value != null)
            config.setQuality(Integer.parseInt(value));
    }

    private static void readXDPI(Element item, OOFOutputPNG config){
        String value = getOptionValue("xDPI", item);
        if(value != null)
            config.setxDPI(Integer.parseInt(value));
    }

    private static void readYDPI(Element item, OOFOutputPNG config){
        String value = getOptionValue("yDPI", item);
        if(value != null)
            config.setyDPI(Integer.parseInt(value));
    }

    private static void readRotate90(Element item, OOFOutputPNG config){
        String value = getOptionValue("rotate90", item);
        if(value != null)
            config.setRotate90("true".equals(value));
    }
}
