package com.welnonor.clipreport.document.control;

/**
 * Controls addressed by a primary name. The implementations store the name unchecked, so it may be
 * null.
 */
public interface InputAble {
	public abstract String getPrimaryName();
	public abstract void setPrimaryName(String primaryName);
	
	/** Background style of the control, for its guide. */
	public abstract int getBackgroundStyleKey();
	
	/** Transparency (0 to 100) of the control's guide background. */
	public abstract int getTransparencyRate();
}
