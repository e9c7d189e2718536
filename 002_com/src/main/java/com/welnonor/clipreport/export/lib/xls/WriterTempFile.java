package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.basetypes.TempFileState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 임시파일을 text, 기본형 데이터 형태로 쓰기 위한 클래스.
 */
public class WriterTempFile implements Writer {
	/**
	 * The path is kept after the write stream closes, so openFileForReading can reopen the same
	 * file.
	 */
	protected String filePath       = "";
    protected File file           = null;
    protected OutputStream   fos            = null;
    protected InputStream    ios;
    protected TempFileState  state;
    
    /**
     * Counts bytes requested through readBin(int) and read through readBin(); it goes back to
     * zero on each openFileForReading.
     */
    private int              off            = 0;
    
    public WriterTempFile(){
        state = TempFileState.None;
    }

    /**
     * 쓰기를 위해 임시 파일 오픈.
     * 
     * @param tempDirectoryPath 임시 파일들이 저장되는 디렉터리 또는 null. 
     * @return 성공인 경우 true.
     */
    public boolean openFileForWriting(String tempDirectoryPath) throws IOException{
    	
        // With null the file goes in the platform default temp directory; otherwise the directory
        // must already exist, or createTempFile throws IOException.
        if(tempDirectoryPath != null){
            file = File.createTempFile("export.xls.", ".tmp", new File(tempDirectoryPath));
        }else{
            file = File.createTempFile("export.xls.", ".tmp");
        }
        filePath = file.getPath();
        fos = new FileOutputStream(file);
        state = TempFileState.OpenedForWriting;
        
        return true;
    }

    /**
     * 읽기를 위해 임시 파일 오픈.
     * 
     * @return 성공인 경우 true.
     */
    public boolean openFileForReading() throws IOException{
        // Reopens the path saved by openFileForWriting, so that method must have run first.
        file = new File(filePath);
        ios = new FileInputStream(file);
        state = TempFileState.OpenedForReading;
        off = 0;
        
        return true;
    }

    /**
     * 쓰기를 위해 열린 임시파일을 닫음.
     * <p>
     * <code>openFileForWriting</code> 함수로 열려있는 임시 파일을 닫는다.
     */
    public void closeFileForWriting() throws IOException {
    	// Call once per open: fos is set to null below, so a second call throws
    	// NullPointerException.
    	fos.close();
        state = TempFileState.ClosedForWriting;
        fos = null;        
    }

    /**
     * 읽기를 위해 열린 임시파일을 닫음.
     * <p>
     * <code>openFileForReading</code> 함수로 열려있는 임시 파일을 해제한다.
     */
    public void closeFileForReading() throws IOException {
    	ios.close();
        state = TempFileState.ClosedForReading;
        ios = null;
    }

    /**
     * 임시파일 상태 얻기.
     * 
     * @return 임시파일 상태.
     */
    public TempFileState getState(){
        return state;
    }

    /**
     * 임시파일 삭제.
     * <p>
     * 생성되었던 임시파일을 삭제한다.
     */
    public void deleteFile(){
        // Does nothing if no file was ever created; the state is left as it is.
        if(file != null)
            file.delete();
    }

    /**
     * 순수 바이너리(binary) 기본 형태로 데이터 읽기.
     * 
     * @return 읽기 성공인 경우, <code>byte</code> 배열. 아닌 경우 null 지정.
     */
    public byte[] readBin() throws IOException{
        byte[] binary = null;
        
        // In any state other than OpenedForReading, null is returned and nothing is read.
        if(getState() == TempFileState.OpenedForReading){
            int size = Math.max(0, (int)file.length() - off);
            binary = ios.readNBytes(size);
            off += binary.length;
        }
        
        return binary;
    }

    /**
     * 순수 바이너리(binary) 기본 형태로 데이터 읽기.
     * 
     * @param size 읽을 바이트 수.
     * @return 읽기 성공인 경우, <code>byte</code> 배열. 아닌 경우 null 지정.
     */
    public byte[] readBin(int size) throws IOException{
        byte[] binary = null;
        
        if(getState() == TempFileState.OpenedForReading) {
            binary = new byte[size];
            ios.read(binary);
            // Advances by the requested size, not by what read returned.
            off += size;
        }
        
        return binary;
    }

    /**
     * 순수 바이너리(binary) 기본 형태로 데이터 쓰기.
     * 
     * @param binary 입력하려는 <code>byte</code> 배열.
     * @return 입력한 데이터 사이즈.
     */
    public int writeBin(byte[] binary) throws IOException {
        fos.write(binary);
        return binary.length;
      
    }

    /**
     * 순수 바이너리(binary) 기본 형태로 데이터 쓰기.
     * 
     * @param binary 입력하려는 <code>byte</code> 배열.
     * @return 입력한 데이터 사이즈.
     */
    public int writeBin(byte[] binary, int off, int len) throws IOException {
    	fos.write(binary, off, len);
        return len;
    }
    
    /**
     * 2바이트의 Char 데이터(big endian)를 임시 파일에 씀.
     * 
     * @param c 쓰려는 Char 값.
     * @return 입력한 데이터 사이즈.
     */
    public int writeChar(char c) throws IOException {
    	// ByteBuffer defaults to big-endian, so 'A' (0x0041) is written as 00 41, unlike the
    	// little-endian writers below.
    	byte[] bytes = java.nio.ByteBuffer.allocate(2).putChar(c).array();
        return writeBin(bytes);
    }
    
    /**
     * boolean을 1바이트 데이터(unsigned byte)으로 임시 파일에 씀.
     * 
     * @param b 쓰려는 boolean 값.
     * @return 입력한 데이터 사이즈.
     */
    public int writeBoolean(boolean b) throws IOException {
    	// true is written as 1, false as 0.
    	byte data = (byte)(b == false ? 0 : 1);
        return writeByte1(data);       
    }
 
    /**
     * 1바이트 데이터를 임시 파일에 씀.
     * 
     * @param b 쓰려는 byte 값.
     * @return 입력한 데이터 사이즈.
     */
    public int writeByte1(byte b) throws IOException {
    	byte[] bytes = new byte[1];

    	bytes[0] = b;
    	
        return writeBin(bytes);
    }
    
    /**
     * 2바이트 데이터를 임시 파일에 씀.
     * 
     * @param s 쓰려는 2바이트 short 데이터.
     * @return 입력한 데이터 사이즈.
     */
    public int writeByte2(short s) throws IOException {
    	// Little-endian: 0x1234 is written as 34 12.
    	byte[] bytes = java.nio.ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN).putShort(s).array();
        	
    	return writeBin(bytes);    	
    }

    /**
     * 4바이트 데이터를 임시 파일에 씀.
     * 
     * @param i 쓰려는 4바이트 int 데이터.
     * @return 입력한 데이터 사이즈.
     */
    public int writeByte4(int i) throws IOException {   	
    	byte[] bytes = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(i).array();
    	
      	return writeBin(bytes); 
    }

    /**
     * 부호 없는(unsigned) 1바이트 데이터를 임시 파일에 씀.
     * 
     * @param s 쓰려는 2바이트 short 데이터.
     * @return 입력한 데이터 사이즈.
     */    
    public int writeUnsignedByte1(short s) throws IOException {    	
    	// Only the low byte is written: 0x00FF gives FF, and 300 (0x012C) gives 2C.
    	byte[] bytes = java.nio.ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN).putShort(s).array();
    	writeByte1(bytes[0]);
    	
    	return 1;
    }
    

    /**
     * 부호 없는(unsigned) 2바이트 데이터를 임시 파일에 씀.
     * 
     * @param i 쓰려는 4바이트 int 데이터.
     * @return 입력한 데이터 사이즈.
     */    
    public int writeUnsignedByte2(int i) throws IOException {
    	
    	// Low two bytes, little-endian: 0x00012345 is written as 45 23.
    	byte[] bytes = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(i).array();
    	writeByte1(bytes[0]);
    	writeByte1(bytes[1]);
    	
    	return 2;
    }    
    
    /**
     * 부호 없는(unsigned) 4바이트 데이터를 임시 파일에 씀.
     * 
     * @param l 쓰려는 8바이트 long 데이터.
     * @return 입력한 데이터 사이즈.
     */    
    public int writeUnsignedByte4(long l) throws IOException {
    	
    	// Low four bytes, little-endian; anything above 0xFFFFFFFF loses its upper bits, so
    	// 0x100000001 gives 01 00 00 00.
    	byte[] bytes = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(l).array();
    	writeByte1(bytes[0]);
    	writeByte1(bytes[1]);
    	writeByte1(bytes[2]);
    	writeByte1(bytes[3]);    	
    	
    	return 4;
    }

    /**
     * 8바이트 Double 데이터를 임시 파일에 씀.
     * 
     * @param d 쓰려는 double 데이터.
     * @return 입력한 데이터 사이즈.
     */
    public int writeDouble(double d) throws IOException {
    	// IEEE 754 bit pattern, little-endian.
    	byte[] bytes = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putDouble(d).array();
    	
    	return writeBin(bytes);
    }
    
    /**
     * 0을 임시 파일에 씀.
     * 
     * @param bytes 쓰려는 byte수.
     * @return 입력한 데이터 사이즈.
     */
    public int writeZero(int bytes) throws IOException {
    	
    	// Zero writes nothing and returns 0; a negative count throws NegativeArraySizeException.
    	byte[] zero = new byte[bytes];
    	
    	return writeBin(zero);
    }
    
    /*
     * HWP용 메서드. 이 클래스에서는 아무것도 쓰지 않는다.
     */
    public int writeRecordHeader(int tagID, int level, int size) throws IOException {
    	
    	// Returns 0 so callers adding up byte counts are not affected.
    	return 0;
    }
    
    public int writeStringForHWP(String text) throws IOException {
    	
    	return 0;
    }
}
