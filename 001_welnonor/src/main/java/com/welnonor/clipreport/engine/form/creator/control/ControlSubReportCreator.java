/*
 * Builds a form-side subreport control from a designed ControlSubreport. It copies geometry and
 * flags, works out which report the subreport renders, registers the control, then attaches
 * visibility and conditional styles. That report is the control's own embedded report by default.
 * It is replaced by a file or URL resolved against the parent path when linked by text, or by a
 * repository download when saved to a repository. A link whose URL comes from a field only records
 * a reference field. Linked files are cached in the caller's subReportFileList by resolved path,
 * and each resolved report's directory becomes the parent path for its own nested subreports.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.Rexpert4;
import com.welnonor.clipreport.base.controls.ControlSubreport;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.datas.function.GlobalFunctionParameter;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.functions.WebParameter;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.reports.Report;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlSubReport;
import com.welnonor.clipreport.engine.form.creator.ReportCreator;
import com.welnonor.clipreport.engine.form.creator.fields.FormFieldReportParameterCreator;
import com.welnonor.clipreport.engine.form.creator.fields.FormGlobalParameterFieldCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunctionParameter;
import com.welnonor.clipreport.engine.form.functions.FormSubReportGlobalParam;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;
import com.welnonor.clipreport.engine.util.form.RepositoryReader;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.http.config.Registry;
import com.welnonor.org.apache.http.config.RegistryBuilder;
import com.welnonor.org.apache.http.conn.socket.ConnectionSocketFactory;
import com.welnonor.org.apache.http.conn.socket.PlainConnectionSocketFactory;
import com.welnonor.org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import com.welnonor.org.apache.http.impl.client.CloseableHttpClient;
import com.welnonor.org.apache.http.impl.client.HttpClients;
import com.welnonor.org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import com.welnonor.org.apache.http.ssl.SSLContextBuilder;
import com.welnonor.org.json.simple.JSONObject;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class ControlSubReportCreator {

	/**
	 * Entry point for one subreport control; the control is filled before it is added to
	 * formControlList, so the list receives it even when resolution failed and its subreport was
	 * set to null.
	 */
	public static void addNew( FormSection formSection, ControlSubreport control, FormControlList formControlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log ){
		FormControlSubReport formSubReport = new FormControlSubReport();
		fillControlInfo( formSubReport, control, styleManager );
		fillSubReportInfo(formSection, formSubReport, control, styleManager, parentFilePath, subReportFileList, log);
		formControlList.add(formSubReport);
		setVisibleOptionStyleKey(formSubReport, control.getVisibleOption(), styleManager);
		setConditionalStyles( formSubReport, control );
	}

	/**
	 * Copies position, size, visibility, lock and growth settings one-to-one from the designed
	 * control.
	 */
	protected static void fillControlInfo( FormControlSubReport formSubReport, ControlSubreport controlSubReport,StyleManager styleManager ){
		formSubReport.setName( controlSubReport.getName() );
		formSubReport.setX1( controlSubReport.getX1() );
		formSubReport.setY1( controlSubReport.getY1() );
		formSubReport.setWidth( controlSubReport.getWidth() );
		formSubReport.setHeight( controlSubReport.getHeight() );
		formSubReport.setVisible( controlSubReport.getVisible() );
		formSubReport.setLockPosition( controlSubReport.getLockPosition() );
		formSubReport.setCanGrow( controlSubReport.getCanGrow() );
		formSubReport.setGrowMethod( controlSubReport.getGrowMethod() );
	}

	/**
	 * Picks the report to build by save method, starting from the embedded report. Every early
	 * return sets the subreport to null and skips the final build, so a null subreport marks a
	 * control whose report could not be resolved now.
	 */
	private static void fillSubReportInfo( FormSection formSection, FormControlSubReport formSubReport, ControlSubreport controlSubReport, StyleManager styleManager, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log ){

		formSubReport.setSaveMethod( controlSubReport.getSaveMethod() );
		// Recorded before parentFilePath may be reassigned below, so the control keeps the path of
		// its containing report while the nested build uses the subreport's own directory.
		formSubReport.setParentFilePath(parentFilePath);

		Report report = controlSubReport.getSubreport();

		if( controlSubReport.getSaveMethod() ==  SaveMethod.Link ) {

			WebLinkInfo webLink = controlSubReport.getLinkedSubreportPath();
			// A URL that is not literal text is only known at data time, so only a reference field
			// and the web parameters are stored and no subreport is built here.
			if( webLink.getUrlType() != ApplyValueType.Text ){
				FormReferenceField urlFileField = new FormReferenceField();
				RefInfomationStorage refInfoStorage = webLink.getRefStorage();
				ReferenceFieldCreator.set(urlFileField, webLink.getUrlField(), refInfoStorage, 48110 );
				setGlobalParam( formSubReport, webLink.getWebParameterList() );
				formSubReport.setUrlFileField(urlFileField);
				formSubReport.setSubreport( null );
				return;
			}

			// Literal URL text is resolved relative to the parent path or cache; a failed read
			// leaves the control without a subreport.
			TheReportFile reportFile = getSubReportFile(parentFilePath, webLink.getUrlText(), subReportFileList, log);
			if (reportFile == null) {
				formSubReport.setSubreport(null);
				return;
			}

			// The linked file carries its own globals, so its global parameter fields and global
			// functions are copied from its globe rather than the parent's.
			report = reportFile.getGlobe().getMainReport();
			setGlobalParam( formSubReport, webLink.getWebParameterList() );

			FormGlobalParameterFieldCreator.create(formSubReport.getGlobalParameterFieldList(), reportFile.getGlobe().getGlobalObjectManager() );
			ArrayList<FormGlobalFunction> gfList = setGlobalFunctionList(reportFile.getGlobe().getGlobalObjectManager().getGlobalFunctionList());
			formSubReport.setGlobalFunctionList( gfList );
			// Nested subreports of the linked report resolve against its directory; a file read
			// from /reports/sub/a.reb gives /reports/sub/.
			parentFilePath = reportFile.getRebFilePath();

		} else if( controlSubReport.getSaveMethod() ==  SaveMethod.Repository ) {

			WebLinkInfo webLink = controlSubReport.getLinkedSubreportPath();

			// Repository text has the form id_version; "1234_2" gives id "1234" and version "2",
			// and extra parts after a second underscore are ignored. Text with no underscore
			// throws when reading itemList[1].
			String[] itemList = webLink.getUrlText().split("_");
			String itemId = itemList[0];
			String itemVersion = itemList[1];

			// Without a configured repository url or token, both are read from the local url.info file
			RepositoryManager repositoryManager = styleManager.getConfig().getRepositoryManager();
			String url = repositoryManager.getUrl();
			String token = repositoryManager.getToken();
			// The fallback runs when either value is blank, and then both url and token are
			// replaced by the first and second lines of the file.
			if(url.trim().length() == 0 || token.trim().length() == 0){
				File file = new File("C:\\Welnonor\\Temp\\repository\\url.info");
				BufferedReader br = null;
				try {
					br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
					url = br.readLine();
					token = br.readLine();
					br.close();
				} catch (IOException e) {
					// An unreadable file ends resolution with no subreport.
					formSubReport.setSubreport(null);
					return ;
				} finally {
					// Closing again after the close in the try has no effect on an already closed
					// reader; this close covers the path where reading threw first.
					if(br != null) {
						try {
							br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			/** REPORTS REPOSITORY */
			JSONObject jsonBody = new JSONObject();
			// Requests a DOWNLOAD of the given item and version with base64 set to "Y", which
			// matches the base64 decode applied to the returned bytes below.
			jsonBody.put("id", "DOWNLOAD");
			jsonBody.put("itemId", itemId);
			jsonBody.put("version", itemVersion);
			jsonBody.put("base64", "Y");

			SSLContextBuilder builder = new SSLContextBuilder();
			SSLConnectionSocketFactory sslConnectionSocketFactory = null;
			Registry<ConnectionSocketFactory> registry = null;
			PoolingHttpClientConnectionManager cm = null;
			try {
				builder.loadTrustMaterial((KeyStore) null, null);
				// https uses the default hostname verifier; http connections use plain sockets.
				sslConnectionSocketFactory = new SSLConnectionSocketFactory(builder.build(), SSLConnectionSocketFactory.getDefaultHostnameVerifier());
				registry = RegistryBuilder.<ConnectionSocketFactory>create()
						.register("http", new PlainConnectionSocketFactory())
						.register("https", sslConnectionSocketFactory)
						.build();
				cm = new PoolingHttpClientConnectionManager(registry);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (KeyManagementException e) {
				e.printStackTrace();
			}

			CloseableHttpClient client = HttpClients.custom()
					.setSSLSocketFactory(sslConnectionSocketFactory)
					.setConnectionManager(cm)
					.build();

			RepositoryReader util = new RepositoryReader();
			// Posts the JSON body with the token to the repository url; the downloaded bytes are
			// read back from the reader with getFileBytes.
			util.httpWithResultCode(client, jsonBody.toJSONString(), url, token, log);

			try {
				// Any exception here, including an unreadable or empty download, leaves the
				// control with no subreport.
				TheReportFile reportFile = Rexpert4.read(Base64.decodeBase64(util.getFileBytes()));
				if(reportFile == null){
					formSubReport.setSubreport(null);
					return;
				}
				report = reportFile.getGlobe().getMainReport();
				setGlobalParam( formSubReport, webLink.getWebParameterList() );
				FormGlobalParameterFieldCreator.create(formSubReport.getGlobalParameterFieldList(), reportFile.getGlobe().getGlobalObjectManager() );
				ArrayList<FormGlobalFunction> gfList = setGlobalFunctionList(reportFile.getGlobe().getGlobalObjectManager().getGlobalFunctionList());
				formSubReport.setGlobalFunctionList( gfList );
				parentFilePath = reportFile.getRebFilePath();
			} catch (Exception e) {
				formSubReport.setSubreport(null);
				return;
			}
		}


		// Runs only for an embedded report or a resolved link; the subreport's report parameters
		// are then bound to the parent fields listed on the control.
		ReportCreator.set(formSubReport.getSubreport(), styleManager, report, formSection, parentFilePath, null, log);
		FormFieldReportParameterCreator.set(formSubReport.getSubreport().getData(), report.getReportObjectManager().getFieldReportParameterList(), controlSubReport.getFieldLinkListForSubReportParameter() );

	}

	/**
	 * Adds one FormSubReportGlobalParam per web parameter, in list order. The value text is always
	 * copied; only Field-typed parameters also get their value type and a reference field, so
	 * other types keep the param's default value type.
	 */
	private static void setGlobalParam( FormControlSubReport fssr, RexObjectList<WebParameter> webParameterList ){

		final int count = webParameterList.size();

		for( int index = 0; index < count; index++ ){
			FormSubReportGlobalParam formParam = new FormSubReportGlobalParam();
			WebParameter webParameter = webParameterList.get(index);
			formParam.setName(webParameter.getName());
			formParam.setValue(webParameter.getValueText());


			if( webParameter.getValueType() == ApplyValueType.Field ){
				formParam.setValueType( webParameter.getValueType()   );
				RefInfomationStorage refInfoStorage = webParameter.getRefStorage();
				FormReferenceField field = new FormReferenceField();
				ReferenceFieldCreator.set(field, webParameter.getValueField(), refInfoStorage, 700);
				formParam.setField(field);
			}

			fssr.addGlobalParamList(formParam);
		}
	}

	/**
	 * Normalizes backslashes to slashes, then resolves the path: a URL is used as is, otherwise
	 * parentFilePath is prefixed with no separator added. Parent paths built here end with a
	 * separator, so "/r/" plus "sub/a.reb" gives "/r/sub/a.reb". The result is looked up in the
	 * cache first.
	 */
	private static TheReportFile getSubReportFile(String parentFilePath, String fileName, HashMap<String, TheReportFile> subReportFileList, Log log){

		StopWatch stopWatch = null;

		fileName = fileName.replaceAll("\\\\", "/");

		TheReportFile reportFile = null;
		String filePath = "";

		if( HttpConnection.isUrl(fileName.trim()) ){
			filePath = fileName;
		}else{
			filePath = parentFilePath + fileName;
		}

		if( subReportFileList != null ){
			reportFile = subReportFileList.get(filePath);
		}

		if (reportFile == null) {

			InputStream is = null;

			try {
				// Timing is measured only when a log is present to report it.
				if( log != null ){
					stopWatch = new StopWatch();
					stopWatch.start();
				}

				if( HttpConnection.isUrl(filePath.trim()) ) {
					try {
						is = HttpConnection.getStream(filePath, log);
					} catch(Exception e){
						// The stream failure is logged with an http or https specific message and
						// swallowed, so is stays null and no file is read.
						if( HttpConnection.isHttp(filePath) ) {
							String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_HttpSubReportControlFileStreamReadFailed);
							message = ThrowableUtil.getAppendMessage(message, e);
							log.error(message, e);
						}else{
							String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_HttpsSubReportControlFileStreamReadFailed);
							message = ThrowableUtil.getAppendMessage(message, e);
							log.error(message, e);
						}
					}

					if( is != null ){
						reportFile = Rexpert4.read(is);
						int endPos = filePath.lastIndexOf("/");
						reportFile.setRebFilePath(filePath.substring(0, endPos+1));
					}

				}else{
					reportFile = Rexpert4.read(filePath);
					File file = new File(filePath);
					// Local files use the absolute parent directory plus the platform separator as
					// their base path.
					String parentPath = file.getAbsoluteFile().getParent();
					reportFile.setRebFilePath( parentPath + File.separator );
				}

				if( reportFile != null ){
					if( log != null ){
						stopWatch.stop();
						log.debug("Sub Report Control Read( " + filePath + " ) Time : " + stopWatch.getTime());
					}
				}

			} catch(EOFException e){
				// A truncated stream is reported as a corrupted report file.
				if( log != null ){

					String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_ReportFileCorrupted, filePath);
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			} catch(FileNotFoundException e){
				if( log != null ){
					String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_NotFoundSubReportControlFile, filePath);
					log.error(message, e);
				}
			} catch(Exception e){
				// Any other failure is reported as a report file that could not be connected.
				if( log != null ){
					String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_NotConnectedReportFile, filePath);
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			} finally{
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						String message = "ControlSubReportCreator HttpConnection ReportFile InputStream close error";
						message = ThrowableUtil.getAppendMessage(message, e);
						log.error(message, e);
					}
				}
			}

			// Only successful reads are cached, so a failed path is tried again on the next
			// lookup.
			if(reportFile!= null && subReportFileList != null ){
				subReportFileList.put(filePath, reportFile);
			}
		}

		return reportFile;
	}


	/**
	 * Converts global functions into form objects by copying each name and script, plus the name
	 * and data type value of each parameter in order; an empty list gives an empty result.
	 */
	private static ArrayList<FormGlobalFunction> setGlobalFunctionList( RexObjectList<GlobalFunction> functionList ){

		ArrayList<FormGlobalFunction> globalFunctionList = new ArrayList<FormGlobalFunction>();
		final int count = functionList.size();

		for( int index = 0; index < count; index++ ){

			GlobalFunction function = functionList.get(index);

			FormGlobalFunction formFunction = new FormGlobalFunction();
			formFunction.setName(function.getName());
			formFunction.setScript(function.getScript());

			int paramCount =  function.getParameterList().size();

			for( int paramIndex = 0; paramIndex < paramCount; paramIndex++ ){
				GlobalFunctionParameter parameter =  function.getParameterList().get(paramIndex);
				FormGlobalFunctionParameter formParameter = new FormGlobalFunctionParameter();
				formParameter.setName( parameter.getName() );
				formParameter.setDataType( parameter.getDataType().getValue() );
				formFunction.getParameterList().add(formParameter);
			}

			globalFunctionList.add( formFunction );
		}

		return globalFunctionList;

	}

	private static void setConditionalStyles(FormControlSubReport formSubReport, ControlSubreport subReport){
		// Conditional styles are created from the control's own list and take its visible flag
		// into account.
		ConditionalStyleCreator.set(formSubReport.getConditionalStyleList(), subReport.getConditionalStyleList(), subReport.getVisible());
	}

	private static void setVisibleOptionStyleKey(FormControlSubReport formSubReport, VisibleOption visibleOption, StyleManager styleManager){
		// The style manager turns the twelve per-output visibility flags into a single style key,
		// which is all the form control stores.
		int styleKey = styleManager.forOuputOption().
				getStyleKey(visibleOption.getVisibleViewer(), visibleOption.getVisiblePrinter(), visibleOption.getVisibleXLS(), visibleOption.getVisiblePDF(), visibleOption.getVisibleHWP(), visibleOption.getVisibleHTM(), visibleOption.getVisiblePPT(), visibleOption.getVisibleRTF(), visibleOption.getVisibleBMP(), visibleOption.getVisibleJPG(), visibleOption.getVisibleTIF(), visibleOption.getVisibleTXT());
		formSubReport.setVisibleOptionStyleKey(styleKey);
	}

}
