/*
 * Writes the document-info stream as the properties record followed by the document object list,
 * and returns the sum of the byte counts each part reports.
 */
package com.welnonor.clipreport.export.lib.hwp.stream;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;
import com.welnonor.clipreport.export.lib.hwp.objectlist.DocumentObjects;
import com.welnonor.clipreport.export.lib.hwp.records.RecordDocumentProperties;

import java.io.IOException;

public class StreamDocInfo extends HWPObject {
    RecordDocumentProperties docProperties;
    DocumentObjects docObjects;

    public StreamDocInfo() {
        this.docProperties = new RecordDocumentProperties();
        // Both parts are created once here and handed out by the getters, so callers fill these
        // same instances before write is called.
        this.docObjects = new DocumentObjects();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long size = 0;
        // The properties record goes first; swapping these two calls changes the stream order.
        size += this.docProperties.write(writer);
        size += this.docObjects.write(writer);
        return size;
    }

    public RecordDocumentProperties getDocumentProperties() {
        return this.docProperties;
    }

    public DocumentObjects getDocumentObjects() {
        return this.docObjects;
    }
}
