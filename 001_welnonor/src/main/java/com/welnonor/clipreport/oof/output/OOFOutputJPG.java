/*
 * Holds the JPG export settings: quality, horizontal and vertical DPI, and a rotation flag, with
 * defaults of 100, 96, 96 and false. toJSON and toString(StringBuffer) render them under keys that
 * match the field names. Only the JSON form URL-encodes the path, as UTF-8.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputJPG extends OOFOutput {

    public OOFOutputJPG() {
    }

    @Override
    public ExportType getType() {
        return ExportType.JPG;
    }

    /**
     * The setter accepts any int, including values outside 0 to 100, and both renderers output it
     * as stored.
     */
    private int quality = 100;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * xDPI and yDPI are set independently, so non-square resolutions can be stored. The accessors
     * are named getxDPI and setxDPI, while the output key is "xDPI".
     */
    private int xDPI = 96;

    public int getxDPI() {
        return xDPI;
    }

    public void setxDPI(int xDPI) {
        this.xDPI = xDPI;
    }

    private int yDPI = 96;

    public int getyDPI() {
        return yDPI;
    }

    public void setyDPI(int yDPI) {
        this.yDPI = yDPI;
    }


    private boolean rotate90 = false;

    public boolean isRotate90() {
        return rotate90;
    }

    public void setRotate90(boolean rotate90) {
        this.rotate90 = rotate90;
    }

    /**
     * Returns a new object on each call. For example, "/img/p 1.jpg" is stored as
     * "%2Fimg%2Fp+1.jpg".
     */
    @Override
    public JSONObject toJSON() throws UnsupportedEncodingException {
        JSONObject jpg = new JSONObject();
        jpg.put("type", "jpg");
        jpg.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
        jpg.put("quality", quality);
        jpg.put("xDPI", xDPI);
        jpg.put("yDPI", yDPI);
        jpg.put("rotate90", rotate90);
        return jpg;
    }

    /**
     * The path is appended without URL encoding, followed by the four settings in the same order
     * as in toJSON.
     */
    @Override
    public void toString(StringBuffer sb) {
        sb.append("<output type='jpg'>");
        sb.append("<param-list>");
        sb.append("<param name='path'>").append(this.getPath()).append("</param>");
        sb.append("<param name='quality'>").append(quality).append("</param>");
        sb.append("<param name='xDPI'>").append(xDPI).append("</param>");
        sb.append("<param name='yDPI'>").append(yDPI).append("</param>");
        sb.append("<param name='rotate90'>").append(rotate90).append("</param>");
        sb.append("</param-list>");
        sb.append("</output>");
    }
}
