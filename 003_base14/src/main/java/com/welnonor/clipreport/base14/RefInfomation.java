/*
 * Records an object id and index plus a pid, which stays 0 until RefInfomationStorage sets it; an
 * id or index of -1 makes isRefinformation false.
 */
package com.welnonor.clipreport.base14;

public final class RefInfomation {
    public int id;
    public int index;
    public int pid = 0;
    
    public RefInfomation(int objId, int objIndex){
    	id = objId;
    	index = objIndex;
    }
    
    public boolean isRefinformation(){
    	if(id == -1 || index == -1){
    		return false;
    	}
    	
    	return true;
    }
}
