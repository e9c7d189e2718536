package com.welnonor.clipreport.export.lib.xls.basetypes;

/**
 * 임시파일 상태.
 */
public enum TempFileState {
	
    /**
     * 임시파일 클래스 초기 상태.
     */
    None,
    
    /**
     * 임시파일 쓰기용으로 열려있는 상태.
     */
    OpenedForWriting,
    
    /**
     * 임시파일 쓰기가 완료된 닫힌 상태.
     */
    ClosedForWriting,
    
    /**
     * 임시파일 읽기용으로 열려있는 상태.
     */
    OpenedForReading,
    
    /**
     * 임시파일 읽기가 완료된 닫힌 상태.
     */
    ClosedForReading,
    
    /**
     * 임시파일이 삭제된 상태.
     */
    Deleted,
}
