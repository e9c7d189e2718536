/*
 * Builds a fixed 20-byte record whose body is four 16-bit values followed by two 32-bit bit masks
 * packed from the flags and version numbers held in the fields. Callers fill the fields through
 * the setters and then call the inherited write, which emits the type and length header before
 * writeBody. calculateMask and calculateMask2 are rebuilt inside writeBody on every write, so any
 * setter change made before writing reaches the output.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordBOF extends Record {
	/**
	 * The four int fields below go through writeUnsignedByte2, so each value needs to fit in 16
	 * bits.
	 */
	private int vers = 0;
	private int dt = 0;
	private int rupBuild = 0;
	private int rupYear = 0;
	/**
	 * Each boolean controls one bit of the first mask; a false value leaves its bit at zero.
	 */
	private boolean win = false;
	private boolean risc = false;
	private boolean beta = false;
	private boolean winAny = false;
	private boolean macAny = false;
	private boolean betaAny = false;
	private boolean riscAny = false;
	private boolean oom = false;
	private boolean glJmp = false;
	private boolean fontLimit = false;
	/**
	 * These three shorts are not written on their own but packed into bit ranges: verXLHigh into
	 * bits 14 to 17, verLowestBiff into 0 to 7, verLastXLSaved into 8 to 11, so each needs to fit
	 * the width of its range.
	 */
	private short verXLHigh = 0;
	private short verLowestBiff = 0;
	private short verLastXLSaved = 0;

	public RecordBOF() {
		super();
	}

	@Override
	protected long writeBody(Writer writer) throws IOException {
		// The write order is the byte layout: 2+2+2+2 bytes, then 4+4 bytes, 16 in all, which with
		// the 4-byte header gives the 20 that getSize reports; adding or removing a field here
		// means changing getSize too, or the header length goes out wrong.
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(vers);
		wrote += writer.writeUnsignedByte2(dt);
		wrote += writer.writeUnsignedByte2(rupBuild);
		wrote += writer.writeUnsignedByte2(rupYear);
		wrote += writer.writeUnsignedByte4(calculateMask());
		wrote += writer.writeUnsignedByte4(calculateMask2());
		return wrote;
	}

	/**
	 * Starts from zero and sets each flag at its own position; no call touches bits 6, 7, 11 or
	 * 12, so they stay zero.
	 */
	private long calculateMask() {
		long mask = 0L;
		mask = BinaryUtil.setBitFlag(mask, 0, win);
		mask = BinaryUtil.setBitFlag(mask, 1, risc);
		mask = BinaryUtil.setBitFlag(mask, 2, beta);
		mask = BinaryUtil.setBitFlag(mask, 3, winAny);
		mask = BinaryUtil.setBitFlag(mask, 4, macAny);
		mask = BinaryUtil.setBitFlag(mask, 5, betaAny);
		mask = BinaryUtil.setBitFlag(mask, 8, riscAny);
		mask = BinaryUtil.setBitFlag(mask, 9, oom);
		mask = BinaryUtil.setBitFlag(mask, 10, glJmp);
		mask = BinaryUtil.setBitFlag(mask, 13, fontLimit);
		mask = BinaryUtil.setBitValue(mask, 14, 17, verXLHigh);
		return mask;
	}

	/**
	 * Only the two version numbers go into this mask; every other bit stays zero.
	 */
	private long calculateMask2() {
		long mask = 0L;
		mask = BinaryUtil.setBitValue(mask, 0, 7, verLowestBiff);
		mask = BinaryUtil.setBitValue(mask, 8, 11, verLastXLSaved);
		return mask;
	}

	@Override
	public long getSize() {
		return 20L;
	}

	@Override
	public int getType() {
		return 0x0809;/*2057*/
	}

	/**
	 * @return vers
	 */
	public int getVers() {
		return vers;
	}

	/**
	 * @param vers
	 */
	public void setVers(int vers) {
		this.vers = vers;
	}

	/**
	 * @return dt
	 */
	public int getDt() {
		return dt;
	}

	/**
	 * @param dt
	 */
	public void setDt(int dt) {
		this.dt = dt;
	}

	/**
	 * @return rupBuild
	 */
	public int getRupBuild() {
		return rupBuild;
	}

	/**
	 * @param rupBuild
	 */
	public void setRupBuild(int rupBuild) {
		this.rupBuild = rupBuild;
	}

	/**
	 * @return rupYear
	 */
	public int getRupYear() {
		return rupYear;
	}

	/**
	 * @param rupYear
	 */
	public void setRupYear(int rupYear) {
		this.rupYear = rupYear;
	}

	/**
	 * @return win
	 */
	public boolean getWin() {
		return win;
	}

	/**
	 * @param win
	 */
	public void setWin(boolean win) {
		this.win = win;
	}

	/**
	 * @return risc
	 */
	public boolean getRisc() {
		return risc;
	}

	/**
	 * @param risc
	 */
	public void setRisc(boolean risc) {
		this.risc = risc;
	}

	/**
	 * @return beta
	 */
	public boolean getBeta() {
		return beta;
	}

	/**
	 * @param beta
	 */
	public void setBeta(boolean beta) {
		this.beta = beta;
	}

	/**
	 * @return winAny
	 */
	public boolean getWinAny() {
		return winAny;
	}

	/**
	 * @param winAny
	 */
	public void setWinAny(boolean winAny) {
		this.winAny = winAny;
	}

	/**
	 * @return macAny
	 */
	public boolean getMacAny() {
		return macAny;
	}

	/**
	 * @param macAny
	 */
	public void setMacAny(boolean macAny) {
		this.macAny = macAny;
	}

	/**
	 * @return betaAny
	 */
	public boolean getBetaAny() {
		return betaAny;
	}

	/**
	 * @param betaAny
	 */
	public void setBetaAny(boolean betaAny) {
		this.betaAny = betaAny;
	}

	/**
	 * @return riscAny
	 */
	public boolean getRiscAny() {
		return riscAny;
	}

	/**
	 * @param riscAny
	 */
	public void setRiscAny(boolean riscAny) {
		this.riscAny = riscAny;
	}

	/**
	 * @return oom
	 */
	public boolean getOom() {
		return oom;
	}

	/**
	 * @param oom
	 */
	public void setOom(boolean oom) {
		this.oom = oom;
	}

	/**
	 * @return glJmp
	 */
	public boolean getGlJmp() {
		return glJmp;
	}

	/**
	 * @param glJmp
	 */
	public void setGlJmp(boolean glJmp) {
		this.glJmp = glJmp;
	}

	/**
	 * @return fontLimit
	 */
	public boolean getFontLimit() {
		return fontLimit;
	}

	/**
	 * @param fontLimit
	 */
	public void setFontLimit(boolean fontLimit) {
		this.fontLimit = fontLimit;
	}

	/**
	 * @return verXLHigh
	 */
	public short getVerXLHigh() {
		return verXLHigh;
	}

	/**
	 * @param verXLHigh
	 */
	public void setVerXLHigh(short verXLHigh) {
		this.verXLHigh = verXLHigh;
	}

	/**
	 * @return verLowestBiff
	 */
	public short getVerLowestBiff() {
		return verLowestBiff;
	}

	/**
	 * @param verLowestBiff
	 */
	public void setVerLowestBiff(short verLowestBiff) {
		this.verLowestBiff = verLowestBiff;
	}

	/**
	 * @return verLastXLSaved
	 */
	public short getVerLastXLSaved() {
		return verLastXLSaved;
	}

	/**
	 * @param verLastXLSaved
	 */
	public void setVerLastXLSaved(short verLastXLSaved) {
		this.verLastXLSaved = verLastXLSaved;
	}
	


}
