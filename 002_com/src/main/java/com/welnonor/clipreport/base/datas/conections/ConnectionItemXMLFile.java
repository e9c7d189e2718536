/*
 * Stores three file paths for an XML source: the data file, an XSL file and an XSD file, each
 * empty until set and held without checks.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * ConnectionItemXMLFile 클래스
 *
 */
public class ConnectionItemXMLFile extends RexObject {
    /**
     * Field names are lower-case while the accessors spell XML, XSL and XSD in capitals, so search
     * for both forms.
     */
    protected String xmlFilepath = "";
    protected String xslFilepath = "";
    protected String xsdFilepath = "";

    //overrides
    @Override
    public int getObjectID() {
        return ObjectID.OID_ConnectionItemXMLFile;
    }

    //properties

    public String getXMLFilepath() {
        return this.xmlFilepath;
    }

    public void setXMLFilepath(String xmlFilepath) {
        this.xmlFilepath = xmlFilepath;
    }

    public String getXSLFilepath() {
        return this.xslFilepath;
    }

    public void setXSLFilepath(String xslFilepath) {
        this.xslFilepath = xslFilepath;
    }

    public String getXSDFilepath() {
        return this.xsdFilepath;
    }

    public void setXSDFilepath(String xsdFilepath) {
        this.xsdFilepath = xsdFilepath;
    }
}
