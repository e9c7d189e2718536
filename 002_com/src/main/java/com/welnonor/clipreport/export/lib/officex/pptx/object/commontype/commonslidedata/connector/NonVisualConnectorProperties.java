/*
 * Holds an optional locking object and optional start and end Connection objects, each created
 * lazily by its create method and null until then.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Locking;

/**
 * 선의 옵션정보
 * 
 * 
 */
public class NonVisualConnectorProperties {

	private Locking cxnSpLocks = null;
	private Connection stCxn = null;
	private Connection endCxn  = null;

	public Locking createCxnSpLocks() {
		if (cxnSpLocks == null) {
			cxnSpLocks = new Locking();
		}
		return cxnSpLocks;
	}

	public Locking getCxnSpLocks() {
		return cxnSpLocks;
	}

	public Connection createStCxn() {
		if (stCxn == null) {
			stCxn = new Connection();
		}
		return stCxn;
	}

	public Connection getStCxn() {
		return stCxn;
	}

	public Connection createEndCxn() {
		if (endCxn == null) {
			endCxn = new Connection();
		}
		return endCxn;
	}

	public Connection getEndCxn() {
		return endCxn;
	}

	/**
	 * True as soon as any of the three parts has been created, even if nothing was set on it;
	 * false only while all three are still null. Example: after createEndCxn alone, this returns
	 * true.
	 */
	public boolean hasChild(){
		if(cxnSpLocks ==null && stCxn==null && endCxn==null)
			return false;

		return true;
	}

}
