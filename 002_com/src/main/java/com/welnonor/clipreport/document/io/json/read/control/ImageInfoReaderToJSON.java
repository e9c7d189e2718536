/*
 * Fills a DocumentImageInfo from the comma-separated string stored under key "a". The fields are
 * read by position: path, format, background style key, image data key, then an optional start and
 * end position.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.ImageFormatType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ImageInfoReaderToJSON {
    public static void read(JSONObject jsonImageInfo, DocumentImageInfo imageInfo) throws UnsupportedEncodingException {
        String strAttr = (String) jsonImageInfo.get("a");
        String[] strArr = strAttr.split(",");
        int nIndex = 0;
        // The path is URL-decoded after the split. A comma inside the path therefore has to arrive
        // percent-encoded, or it would shift every later field.
        imageInfo.setImageFilePath(URLDecoder.decode(strArr[nIndex++], "UTF-8"));
        imageInfo.setImageFormatType(ImageFormatType.valueOf(Short.parseShort(strArr[nIndex++])));
        imageInfo.setBackgroundImageStyleKey(Integer.parseInt(strArr[nIndex++]));
        imageInfo.setImageDataKey(Integer.parseInt(strArr[nIndex++]));
        // Start and end positions are read only when there are at least six fields. With four or
        // five fields both stay unset, and with fewer than four the reads above throw
        // ArrayIndexOutOfBoundsException.
        if(strArr.length >= 6) {
            imageInfo.setStartPosition(Float.parseFloat(strArr[nIndex++]));
            imageInfo.setEndPosition(Float.parseFloat(strArr[nIndex]));
        }
    }
}
