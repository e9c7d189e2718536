/*
 * Defines a thumbnail exporter that takes an index and an output stream, an engine configuration,
 * and exports one document page at a given band width.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;

import java.io.OutputStream;

public interface ThumbnailIF {

	public void init(int index, OutputStream rs);

	public void setEngineConfig(EngineConfig config);

	public void export(Document doc, DocumentPage docPage, int bandWidth);

}
