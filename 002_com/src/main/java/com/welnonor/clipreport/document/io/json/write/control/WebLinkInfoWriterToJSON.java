/*
 * Serializes a web-link record as an object with a single key "a". Its value is one quoted string
 * of six comma-separated parts: link type value, link URL, link target type, frame name, window
 * width and window height. Text parts are URL-encoded so commas inside them cannot shift the part
 * positions.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebLinkInfoWriterToJSON{

  public WebLinkInfoWriterToJSON(){
  }

  /**
   * A link whose type is LinkType.Web gets its URL URL-encoded. Any other type has its URL written
   * unchanged, and the remaining parts are treated the same in both branches.
   */
  public static void write(StringBuffer writer, DocumentWebLinkInfo webLinkInfo) throws UnsupportedEncodingException{
    writer.append("{");
    if(webLinkInfo.getType() == LinkType.Web){
      // For example, a Web link with type value w, URL "a b", target "_blank", frame "f" and size
      // 800x600 gives {"a":"w,a+b,_blank,f,800,600"}.
      writer.append("\"a\":").append("\"").append(webLinkInfo.getType().getValue()).append(",");
      writer.append(URLEncoder.encode(webLinkInfo.getLinkUrl(), "UTF-8")).append(",");
      writer.append(URLEncoder.encode(webLinkInfo.getWebLinkType(), "UTF-8")).append(",");
      writer.append(URLEncoder.encode(webLinkInfo.getFrameName(), "UTF-8")).append(",");
      writer.append(webLinkInfo.getWindowWidth()).append(",");
      writer.append(webLinkInfo.getWindowHeight()).append("\"");
    }
    else{
      writer.append("\"a\":").append("\"").append(webLinkInfo.getType().getValue()).append(",");
      writer.append(webLinkInfo.getLinkUrl()).append(",");
      writer.append(URLEncoder.encode(webLinkInfo.getWebLinkType(), "UTF-8")).append(",");
      writer.append(URLEncoder.encode(webLinkInfo.getFrameName(), "UTF-8")).append(",");
      writer.append(webLinkInfo.getWindowWidth()).append(",");
      writer.append(webLinkInfo.getWindowHeight()).append("\"");
    }
    writer.append("}");
  }
}
