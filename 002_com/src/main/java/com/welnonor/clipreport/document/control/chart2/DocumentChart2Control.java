/*
 * Wraps a DocumentChart2 as a document control that always reports the Chart2 type. The wrapped
 * chart is null until it is set through the document(...) setter.
 */
package com.welnonor.clipreport.document.control.chart2;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentChart2Control extends DocumentControl {
    private DocumentChart2 document;

    public DocumentControlType getType() {
        return DocumentControlType.Chart2;
    }

    public DocumentChart2Control() {
    }


    public DocumentChart2 document() {
        return document;
    }

    /**
     * Returns this rather than void so that construction and assignment can be chained, as in new
     * DocumentChart2Control().document(chart).
     */
    public DocumentChart2Control document(DocumentChart2 document) {
        this.document = document;
        return this;
    }
}
