/*
 * Keeps reference records in insertion order and finds them by pid.
 */
package com.welnonor.clipreport.base14;

import java.util.Vector;

public final class RefInfomationStorage {
	private Vector<RefInfomation> refInfomations = new Vector<RefInfomation>();
	
	public void addRefInfomation(int pid, RefInfomation refInfomation) {
		// The record's own pid is overwritten and the object itself is stored.
		refInfomation.pid = pid;
		refInfomations.add(refInfomation);
	}
	
	public RefInfomation getRefInfomation(int pid) {
		// Linear scan; with duplicate pids the earliest added wins, and null means no match.
		for(int i=0; i<refInfomations.size();i++) {
			RefInfomation item = refInfomations.get(i); 
			if(item.pid == pid) {
				return item;
			}
		}
		
		return null;
	}
	
	public void clear() {
		refInfomations.clear();
	}
}
