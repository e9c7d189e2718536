package com.welnonor.clipreport.export.lib.officex.common.object.contenttypes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The [Content_Types].xml of a package: content types by file extension (Default) and by part
 * name (Override). A repeated extension or part name keeps one entry.
 */
public class ContentTypes {

	private Map<String, String> defaults = new LinkedHashMap<String, String>();
	private Map<String, String> overrides = new LinkedHashMap<String, String>();

	public void addDefault(String contentType, String extension) {
		defaults.put(extension, contentType);
	}

	public void addOverride(String contentType, String partName) {
		overrides.put(partName, contentType);
	}

	/** extension to content type, in the order added */
	public Map<String, String> getDefaults() {
		return defaults;
	}

	/** part name to content type, in the order added */
	public Map<String, String> getOverrides() {
		return overrides;
	}
}
