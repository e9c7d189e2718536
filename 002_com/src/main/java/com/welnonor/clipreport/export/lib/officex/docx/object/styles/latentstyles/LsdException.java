/*
 * Holds one latent style exception: the style name plus the lock, quick format, visibility and
 * priority settings that override the latent defaults.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.styles.latentstyles;

/**
 * One w:lsdException: a built-in style whose settings differ from the latent defaults.
 */
public class LsdException {

	/**
	 * The starting values equal the LatentStyles defaults (unlocked, no quick format, shown,
	 * priority 99), so an exception differs only where a setter is called.
	 */
	private boolean locked = false;
	/**
	 * The name is empty until set.
	 */
	private String name = "";
	private boolean qFormat = false;
	private boolean semiHidden = false;
	private int uiPriority = 99;
	private boolean unhideWhenUsed = false;

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isqFormat() {
		return qFormat;
	}

	public void setqFormat(boolean qFormat) {
		this.qFormat = qFormat;
	}

	public boolean isSemiHidden() {
		return semiHidden;
	}

	public void setSemiHidden(boolean semiHidden) {
		this.semiHidden = semiHidden;
	}

	public int getUiPriority() {
		return uiPriority;
	}

	public void setUiPriority(int uiPriority) {
		this.uiPriority = uiPriority;
	}

	public boolean isUnhideWhenUsed() {
		return unhideWhenUsed;
	}

	public void setUnhideWhenUsed(boolean unhideWhenUsed) {
		this.unhideWhenUsed = unhideWhenUsed;
	}
}
