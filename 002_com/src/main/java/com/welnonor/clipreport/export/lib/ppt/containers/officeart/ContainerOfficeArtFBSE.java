/*
 * Collects image entry atoms as children and tracks where each image's data starts.
 * addOfficeArtFBSE() appends an entry whose delay offset is the sum of the sizes of all entries
 * added before it. getOfficeArtFBSEIndexByUID() finds an entry's child position by its UID bytes.
 */
package com.welnonor.clipreport.export.lib.ppt.containers.officeart;

import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFBSE;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

/**
 * MS-ODRAW: Office Drawing 파일 포맷
 */
public class ContainerOfficeArtFBSE extends Container {
	/**
	 * Running byte offset for the next entry. For example, adding sizes 100 and then 250 gives the
	 * entries offsets 0 and 100, and leaves this at 350.
	 */
	private long offset =0; 

	public ContainerOfficeArtFBSE() {
		super(0x000F, 0x0000, 0xF001);
	}

	public AtomOfficeArtFBSE addOfficeArtFBSE(short blipType, byte[] rgbUid, long size) {
		AtomOfficeArtFBSE officeArtFBSE = new AtomOfficeArtFBSE();
		officeArtFBSE.setHeaderInstance(blipType);/// instance 이미지 속성
		officeArtFBSE.setBtWin32(blipType);
		officeArtFBSE.setbtMacOS(blipType);
		officeArtFBSE.setRgbUid(rgbUid);
		officeArtFBSE.setTag(0x00FF);
		officeArtFBSE.setSize(size);
		officeArtFBSE.setCRef(0x00000000);
		officeArtFBSE.setFoDelay(offset);
		officeArtFBSE.setCbName((short)0x0000);
		this.addChildRecord(officeArtFBSE);
		
		offset =offset+size;
		return officeArtFBSE;
	}

	/**
	 * Linear search that stops at the first match, so with duplicate UIDs the lowest index wins.
	 * Returns -1 when no child matches or there are no children.
	 */
	public int getOfficeArtFBSEIndexByUID(byte[] rgbUid) {
		int ret = -1;

		int count = this.getChildRecordCount();
		byte isFind = 0;
		int index;
		for (index=0; index<count && isFind==0; index++) {
			AtomOfficeArtFBSE officeArtFBSE = (AtomOfficeArtFBSE)this.getChildRecord(index);
			byte[] regUid = officeArtFBSE.getRgbUid();

			if (compare(regUid,rgbUid)) {
				ret = index;
				isFind = 1;
			}
		}
		return ret;
	}

	protected boolean compare(byte[] regUid, byte[] rgbUid) {
		boolean compare = true;

		int size = regUid.length;
		for (int index=0; index<size; index++) {
			if (regUid[index] != rgbUid[index]) {
				compare = false;
				break;//반복문 탈출
			}
		}

		return compare;
	}
}
