package com.welnonor.clipreport.base14.reader.globe;

/**
 * Tells the globe reader to stop once the part it needs has been read.
 */
public class ReadingTerminater {
	private boolean terminated = false;

	public boolean isTerminated() {
		return terminated;
	}

	public void setTerminated(boolean terminated) {
		this.terminated = terminated;
	}
}
