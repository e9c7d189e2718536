package com.welnonor.clipreport.export.lib.hwp.stream;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;

import java.io.IOException;

/**
 * One stream of the BinData storage (an embedded image); its bytes are written as they are.
 */
public class StreamBinaryData extends HWPObject {
	private String streamName;
	private byte[] binaryData;

	@Override
	public long write(Writer writer) throws IOException {
		return writer.writeBin(binaryData);
	}

	public String getStreamName() {
		return streamName;
	}

	public void setStreamName(String streamName) {
		this.streamName = streamName;
	}

	public void setBinaryData(byte[] binaryData) {
		this.binaryData = binaryData;
	}
}
