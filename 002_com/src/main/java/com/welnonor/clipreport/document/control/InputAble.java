package com.welnonor.clipreport.document.control;

/**
 * Controls addressed by a primary name. The implementations store the name unchecked, so it may be
 * null.
 */
public interface InputAble {
	public abstract String getPrimaryName();
	public abstract void setPrimaryName(String primaryName);
}
