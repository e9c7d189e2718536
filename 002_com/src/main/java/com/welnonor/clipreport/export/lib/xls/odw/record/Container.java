package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.Vector;

public class Container extends Record {
    Vector<Record> childRecordList;
    
    public Container() {
    	childRecordList = new Vector<Record>();
    }
    
    /**
     * Children are written in insertion order; the result is the sum of their write counts.
     */
    protected long writeBody(Writer writer) throws IOException{
        long    wrote = 0;

        for(Record record:childRecordList){
            wrote += record.write(writer);
        }

        return wrote;
    }
    
	/**
	 * Matches writeBody only as long as each child's write returns its getSize.
	 */
	public long getBodySize(){
		long size = 0;
        for(Record record:childRecordList){
            size += record.getSize();
        }

        return size;
	}
	
	/**
	 * 자식 레코드 개수 구하기.
	 * 
	 * @return 컨테이너 안에 있는 자식 레코드들의 전체 개수.
	 */
	public int getItemCountChildRecord(){
		return childRecordList.size();		
	}
	
	/**
	 * 자식 레코드 가져오기.
	 * 
	 * @param index 가져오고자 하는 자식 레코드의 상대적 위치 값.
	 * @return 컨테이너 안에서 상대적 위치 값에 의해 선택된 자식 레코드 객체.
	 */
	public Record getItemChildRecord(int index){
		return childRecordList.get(index);		
	}
	
	/**
	 * 자식 레코드 추가하기.
	 * 
	 * @param record 자식으로 추가하고자 하는 레코드 객체.
	 */
	public void addItemChildRecord(Record record){
		childRecordList.add(record);
	}
	
	/**
	 * 모든 자식 레코드 삭제하기.
	 */
	public void deleteAllItemChildRecord(){
		// Replaces the list instead of clearing it, so a Vector taken earlier from
		// getChildRecordList still holds the old children.
		childRecordList = new Vector<Record>();
	}
	
	/**
	 * Returns the live list; changes made through it change what is written.
	 */
	public Vector<Record> getChildRecordList() {
		return childRecordList;
	}
    
    
}
