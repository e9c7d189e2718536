package com.welnonor.clipreport.export.engine.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Office 관련 암호화 작업을 수행하는 클래스
 */
public class OfficeEncryption {

	/**
	 * 임시로 생성된 파일을 암호화하고 임시 파일을 삭제하는 메소드
	 * @param password
	 * 				암호
	 * @param os
	 * 				암호화된 결과를 쓸 스트림 (null이면 encryptionFileName에 저장)
	 * @param fileName
	 * 				임시 파일의 경로
	 * @param encryptionFileName
	 * 				암호화된 파일을 저장할 경로
	 */
	public static void encryption(String password, OutputStream os, String fileName, String encryptionFileName) {
		 try (POIFSFileSystem poifsFileSystem = new POIFSFileSystem()) {
			    // Agile mode. The password must be confirmed before getDataStream so the stream
			    // encrypts with it.
			    EncryptionInfo info = new EncryptionInfo(EncryptionMode.agile);
			    Encryptor enc = info.getEncryptor();
			    enc.confirmPassword(password);
			    
			    File file = new File(fileName);
			    
			    OPCPackage opcPackage = OPCPackage.open(file, PackageAccess.READ_WRITE);
			    try {
			    OutputStream outputStream = enc.getDataStream(poifsFileSystem);
			    // The package is written through the encrypting stream into the POIFS file system.
			    // writeFilesystem then emits the encrypted container.
			    opcPackage.save(outputStream);
			    if (os != null) {
			    	poifsFileSystem.writeFilesystem(os);
			    	// The caller's stream is closed here.
			    	os.close();
			    }
			    else {
			    	try (FileOutputStream fileOutputStream = new FileOutputStream(encryptionFileName)) {
			    		poifsFileSystem.writeFilesystem(fileOutputStream);
			    	}
			    }
			    opcPackage.close();
			    } catch (Exception e) {
			    	opcPackage.revert();
			    	throw e;
			    }
			    // The temporary file is deleted only when every step succeeds. On an exception it
			    // remains, and the error is printed rather than rethrown.
			    file.delete();
			    
			} catch (Exception e) {
			    e.printStackTrace();
			}
	}
}
