package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

/**
 * <p>
 * Specifies the formatting properties of an extended format.
 * </p>
 */
public class XFProps extends Struct {

	/**
     * array of extended format properties
     */
	protected ArrayList<XFProp> propList = new ArrayList<XFProp>();

	/**
	 * Writes the 2 reserved bytes, the property count, then each property in list order, and
	 * returns the bytes written, which should equal getSize().
	 */
	public long write(Writer writer) throws IOException {
		long size = 0;

		// reserved
        size += writer.writeZero(2);
		// The count is taken from the list size, so it always matches the number of properties
		// written below.
		size += writer.writeUnsignedByte2(getXFPropCount());

		for(XFProp xfProp : propList) {
			size += xfProp.write(writer);
		}

		return size;
		
	}

	/**
	 * Must stay in step with write(): 4 header bytes plus each property's size, so an empty list
	 * gives 4.
	 */
	public long getSize() {
		int size = 0;

		// reserved
		size += 2;
		// cprops
		size += 2;
		
		for(XFProp xfProp : propList) {
			size += xfProp.getSize();
		}
		
		return size;
	}

	/**
	 * number of defined formatting properties
	 * @return
	 */
	public int getXFPropCount() {
		return this.propList.size();
	}

	public XFProp getXFProp(int index) {
		return this.propList.get(index);
	}

	public XFProp addNewXFProp() {
		XFProp newItem = new XFProp();
		this.propList.add(newItem);
		return newItem;
	}

	public void deleteAllXFProp() {
		this.propList.clear();
	}

}
