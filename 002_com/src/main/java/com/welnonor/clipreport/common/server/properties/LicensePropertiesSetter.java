/*
 * Reads a license key, Base64-decodes it, DES-decrypts it and splits the text into fields that are
 * copied into a caller-supplied LicenseProperties. The key comes from the licenseKey argument or
 * the "key" property, and otherwise from the first line of the file. Both overloads take the same
 * path: keep the request URL's host, load the file through PropertiesReader, then run three
 * guarded stages (obtain and decode, decrypt, split). Each stage logs and continues on failure, so
 * later values stay null. Both are static synchronized, so they run one at a time. If the file
 * cannot be loaded or read, no field is set and notFoundLicensePropertiesFileError is returned.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.data.Base64Coder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 라이센스 정보 값을 셋팅 하는 Setter
 */
public class LicensePropertiesSetter {

	/**
	 * 웹해당서버가 로컬에서 구동되었는지 검사
	 * @param remoteAddr
	 */
	private static boolean isLocal(String remoteAddr) {
		boolean bLocal = false;		
		if(remoteAddr.equals("0:0:0:0:0:0:0:1") || remoteAddr.equals("127.0.0.1") || remoteAddr.equals("localhost")){
			bLocal =true;
		}
		return bLocal;
	}
	
	// 전달받은 라이선스 키로 라이선스 프로퍼티를 셋팅한다.
	public static synchronized InstallStatus setLicenseProperties(String licenseKey, String requestURL, String propertiesFilePath, LicenseProperties licenseProperties) throws Exception{
		URL url = new URL(requestURL);
		requestURL = url.getHost();
		
		LicensePropertiesSetter.isLocal(requestURL);
		Properties properties = PropertiesReader.readProperties(propertiesFilePath);
		File file = new File(propertiesFilePath);
		// A null result from readProperties or an unreadable file skips decoding and falls through
		// to the not-found branch.
		if(properties != null && file.canRead()){
			// The path is recorded first, so it stays set even when the key later fails to decode.
			licenseProperties.setPropertiesFilePath(propertiesFilePath);
			
			String sLicense = "";
			String key = null;
			FileReader oFile = null;
			BufferedReader bf = null;
			byte[] CryptedBuffer = null;
			try {
				key = licenseKey;
				// A passed key is used as given, without trimming; only the line read from the
				// file is trimmed.
				if(key != null) {
					sLicense = key;
				}else{ // 키 값이 없다면 파일 첫 줄을 키값으로 여겨 처리
					oFile = new FileReader(file);									
					bf = new BufferedReader(oFile);
					
					// On an empty file readLine returns null, so trim throws, the catch logs it,
					// and CryptedBuffer stays null.
					sLicense = bf.readLine();
					sLicense = sLicense.trim();
					bf.close();				
				}
				CryptedBuffer = Base64Coder.decode(sLicense);
			} catch (Exception e) {
				e.printStackTrace();
				// key is null only on the file path, the one path that opens the reader, so the
				// reader is closed only there.
				if(key == null && bf != null){
					bf.close();
				}				
				ServiceLogger.getInstance().console("License.properties 파일이 잘못되었습니다.");
			}
			
			byte DES_KEY[] = {0, 0, 0, 0, 0, 0, 0, 0}; // DES key placeholder
			byte[] Buffer = null;
			
			try {
				// The default DES transformation pads, so the decoded bytes must form whole 8-byte
				// blocks; a null CryptedBuffer makes doFinal throw, leaving Buffer null.
				DESKeySpec dks = new DESKeySpec(DES_KEY);
				SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");					
				SecretKey sk = skf.generateSecret(dks);
				Cipher cipher = Cipher.getInstance("DES");				
				cipher.init(Cipher.DECRYPT_MODE, sk);
				Buffer = cipher.doFinal(CryptedBuffer);					
			}catch (Exception e) {			
				e.printStackTrace();
				ServiceLogger.getInstance().console("License.properties 파일을 읽을 수 없습니다.");
			}
			
			String cpu=null, 
				ipAddress=null, 
				expireDate=null, 
				issueDate=null,
				licenseNo=null, 
				customer=null, 
				project=null, 
				productCode=null;

			try{
				if(Buffer!=null){
					String sDecode = new String(Buffer, "UTF-8");
					// The plaintext is quoted, comma-separated fields: dropping the first and last
					// characters and splitting on "','" turns "'a','b','c'" into a, b and c.
					sDecode = sDecode.substring(1, sDecode.length() - 1);
					String aDecode[] = sDecode.split("','");
					// With fewer than seven fields an index exception is thrown partway, so the
					// fields already assigned keep their values and the rest stay null.
					cpu = aDecode[0];
					ipAddress = aDecode[1];
					expireDate = aDecode[2];
					issueDate = aDecode[3];
					licenseNo = aDecode[4];
					customer = aDecode[5];
					project = aDecode[6];
					// Exactly eight fields carry a product code; seven, or more than eight, leave
					// productCode null.
					if(aDecode.length == 8){
						productCode = aDecode[7];
					}else{
						// productCode속성이 Null. 
						ServiceLogger.getInstance().console("License.properties 오래된 라이선스 키입니다. 제품코드가 적용된 라이선스키를 발급 받으세요.");
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				ServiceLogger.getInstance().console("License.properties 파일을 읽을 수 없습니다.");
			}
			// A missing field is only logged; execution continues and the null values are still
			// stored below.
			if(cpu==null || ipAddress == null || expireDate == null || issueDate ==null || licenseNo == null || customer==null || project ==null){    	
				ServiceLogger.getInstance().console("License.properties 파일이 잘못되었습니다.");
			}
			// Both branches store whatever was parsed, possibly null, and return OK; only this one
			// also sets productCode.
			if(productCode != null){
				licenseProperties.setCpu(cpu);
				licenseProperties.setIpAddress(ipAddress);
				licenseProperties.setExpireDate(expireDate);
				licenseProperties.setIssueDate(issueDate);
				licenseProperties.setLicenseNo(licenseNo);
				licenseProperties.setCustomer(customer);
				licenseProperties.setProject(project);
				licenseProperties.setLicenseKey(sLicense);
				licenseProperties.setProductCode(productCode);
				return InstallStatus.OK;
			} else {
				licenseProperties.setCpu(cpu);
				licenseProperties.setIpAddress(ipAddress);
				licenseProperties.setExpireDate(expireDate);
				licenseProperties.setIssueDate(issueDate);
				licenseProperties.setLicenseNo(licenseNo);
				licenseProperties.setCustomer(customer);
				licenseProperties.setProject(project);
				licenseProperties.setLicenseKey(sLicense);
				return InstallStatus.OK;
			}						
			
		}
		// Reached when properties is null or the file is unreadable; the unreadable message is
		// added only in the second case, the not-found messages in both.
		if(!file.canRead()){
			ServiceLogger.getInstance().console("License.properties 파일을 읽을 수 없습니다.");
		}
		ServiceLogger.getInstance().console("License.properties Not Found (Clip.jsp propertyPath Error)");
		ServiceLogger.getInstance().console("Clip.jsp propertyPath 경로를 확인, License.properties 파일 존재여부를 확인해주세요.");
		return InstallStatus.notFoundLicensePropertiesFileError;
		
	}

	/**
	 * 라이선스 프로퍼티를 셋팅한다.
	 * 
	 * License.properties 파일의 라이선스 키를 해독하여 라이선스 프로퍼티에 필요한 정보들을 담는다.
	 * 
	 * @param requestURL
	 * @param propertiesFilePath
	 * @param licenseProperties
	 * @return
	 * @throws Exception
	 */
	public static synchronized InstallStatus setLicenseProperties(String requestURL, String propertiesFilePath, LicenseProperties licenseProperties) throws Exception {
		URL url = new URL(requestURL);
		requestURL = url.getHost();
		
		LicensePropertiesSetter.isLocal(requestURL);
		Properties properties = PropertiesReader.readProperties(propertiesFilePath);
		File file = new File(propertiesFilePath);
		if(properties != null && file.canRead()){
			licenseProperties.setPropertiesFilePath(propertiesFilePath);
			
			String sLicense = "";
			// key starts non-null, so the catch below closes the reader only when the "key"
			// property was absent.
			String key = "";
			FileReader oFile = null;
			BufferedReader bf = null;
			byte[] CryptedBuffer = null;
			try {
				// Every property name and value is logged before the key is chosen.
				ServiceLogger.getInstance().console("#\tLicense.properties key list : " + properties.keySet() );
				for (Object keyName : properties.keySet()) {
					String value = properties.getProperty((String) keyName);
					ServiceLogger.getInstance().console(String.format("#\t%s=[%s]", keyName , value));
				}
				
				// The "key" property wins; its value is trimmed, and an empty value is only logged
				// and still passed on to decoding.
				key = properties.getProperty("key");
				if(key != null) {
					key = key.trim();
					sLicense = key;
					if(StringLib.isEmpty(sLicense)){
						ServiceLogger.getInstance().console("#\tThe value corresponding to the key value is empty.");
					}
					ServiceLogger.getInstance().console("#\tLoad LicenseProperties");
				}else{ // key Property값이 없다면 파일 첫 줄을 키값으로 여겨 처리
					// Without a "key" property the trimmed first line of the file is the key, and
					// it is logged.
					ServiceLogger.getInstance().console("#\tYou need to change the License.properties file to key=licenseKey format.");
					oFile = new FileReader(file);									
					bf = new BufferedReader(oFile);
					
					sLicense = bf.readLine();
					sLicense = sLicense.trim();
					ServiceLogger.getInstance().console(sLicense);
					bf.close();				
				}
				CryptedBuffer = Base64Coder.decode(sLicense);
			} catch (Exception e) {
				if(key == null && bf != null){
					bf.close();
				}				
				ServiceLogger.getInstance().console("License.properties 파일이 잘못되었습니다. " + e.getMessage());
			}
			
			byte DES_KEY[] = {0, 0, 0, 0, 0, 0, 0, 0}; // DES key placeholder
			byte[] Buffer = null;
			
			// Decryption matches the other overload; here a failure logs only the exception
			// message.
			try {
				DESKeySpec dks = new DESKeySpec(DES_KEY);
				SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");					
				SecretKey sk = skf.generateSecret(dks);
				Cipher cipher = Cipher.getInstance("DES");				
				cipher.init(Cipher.DECRYPT_MODE, sk);
				Buffer = cipher.doFinal(CryptedBuffer);					
			}catch (Exception e) {
				ServiceLogger.getInstance().console("License.properties 파일을 읽을 수 없습니다. " + e.getMessage());
			}
			
			String cpu=null, 
				ip=null, 
				expireDate=null, 
				issueDate=null, 
				licenseNo=null, 
				customer=null, 
				project=null, 
				productCode=null;

			try{
				if(Buffer!=null){
					String sDecode = new String(Buffer, "UTF-8");
					sDecode = sDecode.substring(1, sDecode.length() - 1);
					// Same layout as the other overload: seven fields, plus an eighth product code
					// in newer keys.
					String aDecode[] = sDecode.split("','");
					cpu = aDecode[0];
					ip = aDecode[1];
					expireDate = aDecode[2];
					issueDate = aDecode[3];
					licenseNo = aDecode[4];
					customer = aDecode[5];
					project = aDecode[6];
					if(aDecode.length == 8){
						productCode = aDecode[7];
					}else{
						// productCode속성이 Null. 
						ServiceLogger.getInstance().console("License.properties 오래된 라이선스 키입니다. 제품코드가 적용된 라이선스키를 발급 받으세요.");
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				ServiceLogger.getInstance().console("License.properties 파일을 읽을 수 없습니다. " + e.getMessage());
			}
			
			
			
			if(cpu==null || ip == null || expireDate == null || issueDate ==null || licenseNo == null || customer==null || project ==null){			
				ServiceLogger.getInstance().console("License.properties 파일이 잘못되었습니다.");
			}
			
			// In both branches the filled LicenseProperties is logged through its toString before
			// OK is returned.
			if(productCode != null){				
				licenseProperties.setCpu(cpu);
				licenseProperties.setIpAddress(ip);
				licenseProperties.setExpireDate(expireDate);
				licenseProperties.setIssueDate(issueDate);
				licenseProperties.setLicenseNo(licenseNo);
				licenseProperties.setCustomer(customer);
				licenseProperties.setProject(project);
				licenseProperties.setLicenseKey(sLicense);
				licenseProperties.setProductCode(productCode);
				ServiceLogger.getInstance().console("License Information");
				ServiceLogger.getInstance().console(licenseProperties.toString());
				return InstallStatus.OK;
			}else{								
				
				licenseProperties.setCpu(cpu);
				licenseProperties.setIpAddress(ip);
				licenseProperties.setExpireDate(expireDate);
				licenseProperties.setIssueDate(issueDate);
				licenseProperties.setLicenseNo(licenseNo);
				licenseProperties.setCustomer(customer);
				licenseProperties.setProject(project);
				licenseProperties.setLicenseKey(sLicense);
				
				ServiceLogger.getInstance().console("License Information");
				ServiceLogger.getInstance().console(licenseProperties.toString());
				
				return InstallStatus.OK;
			}		
		}

		// Same fallback as the other overload when the file is missing or unreadable.
		if(!file.canRead()){
			ServiceLogger.getInstance().console("License.properties 파일을 읽을 수 없습니다.");
		}
		ServiceLogger.getInstance().console("License.properties Not Found (Clip.jsp propertyPath Error)");
		ServiceLogger.getInstance().console("Clip.jsp propertyPath 경로를 확인, License.properties 파일 존재여부를 확인해주세요.");
		return InstallStatus.notFoundLicensePropertiesFileError;
	}
}
