package com.welnonor.clipreport.export.lib.xls;

import java.util.UUID;

/**
 * Hands out the ids of one workbook's drawings: drawing ids (1, 2, ...), shape ids, object ids
 * and blip UIDs. Each new drawing starts its shape ids in its own cluster of 1024 (drawing n:
 * n*1024+1, ...), the layout the drawing group's IDCL entries describe.
 */
public class ODrawUtil {

	private long lastDG = 0;
	private long lastSP = 0;
	private long lastObj = 0;

	public long getNewIDDG() {
		lastDG++;
		lastSP = lastDG * 1024;
		return lastDG;
	}

	public long getNewIDSP() {
		lastSP++;
		return lastSP;
	}

	public long getNewIDObj() {
		lastObj++;
		return lastObj;
	}

	/** a new 16-byte blip UID */
	public byte[] getNewIDUID() {
		UUID u = UUID.randomUUID();
		byte[] b = new byte[16];
		long hi = u.getMostSignificantBits();
		long lo = u.getLeastSignificantBits();
		for (int i = 0; i < 8; i++) {
			b[i] = (byte) (hi >>> (56 - 8 * i));
			b[8 + i] = (byte) (lo >>> (56 - 8 * i));
		}
		return b;
	}
}
