package com.welnonor.clipreport.export.lib.officex.common.object.mediafile;

import com.welnonor.clipreport.export.lib.TempFile;

/**
 * A media part (an image) of a package: its file name and the temp file that holds its bytes.
 */
public class MediaFile {

	private String name;
	private TempFile tempFile;

	public MediaFile(String name, TempFile tempFile) {
		this.name = name;
		this.tempFile = tempFile;
	}

	public String getName() {
		return name;
	}

	public TempFile getTempFile() {
		return tempFile;
	}
}
