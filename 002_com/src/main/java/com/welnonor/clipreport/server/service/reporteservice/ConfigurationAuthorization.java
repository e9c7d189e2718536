/*
 * Writes an HTML page showing whether six properties files can be read and written. All six are
 * looked up in the directory that holds propertyPath. For the main file it also loads its
 * properties and checks the report temporary folder it names. The page is built in a buffer and
 * sent once as UTF-8 bytes.
 */
package com.welnonor.clipreport.server.service.reporteservice;

import com.welnonor.clipreport.common.server.properties.PropertiesReader;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ConfigurationAuthorization {

	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws IOException {
		
		response.setContentType("text/html;charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		File f = new File(propertyPath);
		String configPath = "";
		// A path with no parent makes getParentFile return null, and the exception is swallowed,
		// leaving configPath empty; "a.properties" then checks "/Service.properties" and similar
		// paths at the filesystem root.
		try {
			configPath = f.getParentFile().getPath();
		}
		catch (Exception e) {}
		// When a parent exists this names the same file as propertyPath.
		File theClipReportPropsFile = new File(configPath + File.separator + f.getName());
		File theServicePropsFile = new File(configPath + File.separator + "Service.properties");
		File theDataConnectionPropsFile = new File(configPath + File.separator + "DataConnection.properties");
		File theLicensePropsFile = new File(configPath + File.separator + "License.properties");
		File thePrinterPropsFile = new File(configPath + File.separator + "Printer.properties");
		File theDataCryptoPropsFile = new File(configPath + File.separator + "DataCrypto.properties");
		
		// Each row reassigns read and write before printing them, so no row shows an earlier row's
		// values.
		boolean read = false, write = false;
		
		StringBuffer writer = new StringBuffer();
		
		writer.append("<html>");
		writer.append("<head>");
		writer.append("		<title>Configuration Authrization</title>");
		writer.append("<style>");
		writer.append("table{border-collapse:collapse;width:60%}td,th{border-bottom:1px solid #ddd;text-align:left;padding:8px}th{background-color:#005ECC;color:#fff;text-align:center;}.scoll-body{width:60%;height:300px;overflow-y:auto;overflow-x:hidden}");
		writer.append("</style>");
		writer.append("</head>");
		
		writer.append("<body>");
		writer.append("		<h3>Configuration Authrization</h3>");
		writer.append("		<div>");
		// Formatted in the server's default time zone.
		writer.append("			<p>Date : " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "</p>");
		writer.append("		</div>");
		writer.append("		<table>");
		writer.append("			<thead>");
		writer.append("				<tr>");
		writer.append("					<th>#</th><th>Properties File</th><th>Description</th>");
		writer.append("				</tr>");
		writer.append("			</thead>");
		
		writer.append("			<tbody>");
		writer.append("				<tr>");
		writer.append("					<td>1</td>");
		writer.append("					<td>ClipReport4</td>");
		if(theClipReportPropsFile.exists()) {
			read = theClipReportPropsFile.canRead();
			write = theClipReportPropsFile.canWrite();
			writer.append("				<td>");
			writer.append("					<p>Can Read : " + read + ", Can Write : " + write + "</p>");
			Properties p = PropertiesReader.readProperties(theClipReportPropsFile.getPath());
			String reportTemporaryPath = p.getProperty("base.path.reportfolder");
			// "%root%" is replaced with the config directory; "%root%/temp" with configPath
			// "/app/conf" becomes "/app/conf/temp".
			if (reportTemporaryPath != null && reportTemporaryPath.indexOf("%root%")!=-1){ reportTemporaryPath = reportTemporaryPath.replace("%root%", configPath); }
			File reportTemporaryFolder = reportTemporaryPath != null ? new File(reportTemporaryPath) : null;
			// A missing key, a missing path, or a path that is a file rather than a directory all
			// produce the NotFound line.
			if(reportTemporaryFolder != null && reportTemporaryFolder.exists() && reportTemporaryFolder.isDirectory()) {
				read = reportTemporaryFolder.canRead();
				write = reportTemporaryFolder.canWrite();
				writer.append("				<p>Report Temporary Path | Can Read : " + read + ", Can Writer : " + write + "</p>");
			}
			else {
				writer.append("				<p>Report Temporary Folder NotFound.</p>");
			}
			writer.append("				</td>");
		}
		else {
			writer.append("				<td>");
			writer.append("					<p>ClipReport4.properties File NotFound.</p>");
			writer.append("				</td>");
		}
		writer.append("				</tr>");
		
		writer.append("				<tr>");
		writer.append("					<td>2</td>");
		writer.append("					<td>Service</td>");
		// Rows 2 to 6 repeat the same exists, canRead and canWrite check without reading file
		// contents.
		if(theServicePropsFile.exists()) {
			read = theServicePropsFile.canRead();
			write = theServicePropsFile.canWrite();
			writer.append("				<td>");
			writer.append("					<p>Can Read : " + read + ", Can Write : " + write + "</p>");
			writer.append("				</td>");
		}
		else {
			writer.append("				<td>");
			writer.append("					<p>Service.properties File NotFound.</p>");
			writer.append("				</td>");
		}
		writer.append("				</tr>");
		
		writer.append("				<tr>");
		writer.append("					<td>3</td>");
		writer.append("					<td>DataConnection</td>");
		if(theDataConnectionPropsFile.exists()) {
			read = theDataConnectionPropsFile.canRead();
			write = theDataConnectionPropsFile.canWrite();
			writer.append("				<td>");
			writer.append("					<p>Can Read : " + read + ", Can Write : " + write + "</p>");
			writer.append("				</td>");
		}
		else {
			writer.append("				<td>");
			writer.append("					<p>DataConnection.properties File NotFound.</p>");
			writer.append("				</td>");
		}
		writer.append("				</tr>");
	
		writer.append("				<tr>");
		writer.append("					<td>4</td>");
		writer.append("					<td>License</td>");
		if(theLicensePropsFile.exists()) {
			read = theLicensePropsFile.canRead();
			write = theLicensePropsFile.canWrite();
			writer.append("				<td>");
			writer.append("					<p>Can Read : " + read + ", Can Write : " + write + "</p>");
			writer.append("				</td>");
		}
		else {
			writer.append("				<td>");
			writer.append("					<p>License.properties File NotFound.</p>");
			writer.append("				</td>");
		}
		writer.append("				</tr>");
		
		writer.append("				<tr>");
		writer.append("					<td>5</td>");
		writer.append("					<td>Printer</td>");
		if(thePrinterPropsFile.exists()) {
			read = thePrinterPropsFile.canRead();
			write = thePrinterPropsFile.canWrite();
			writer.append("				<td>");
			writer.append("					<p>Can Read : " + read + ", Can Write : " + write + "</p>");
			writer.append("				</td>");
		}
		else {
			writer.append("				<td>");
			writer.append("					<p>Printer.properties File NotFound.</p>");
			writer.append("				</td>");
		}
		writer.append("				</tr>");
		
		writer.append("				<tr>");
		writer.append("					<td>6</td>");
		writer.append("					<td>DataCrypto</td>");
		if(theDataCryptoPropsFile.exists()) {
			read = theDataCryptoPropsFile.canRead();
			write = theDataCryptoPropsFile.canWrite();
			writer.append("				<td>");
			writer.append("					<p>Can Read : " + read + ", Can Write : " + write + "</p>");
			writer.append("				</td>");
		}
		else {
			writer.append("				<td>");
			writer.append("					<p>DataCrypto.properties File NotFound.</p>");
			writer.append("				</td>");
		}
		writer.append("				</tr>");
		
		writer.append("			</tbody>");
		
		writer.append("		</table>");
		writer.append("</body>");
		writer.append("</html>");
		
		OutputStream outputStream = response.getOutputStream();
		// The page is encoded explicitly as UTF-8, matching the declared content type, rather than
		// relying on a writer's encoding.
		outputStream.write(writer.toString().getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
		
	}
	
}
