/*
 * Turns one output element of the configuration XML into a matching OOFOutput settings object.
 * createOOFOutPut picks a per-format reader by type name. Each reader pulls its options through
 * getOptionValue, which looks up param-list/param children by their name attribute. readPath lets
 * every format reader set the output path the same way.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.org.jdom2.Element;

/**
 * OOFOutput 설정파일(xml)을 읽기 위한 reader입니다.
 *
 */
public class OOFOutputReader {

    /**
     * Matching is exact and case-sensitive, so "PNG", an unknown name or a null type all fall
     * through to null.
     */
    public static OOFOutput createOOFOutPut(String type, Element item){
        if(type != null){
            if("jpg".equals(type)){
                return OOFOutputReaderForJPG.read(item);
            }else if("png".equals(type)){
                return OOFOutputReaderForPNG.read(item);
            }else if("svg".equals(type)){
                return OOFOutputReaderForSVG.read(item);
            }else if("html".equals(type)){
                return OOFOutputReaderForHTML.read(item);
            }else if("pdf".equals(type)){
                return OOFOutputReaderForPDF.read(item);
            }else if("hwp".equals(type)){
                return OOFOutputReaderForHWP.read(item);
            }else if("ps".equals(type)){
                return OOFOutputReaderForPS.read(item);
            }else if("excel".equals(type)){
                return OOFOutputReaderForExcel.read(item);
            }else if("excelx".equals(type)){
                return OOFOutputReaderForExcelX.read(item);
            }else if("excelonlytext".equals(type)){
                return OOFOutputReaderForExcelOnlyText.read(item);
            }else if("rtf".equals(type)){
                return OOFOutputReaderForRTF.read(item);
            }else if("ppt".equals(type)){
                return OOFOutputReaderForPPT.read(item);
            }else if("eform".equals(type)){
                return OOFOutputReaderForEForm.read(item);
            }else if("wordx".equals(type)){
                return OOFOutputReaderForWordX.read(item);
            }else if("pptx".equals(type)){
                return OOFOutputReaderForPPTX.read(item);
            }
        }
        return null;
    }

    protected static String getOptionValue(String optionName, Element item){
        // For optionName "quality" the query is param-list/param[@name="quality"], with the name
        // placed inside the quotes as given.
        String xPath = "param-list/param[@name=\""+optionName+"\"]";
        Element node = XmlLibraryJDOM2.selectSingleNode(item, xPath);
        if(node != null){
            // Returns the first matching param's text with surrounding whitespace trimmed; a
            // missing param yields null, so callers leave their defaults alone.
            return node.getTextTrim();
        }
        return null;
    }

    protected static void readPath(Element item, OOFOutput config){
        String value = getOptionValue("path", item);
        if(value != null)
            config.setPath(value);
    }
}
