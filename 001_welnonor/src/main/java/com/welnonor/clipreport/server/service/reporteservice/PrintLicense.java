/*
 * Answers an HTTP request with an XML document describing the print license. It reads
 * License.properties from the folder that holds the given properties file, fills a
 * LicenseProperties through LicensePropertiesSetter, and asks LicenseAnalyzer for a Print-type
 * status using the caller's address and request URL. A flag in the main properties file decides
 * whether the IP and CPU records are included. The status element, the fixed records and one
 * record per listed product are joined into one string, which is sent as UTF-8 before the stream
 * is closed.
 */
package com.welnonor.clipreport.server.service.reporteservice;

import com.welnonor.clipreport.common.server.LicenseStatus;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzer;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzerType;
import com.welnonor.clipreport.common.server.properties.LicenseProperties;
import com.welnonor.clipreport.common.server.properties.LicensePropertiesSetter;
import com.welnonor.clipreport.common.server.properties.PropertiesReader;
import com.welnonor.clipreport.reportinfo.ReportInfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PrintLicense {


	public void doPost(HttpServletRequest req, HttpServletResponse res, String propertyPath) throws IOException
	{
		res.setContentType("text/xml;charset=utf-8");
		
		File file = new File(propertyPath);
		// The license file is looked up next to the given properties file, so propertyPath must
		// have a parent folder; for example a/b/x.properties gives a/b/License.properties.
		String parentPath = file.getParentFile().getPath();
		
		String propertiesFilePath = parentPath+File.separator+"License.properties";
		Properties properties = PropertiesReader.readProperties(propertiesFilePath);
		
		LicenseProperties licenseProperties = new LicenseProperties();
		String message = null;
		// Starts as hidden, so the IP and CPU records are left out unless the setting exists; any
		// value other than true, ignoring case, shows them.
		boolean isLicenseInfoHidden = true;
		try{
			
			// With no readable license file, licenseProperties stays unfilled and message stays
			// null, which later gives the invalid status with its default text.
			if (properties != null){
				LicensePropertiesSetter.setLicenseProperties(req.getRequestURL().toString(), propertiesFilePath, licenseProperties);
				LicenseStatus licenseStatus = LicenseAnalyzer.run(req.getRemoteAddr(), req.getRequestURL().toString(), licenseProperties, LicenseAnalyzerType.Print);
				message = licenseStatus.getMessage();
			}

			Properties clip_properties = PropertiesReader.readProperties(propertyPath);
			String licInfo = clip_properties.getProperty("base.licenseInfo.hidden");
			
			if (licInfo!=null){
				isLicenseInfoHidden = Boolean.parseBoolean(licInfo);
			}
			clip_properties.clear();
			
		}catch(Exception e){
			e.printStackTrace();
		}

		String sOutput="";
		sOutput += "<?xml version='1.0' encoding='UTF-8'?>";
		sOutput += "<license>\r\n";
		
		// Only an empty message counts as valid (use=1). Any other text gives use=0 with that
		// text, and a null message gives use=0 with a fixed invalid-license text.
		if (message!=null && message.equals("")){
			sOutput += "<status use=\"1\"><![CDATA[라이선스가 유효합니다.]]></status>\r\n";
		}else{
			if (message==null) message = "라이선스가 유효하지 않습니다.";
			sOutput += "<status use=\"0\"><![CDATA["+message+"]]></status>\r\n";
		}

		sOutput += "<records>\r\n";
		
		//	licenseno
		sOutput += "	<record id=\"licenseno\">\r\n";
		sOutput += "		<text><![CDATA[License Number]]></text>\r\n";
		sOutput += "		<value><![CDATA["+licenseProperties.getLicenseNo()+"]]></value>\r\n";
		sOutput += "	</record>\r\n";
		
		//	customer		
		sOutput += "	<record id=\"customer\">\r\n";
		sOutput += "		<text><![CDATA[End-User Name]]></text>\r\n";
		sOutput += "		<value><![CDATA["+licenseProperties.getCustomer()+"]]></value>\r\n";
		sOutput += "	</record>\r\n";
		
		//	issuedate
		sOutput += "	<record id=\"issuedate\">\r\n";
		sOutput += "		<text><![CDATA[Effective Date]]></text>\r\n";
		sOutput += "		<value><![CDATA["+licenseProperties.getIssueDate()+"]]></value>\r\n";
		sOutput += "	</record>\r\n";
		
		//	expiredate
		sOutput += "	<record id=\"expiredate\">\r\n";
		sOutput += "		<text><![CDATA[Expire Date]]></text>\r\n";
		sOutput += "		<value><![CDATA["+licenseProperties.getExpireDate()+"]]></value>\r\n";
		sOutput += "	</record>\r\n";
		
		sOutput += "	<record id=\"project\">\r\n";
		sOutput += "		<text><![CDATA[Project]]></text>\r\n";
		sOutput += "		<value><![CDATA["+licenseProperties.getProject()+"]]></value>\r\n";
		sOutput += "	</record>\r\n";
		
		if (!isLicenseInfoHidden){
			// Each comma-separated entry gets a record numbered from 1; for example "a,b" gives
			// ipaddress1 and ipaddress2 and a count of 2.
			String[] arrIPAddress = licenseProperties.getIpAddress().split(",");
		
			for(int i =0; i < arrIPAddress.length; i++){
				
				sOutput += "	<record id=\"ipaddress"+(i+1) +"\">" +"\r\n";
				sOutput += "		<text><![CDATA[Allowed IP Address #"+(i+1)+"]]></text>" + "\r\n";
				sOutput += "		<value><![CDATA["+arrIPAddress[i]+"]]></value>" + "\r\n";
				sOutput += "	</record>\r\n";
			}
			
			//	ipaddress count
			sOutput += "	<record id=\"ipaddresscount\">\r\n";
			sOutput += "		<text><![CDATA[Allowed IP Address Count]]></text>\r\n";
			sOutput += "		<value><![CDATA["+arrIPAddress.length+"]]></value>\r\n";
			sOutput += "	</record>\r\n";
			
			//	cpu count
			sOutput += "	<record id=\"cpucount\">\r\n";
			sOutput += "		<text><![CDATA[Allowed CPU Count]]></text>\r\n";
			sOutput += "		<value><![CDATA["+licenseProperties.getCpu()+"]]></value>\r\n";
			sOutput += "	</record>\r\n";
		}
		
		//	product
		String version_name = "4.0";
		if (ReportInfo.version.startsWith("1") == false){
			version_name = "5.0";
		}
		
		// Products are split on commas the same way, with one numbered record each, e.g. product1
		// and product2.
		String[] product = licenseProperties.getProduct().split(",");

		for(int i =0; i < product.length; i++){
			String product_name = product[i];
						
			sOutput += "	<record id=\"product"+(i+1) +"\">" +"\r\n";
			sOutput += "		<text><![CDATA[Product #"+(i+1)+"]]></text>" + "\r\n";
			sOutput += "		<value><![CDATA["+product_name+"]]></value>" + "\r\n";
			sOutput += "	</record>\r\n";
		}
	
		
		sOutput += "</records>\r\n";
		sOutput += "</license>\r\n";
		OutputStream out = res.getOutputStream();
		
		
		// The document is encoded as UTF-8 to match both the content type and the XML header.
		out.write(sOutput.getBytes("UTF-8"));
		
		out.flush(); // 반환값을 최종적으로 클라이언트에게 전달
		out.close();
	}
}
