package com.welnonor.clipreport.export.option;

import java.util.ArrayList;
import java.util.List;

/**
 * PNG settings for the viewer: one file name per page, used in page order.
 */
public class ViewerPNGOption extends PNGOption {

	private List<String> fileNames = new ArrayList<String>();

	public List<String> getFileNames() {
		return fileNames;
	}
}
