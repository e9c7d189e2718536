/*
 * Writes the reusable chart element records, namely background, image and line, as json-simple
 * objects with numeric string keys. It shares null checks with the common builder passed in. Each
 * method writes nothing for a null element, and image binary data is written as Base64 text.
 */
package com.welnonor.clipreport.document.io.json.write.control.chart;

import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;

public class ChartWriteToJsonElement{
  private ChartWriteToJsonCommon commonBuilder;

  public ChartWriteToJsonElement(ChartWriteToJsonCommon commonBuilder){
    this.commonBuilder = commonBuilder;
  }

  /**
   * The background style key, the gradient start and end lightness and the alpha go under "1" to
   * "4" as returned by the getters.
   */
  public void makeBackground(JSONObject node, String key, DocumentElementBackground background){
    if(isNull(background)) return;

    JSONObject value = new JSONObject();
    value.put("1", background.getBackgroundStyleKey());
    value.put("2", background.getGradientStartLightness());
    value.put("3", background.getGradientEndLightness());
    value.put("4", background.getAlpha());

    node.put(key, value);
  }

  /**
   * Keys "1", "2", "4" and "5" are always present. Key "3" appears only when the image has binary
   * data, so a path-only image has no "3".
   */
  public void makeImage(JSONObject node, String key, DocumentElementImage image){
    if(isNull(image)) return;

    JSONObject value = new JSONObject();
    value.put("1", image.getDataType());
    value.put("2", image.getDataPath());
    if(isNotNull(image.getDataBinary())){
      value.put("3", getBase64StringFromBinary(image.getDataBinary()));
    }
    value.put("4", image.getDrawMethod());
    value.put("5", image.getFrameIndex());

    node.put(key, value);
  }

  /**
   * A new codec instance is created on each call, so no encoder state is shared between images.
   */
  private String getBase64StringFromBinary(byte[] dataBinary){
    // Binary를 Base64 데이터로 변경
    Base64 base64 = new Base64();
    return base64.encodeAsString(dataBinary);
  }

  /**
   * Stores the line style key under "1" and the alpha under "2".
   */
  public void makeLine(JSONObject node, String key, DocumentElementLine line){
    if(isNull(line)) return;

    JSONObject value = new JSONObject();
    value.put("1", line.getLineStyleKey());
    value.put("2", line.getAlpha());

    node.put(key, value);
  }

  private boolean isNull(Object obj){
    return commonBuilder.isNull(obj);
  }

  private boolean isNotNull(Object obj){
    return commonBuilder.isNotNull(obj);
  }
}
