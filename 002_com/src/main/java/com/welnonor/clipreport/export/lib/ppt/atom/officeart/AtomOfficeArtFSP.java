package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtFSP(drawing structure).
 *
 */
public class AtomOfficeArtFSP extends Atom {

	/** 
	 	shape_id 
		최초의 shape_id는 ( drawingGroup_id + "0" + count(main drawing 의 경우 0) )
		두번째 이후와 header or footer drawing 의 경우는 
		shape_id = pow(2,10) * drawingGroup_id + count 
		spid = pow(2,10) * Dgg_spidCur
		shape_id = spid + "0" + count(시작값 0)
		ex) drawingGroup 2번째(1), 첫번째 도형(0) -> shape_id = "010000"
	 */
	private long spid;

	/** Group shape에 해당되면 설정 0 */
	private boolean group;

	/** Child Shape(그룹 등)이면 설정, Group shape 가 들어 있으면 설정 0 */
	private boolean child;

	/** 최상위 도형 page당 1개 1 */
	private boolean patriarch;

	/** not currently used 0 */
	private boolean deleted;

	/** drawing의 Shape가 OLE인 경우 1 */
	private boolean oleShape;

	/** not currently used 0 */
	private boolean haveMaster;

	/** flip horizontal 0 */
	private boolean flipH;

	/** flip veritical 0 */
	private boolean flipV;

	/** connector Shape인경우 1 */
	private boolean connector;

	/** shape가 loading 될때 docuemnt에서 anchor를 가져와야 하면 설정 ( Group shape가 아닐 때 Shape별 1 ) 1 */
	private boolean haveAnchor;

	/** Background shape인 경우 1 */
	private boolean background;

	/** shape 타입[이미지-드로잉. 도형-스마트아트 등]을 명시적으로 정의 shape의 Spt  없으면 설정안함 */
	private boolean haveSpt;

	/**
	 * Constructor.
	 */
	public AtomOfficeArtFSP() {
		super();
		// Version 2 is used with record type 0xF00A.
		setHeader(0x002, 0x000, 0xF00A, 0);

		// Starts at 0 and all flags start false, so an unconfigured shape writes a zero id and an
		// empty flag word.
		this.spid = 0;

		this.group = false;
		this.child = false;
		this.patriarch = false;
		this.deleted = false;
		this.oleShape = false;
		this.haveMaster = false;
		this.flipH = false;
		this.flipV = false;
		this.connector = false;
		this.haveAnchor = false;
		this.background = false;
		this.haveSpt = false;
	}

	/**
	 * Write body.
	 * 
	 * @param w BinaryWriter
	 * @throws IOException IOException
	 */
	@Override
	protected void writeBody(Writer w) throws IOException {
		// The spid comes first, then the 4-byte flag word. Together they make the 8 bytes reported
		// by getBodySize.
		w.writeUnsignedByte4(spid);

		// The mask starts at 0, so flags not set below, bits 12 to 31, are always written as 0.
		long mask = 0;

		// Bit positions are fixed by the format, so reordering these lines changes which flag a
		// reader sees. For example, group plus patriarch gives 0x5, and haveAnchor plus haveSpt
		// gives 0xA00.
		mask = BinaryUtil.setBitFlag(mask, 0, group);
		mask = BinaryUtil.setBitFlag(mask, 1, child);
		mask = BinaryUtil.setBitFlag(mask, 2, patriarch);
		mask = BinaryUtil.setBitFlag(mask, 3, deleted);
		mask = BinaryUtil.setBitFlag(mask, 4, oleShape);
		mask = BinaryUtil.setBitFlag(mask, 5, haveMaster);
		mask = BinaryUtil.setBitFlag(mask, 6, flipH);
		mask = BinaryUtil.setBitFlag(mask, 7, flipV);
		mask = BinaryUtil.setBitFlag(mask, 8, connector);
		mask = BinaryUtil.setBitFlag(mask, 9, haveAnchor);
		mask = BinaryUtil.setBitFlag(mask, 10, background);
		mask = BinaryUtil.setBitFlag(mask, 11, haveSpt);

		w.writeUnsignedByte4(mask);
	}

	/**
	 * Get body size.
	 * 
	 * @return body size
	 */
	@Override
	public long getBodySize() {
		return 8;
	}

	/**
	 * Get spid.
	 * 
	 * @return spid
	 */
	public long getSpid() {
		return spid;
	}

	/**
	 * Set spid.
	 * 
	 * @param spid spid
	 */
	public void setSpid(long spid) {
		this.spid = spid;
	}

	/**
	 * Get group.
	 * 
	 * @return group
	 */
	public boolean getfGroup() {
		return group;
	}

	/**
	 * Set group.
	 * 
	 * @param group group
	 */
	public void setGroup(boolean group) {
		this.group = group;
	}

	/**
	 * Get child.
	 * 
	 * @return child
	 */
	public boolean getChild() {
		return child;
	}

	/**
	 * Set child.
	 * 
	 * @param child child
	 */
	public void setChild(boolean child) {
		this.child = child;
	}

	/**
	 * Get patriarch.
	 * 
	 * @return patriarch
	 */
	public boolean getPatriarch() {
		return patriarch;
	}

	/**
	 * Set patriarch.
	 * 
	 * @param patriarch patriarch
	 */
	public void setPatriarch(boolean patriarch) {
		this.patriarch = patriarch;
	}

	/**
	 * Get deleted.
	 * 
	 * @return deleted
	 */
	public boolean getDeleted() {
		return deleted;
	}

	/**
	 * Set deleted.
	 * 
	 * @param deleted deleted
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * Get oleShape.
	 * 
	 * @return oleShape
	 */
	public boolean getOleShape() {
		return oleShape;
	}

	/**
	 * Set oleShape.
	 * 
	 * @param oleShape oleShape
	 */
	public void setOleShape(boolean oleShape) {
		this.oleShape = oleShape;
	}

	/**
	 * Get haveMaster.
	 * 
	 * @return haveMaster
	 */
	public boolean getHaveMaster() {
		return haveMaster;
	}

	/**
	 * Set haveMaster.
	 * 
	 * @param haveMaster haveMaster
	 */
	public void setHaveMaster(boolean haveMaster) {
		this.haveMaster = haveMaster;
	}

	/**
	 * Get flipH.
	 * 
	 * @return flipH
	 */
	public boolean getFlipH() {
		return flipH;
	}

	/**
	 * Set flipH.
	 * 
	 * @param flipH flipH
	 */
	public void setFlipH(boolean flipH) {
		this.flipH = flipH;
	}

	/**
	 * Get flipV.
	 * 
	 * @return flipV
	 */
	public boolean getFlipV() {
		return flipV;
	}

	/**
	 * Set flipV.
	 * 
	 * @param flipV flipV
	 */
	public void setFlipV(boolean flipV) {
		this.flipV = flipV;
	}

	/**
	 * Get connector.
	 * 
	 * @return connector
	 */
	public boolean getConnector() {
		return connector;
	}

	/**
	 * Set connector.
	 * 
	 * @param connector connector
	 */
	public void setConnector(boolean connector) {
		this.connector = connector;
	}

	/**
	 * Get haveAnchor.
	 * 
	 * @return haveAnchor
	 */
	public boolean getHaveAnchor() {
		return haveAnchor;
	}

	/**
	 * Set haveAnchor.
	 * 
	 * @param haveAnchor haveAnchor
	 */
	public void setHaveAnchor(boolean haveAnchor) {
		this.haveAnchor = haveAnchor;
	}

	/**
	 * Get background.
	 * 
	 * @return background
	 */
	public boolean getBackground() {
		return background;
	}

	/**
	 * Set background.
	 * 
	 * @param background background
	 */
	public void setBackground(boolean background) {
		this.background = background;
	}

	/**
	 * Get haveSpt.
	 * 
	 * @return haveSpt
	 */
	public boolean getHaveSpt() {
		return haveSpt;
	}

	/**
	 * Set haveSpt.
	 * 
	 * @param haveSpt haveSpt
	 */
	public void setHaveSpt(boolean haveSpt) {
		this.haveSpt = haveSpt;
	}

}
