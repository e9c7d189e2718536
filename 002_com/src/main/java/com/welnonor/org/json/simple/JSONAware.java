package com.welnonor.org.json.simple;

/**
 * Implemented by values that can render themselves as JSON text.
 */
public interface JSONAware {
	/**
	 * @return JSON text
	 */
	String toJSONString();
}
