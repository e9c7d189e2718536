/*
 * Converts the sub-sections of a designed report section into their runtime form counterparts, and
 * loads and builds the subreports those sub-sections point to. addSubSection walks a section's
 * sub-sections and dispatches on each one's object ID to a builder for default, subreport or
 * file-import sub-sections. Each builder registers a new object on the form section and copies the
 * design properties onto it. Subreport content comes from the embedded report, from a linked file
 * or URL resolved against the parent report's path, or from a repository download.
 * getSubReportFile does the path resolution, reading and caching in a shared map keyed by the
 * resolved path, and each loaded subreport is handed to ReportCreator with its own directory as
 * the base path. The public createSubSectionSubReport overloads reuse the same loading for a URL
 * supplied by the caller.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.Rexpert4;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.datas.function.GlobalFunctionParameter;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.functions.WebParameter;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.reports.Report;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SubSection;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.base.sections.SubSectionFileImport;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.control.FormControlSubReport;
import com.welnonor.clipreport.engine.form.creator.control.ControlCreator;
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
import com.welnonor.clipreport.engine.form.section.FormSubSectionFileImport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionSubReport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionType;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no state: every method is static and passes the style manager, parent path, subreport
 * cache and log through as arguments.
 */
public class SubSectionCreator {
	
	/**
	 * Sub-sections are processed in list order, so form sub-sections are appended to oFormSection
	 * in design order. The loop index i is stored on each one as its subsection index, so it keeps
	 * the design position even when an object ID matches no case and adds nothing.
	 */
	public static void addSubSection(FormSection oFormSection, StyleManager oStyleManager, Section oSection, int nGroupLevel, String sParentFilePath, HashMap<String,TheReportFile> hashSubReportFile, Log oLog)
	{
		int nSubSectionCount = oSection.getSubSectionList().size();
		for(int i = 0; i < nSubSectionCount; i++)
		{
			SubSection ss = oSection.getSubSectionList().get(i);
			switch(ss.getObjectID())
			{
				case ObjectID.OID_SubSectionDefault: //기본 서브 섹션
				{
					// The form sub-section must exist before ControlCreator runs, because the
					// controls are created into fssd.
					FormSubSectionDefault fssd = addSubSectionDefault(oFormSection, oStyleManager, (SubSectionDefault)ss);
					//서브 섹션의 컨트롤 생성
					ControlCreator.addControlSubSectionDefault(
							oFormSection, 
							fssd, 
							oStyleManager, 
							(SubSectionDefault)ss, 
							oSection, nGroupLevel, 
							sParentFilePath, 
							hashSubReportFile, 
							oLog);
					ConditionalStyleCreator.set(fssd.getConditionalStyleList(), ss.getConditionalStyleList(), ss.getVisible());
					
					
					fssd.setSubsectionIndex(i);
				}break;
				case ObjectID.OID_SubSectionSubreport: //서브 리포트 서브 섹션
				{
					FormSubSectionSubReport fssr = addSubSectionSubReport(oFormSection, oStyleManager, (SubSectionSubreport)ss, sParentFilePath, hashSubReportFile, oLog);					
					ConditionalStyleCreator.set(fssr.getConditionalStyleList(), ss.getConditionalStyleList(), ss.getVisible());
					
					
					fssr.setSubsectionIndex(i);
				}break;	
				case ObjectID.OID_SubSectionFileImport: //파일 가져오기 서브 섹션
				{
					// File-import sub-sections get no conditional styles here, unlike the other
					// two kinds.
					FormSubSectionFileImport fssf = addSubSectionFileImport(oFormSection, oStyleManager, (SubSectionFileImport)ss, sParentFilePath, hashSubReportFile, oLog);					
					
					fssf.setSubsectionIndex(i);
				}break;
			}
		}
	}

	/**
	 * Registers a new default sub-section on the form section and copies the design's layout,
	 * paging, TOC, background and edit-unit settings onto it. The caller then fills the returned
	 * object with controls.
	 */
	private static FormSubSectionDefault addSubSectionDefault(FormSection oFormSection, StyleManager oStyleManger, SubSectionDefault ssd)
	{
		FormSubSectionDefault fssd = oFormSection.addNewSubSectionDefault();
		fssd.setFormSubSectionType(FormSubSectionType.Default);
		fssd.setVisible(ssd.getVisible());
		fssd.setHeight(ssd.getHeight());
		fssd.setDrilling(ssd.getDrilling());
		fssd.setColumnWidth(ssd.getColumnWidth());
		fssd.setBackColor(ssd.getBackColor());
		fssd.setBackStyle(ssd.getBackStyle());
		fssd.setRepeatGroup(ssd.getRepeatGroup());
		fssd.setNewPage(ssd.getNewPage());
		fssd.setNewColumn(ssd.getNewColumn());
		fssd.setOverlay(ssd.getOverlay());
		fssd.setUseFillPage(ssd.getUseFillPage());
		fssd.setFillBlank(ssd.getFillBlank());
		fssd.setPrintAtBottom(ssd.getPrintAtBottom());
		fssd.setResetPageNumber(ssd.getResetPageNumber());
		fssd.setSubSectionKeepTogether(ssd.getSubSectionKeepTogether());
		fssd.setFollowMultiColumnLayout(ssd.getFollowMultiColumnLayout());

		// With drilling on, the name is stored as the Base64 form of its UTF-8 bytes with every
		// '+' replaced by 'v', so the stored name never contains '+'. For example, the name "ab"
		// (bytes 0x61 0x62) encodes to "YWI=", which has no '+' and is kept as is. If encoding
		// fails, only the stack trace is printed and the name is left unset.
		if(ssd.getDrilling() == true) {
			try {
				String sDrillingText = Base64.encodeBase64String(ssd.getName().getBytes("UTF-8"));

				sDrillingText = sDrillingText.replaceAll("\\+","v");

				fssd.setName(sDrillingText);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			fssd.setName(ssd.getName());
		}

		//TOC setting
		fssd.setUseLastFieldValue(ssd.isUseLastFieldValue());

		fssd.setTOCDepth(ssd.getTOCDepth());

		fssd.setTOCTitleType(ssd.getTOCTitleType());

		fssd.setTOCTitleText(ssd.getTOCTitleText());

		// A FormReferenceField is always created and passed to ReferenceFieldCreator, whatever the
		// TOC title type.
		Field TOCTitleField = ssd.getTOCTitleField();
		FormReferenceField frf = new FormReferenceField();

		ReferenceFieldCreator.set(frf, TOCTitleField);

		fssd.setTOCTitleField(frf);

		//배경 스타일을 STYLEKEY 방식으로 전환
		int nStyleKey = oStyleManger.forBackground().getStyleKey(ssd.getBackStyle(), ssd.getBackColor());
		fssd.setBackgroundStyleKey(nStyleKey);

		//고급기능 > 편집 단위 설정
		fssd.setEditEasyMode(ssd.isEditEasyMode());
		fssd.setEditEasyModeID(ssd.getEditEasyModeID());

		return fssd;
	}
	
	/**
	 * Builds a subreport sub-section whose source depends on the save method. Link loads a file
	 * named by text now, or stores a field that names it; Repository downloads the file; any other
	 * method uses the report embedded in the design. Each failure path leaves the subreport null
	 * and returns before ReportCreator runs.
	 */
	private static FormSubSectionSubReport addSubSectionSubReport(FormSection oFormSection, StyleManager oStyleManger, SubSectionSubreport ssr, String sParentFilePath, HashMap<String,TheReportFile> hashSubReportFile, Log oLog)
	{
		FormSubSectionSubReport fssr = oFormSection.addNewSubSectionSubReport();
		fssr.setFormSubSectionType(FormSubSectionType.SubReport);
		
		fssr.setVisible(ssr.getVisible());
		
		fssr.setHeight(ssr.getHeight());
		fssr.setDrilling(ssr.getDrilling());
		fssr.setContinuePageNumber(ssr.getContinuePageNumber());
		fssr.setFollowMainReportFrame(ssr.getFollowMainReportFrame());
		fssr.setSaveMethod(ssr.getSaveMethod());
		fssr.setSubReportKeepTogether(ssr.getSubReportKeepTogether());

		// The parent path is kept on the sub-section so that createSubSectionSubReport can resolve
		// a relative URL against it.
		fssr.setParentFilePath(sParentFilePath);
		
		// Uses the same drilling name encoding as default sub-sections: Base64 of the UTF-8 name
		// with '+' turned into 'v'.
		if(ssr.getDrilling() == true) {
			try {
				String sDrillingText = Base64.encodeBase64String(ssr.getName().getBytes("UTF-8"));

				sDrillingText = sDrillingText.replaceAll("\\+","v");

				fssr.setName(sDrillingText);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			fssr.setName(ssr.getName());
		}

		// Starts as the embedded subreport; the Link text and Repository branches replace it with
		// the main report of the loaded file.
		Report oSubReport = ssr.getSubreport();
		if(ssr.getSaveMethod() == SaveMethod.Link)
		{
			WebLinkInfo wli = ssr.getLinkedSubreportPath();
			
			
			ApplyValueType type = wli.getUrlType();
			if(type == ApplyValueType.Text)
			{
				
				String sUrl = wli.getUrlText();
				
				// The file is looked up in, or added to, the shared cache under its resolved path.
				// A null result means it could not be found, read or parsed, and the error was
				// logged inside getSubReportFile when a log is given.
				TheReportFile subReportFile = getSubReportFile(sParentFilePath, sUrl, oStyleManger.isSubReportURLEncode(), hashSubReportFile, oLog);
				if(subReportFile == null)
				{
					fssr.setSubreport(null);
					return fssr;
				}
				oSubReport = subReportFile.getGlobe().getMainReport();
				fssr.seteFormScript(subReportFile.getGlobe().geteFormScript());

				//setParam
				setGlobalParam(fssr, wli.getWebParameterList());

				//set global param
				FormGlobalParameterFieldCreator.create(fssr.getGlobalParameterFieldList(), subReportFile.getGlobe().getGlobalObjectManager());
				// From here on, the loaded file's directory replaces the parent path, so
				// ReportCreator resolves links inside the subreport relative to the subreport
				// itself.
				sParentFilePath = subReportFile.getRebFilePath();
				
				//글로벌 펑션
				ArrayList<FormGlobalFunction> gfList = setGlobalFunctionList(subReportFile.getGlobe().getGlobalObjectManager().getGlobalFunctionList());
				fssr.setGlobalFunctionList(gfList);
			}
			else
			{
				// When the URL comes from a field, only the reference field and the parameters are
				// stored. The subreport stays null and no report is built in this method.
				FormReferenceField field = new FormReferenceField();
				RefInfomationStorage relation = wli.getRefStorage();
				ReferenceFieldCreator.set(field, wli.getUrlField(), relation, 48110);
				
				setGlobalParam(fssr, wli.getWebParameterList());
				
				fssr.setUrlFileField(field);
				fssr.setSubreport(null);
				return fssr;
			}
		}
		else if(ssr.getSaveMethod() == SaveMethod.Repository) {
			WebLinkInfo wli = ssr.getLinkedSubreportPath();

			// The item text is expected as id and version joined by an underscore: "A12_3" gives
			// item id "A12" and version "3". Text with more underscores keeps only the first two
			// parts.
			String[] sItemList = wli.getUrlText().split("_");
			String sItemId = sItemList[0];
			String sItemVersion = sItemList[1];

			RepositoryManager rm = oStyleManger.getConfig().getRepositoryManager();

			String sUrl = rm.getUrl();
			String sToken = rm.getToken();

			// When the configured repository URL or token is blank, both are read instead from the
			// first and second lines of a fixed local info file. If that file cannot be read, the
			// subreport is left null.
			if(sUrl.trim().length() == 0 || sToken.trim().length() == 0)
			{
				String sInfoPath = "C:\\Welnonor\\Temp\\repository\\url.info";
				File f = new File(sInfoPath);

				BufferedReader br = null;
				try{
					br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));

					sUrl = br.readLine();
					sToken = br.readLine();

					br.close();
				}catch(IOException ioe)
				{
					fssr.setSubreport(null);
					return fssr;
				}
				finally{
					if(br != null)
					{
						try {
							br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}


			}

			//item id, version
			JSONObject jsonBody = new JSONObject();
			// The request body names the item and version to download. The returned bytes are
			// Base64-decoded below before they are parsed.
			jsonBody.put("id",		"DOWNLOAD");

			jsonBody.put("itemId", sItemId);
			jsonBody.put("version", sItemVersion);

			jsonBody.put("base64", "Y");


			// Builds an HTTP client with a pooling connection manager registered for both http and
			// https, using an SSL socket factory with the default hostname verifier.
			SSLContextBuilder builder = new SSLContextBuilder();

			SSLConnectionSocketFactory sslsf = null;
			Registry<ConnectionSocketFactory> socketFactoryRegistry = null;
			PoolingHttpClientConnectionManager connMgr = null;
			try {
				builder.loadTrustMaterial((KeyStore) null, null);
				sslsf = new SSLConnectionSocketFactory(builder.build(), SSLConnectionSocketFactory.getDefaultHostnameVerifier());
				socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
						.register("http", new PlainConnectionSocketFactory())
						.register("https", sslsf)
						.build();
				connMgr = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (KeyManagementException e) {
				e.printStackTrace();
			}


			CloseableHttpClient httpClient = HttpClients.custom()
					.setSSLSocketFactory(sslsf)
					.setConnectionManager(connMgr)
					.build();

			RepositoryReader util = new RepositoryReader();
			// RepositoryReader sends the JSON body with the token to the repository URL and keeps
			// the returned file bytes for getFileBytes.
			util.httpWithResultCode(httpClient, jsonBody.toJSONString(), sUrl, sToken, oLog);

			try {
				// Any exception while decoding, parsing or converting the downloaded file leaves
				// the subreport null. Unlike the Link branch, the parent path is not changed here.
				TheReportFile subReportFile = Rexpert4.read(Base64.decodeBase64(util.getFileBytes()));
				if (subReportFile == null) {
					fssr.setSubreport(null);
					return fssr;
				}

				oSubReport = subReportFile.getGlobe().getMainReport();
				fssr.seteFormScript(subReportFile.getGlobe().geteFormScript());

				//setParam
				setGlobalParam(fssr, wli.getWebParameterList());

				//set global param
				FormGlobalParameterFieldCreator.create(fssr.getGlobalParameterFieldList(), subReportFile.getGlobe().getGlobalObjectManager());

				//글로벌 펑션
				ArrayList<FormGlobalFunction> gfList = setGlobalFunctionList(subReportFile.getGlobe().getGlobalObjectManager().getGlobalFunctionList());
				fssr.setGlobalFunctionList(gfList);
			} catch (Exception e) {
				fssr.setSubreport(null);
				return fssr;
			}
		}
		
		// Builds the chosen design report into the sub-section's subreport with the current parent
		// path. The cache and log are passed on so nested subreports reuse files already loaded.
		ReportCreator.set(fssr.getSubreport(), oStyleManger, oSubReport, oFormSection, sParentFilePath, hashSubReportFile, oLog);

		//SubReport Report Parameter Field
		FormFieldReportParameterCreator.set(fssr.getSubreport().getData(), oSubReport.getReportObjectManager().getFieldReportParameterList(), ssr.getFieldLinkListForSubReportParameter());
		
		// Runs only after the subreport has been built, so the check sees the finished report.
		fssr.checkFollowMainReport();
		
		return fssr;
	}
	
	/**
	 * Builds a file-import sub-section. Unlike the other kinds, it is constructed here and then
	 * registered through addNewSubSectionDefault. The import path is stored either as fixed text
	 * or as a reference field, and the embedded report is always built whatever the path type.
	 */
	private static FormSubSectionFileImport addSubSectionFileImport(FormSection oFormSection, StyleManager oStyleManger, SubSectionFileImport ssr, String sParentFilePath, HashMap<String,TheReportFile> hashSubReportFile, Log oLog)
	{
		FormSubSectionFileImport fssr = new FormSubSectionFileImport();
		oFormSection.addNewSubSectionDefault(fssr);
		fssr.setFormSubSectionType(FormSubSectionType.FileImport);
		
		fssr.setVisible(ssr.getVisible());
		fssr.setHeight(ssr.getHeight());
		fssr.setDrilling(ssr.getDrilling());

		//파일 가져오기 경로: 고정 텍스트 또는 필드
		WebLinkInfo wli = ssr.getImportFilePathInfo();
		// Any URL type other than Text is treated as Field.
		if(wli.getUrlType() == ApplyValueType.Text)
		{
			fssr.setFileImportPathType(ApplyValueType.Text);
			fssr.setFileImportPath(wli.getUrlText());
		}
		else
		{
			fssr.setFileImportPathType(ApplyValueType.Field);
			FormReferenceField field = new FormReferenceField();
			RefInfomationStorage relation = wli.getRefStorage();
			ReferenceFieldCreator.set(field, wli.getUrlField(), relation, 48110);
			fssr.setFileImportPathField(field);
		}
		
		Report oSubReport = ssr.getSubreport();						
		
		ReportCreator.set(fssr.getSubreport(), oStyleManger, oSubReport, oFormSection, sParentFilePath, hashSubReportFile, oLog);

		//SubReport Report Parameter Field
		FormFieldReportParameterCreator.set(fssr.getSubreport().getData(), oSubReport.getReportObjectManager().getFieldReportParameterList(), ssr.getFieldLinkListForSubReportParameter());

		return fssr;
	}
	
	
	/**
	 * Copies each web parameter onto a new global parameter, keeping list order. Name and value
	 * text are always copied. Only parameters of Field type also get their value type and a
	 * reference field, so no value type is set here for other types.
	 */
	private static void setGlobalParam(FormSubSectionSubReport fssr, RexObjectList<WebParameter> list)
	{
		int nCount = list.size();
		for(int i = 0; i < nCount; i++)
		{
			FormSubReportGlobalParam param = new FormSubReportGlobalParam();
			WebParameter wp = list.get(i);
			
			param.setName(wp.getName());
			param.setValue(wp.getValueText());
			if(wp.getValueType() == ApplyValueType.Field)
			{
				param.setValueType(wp.getValueType());
				RefInfomationStorage relation = wp.getRefStorage();
				FormReferenceField field = new FormReferenceField();
				ReferenceFieldCreator.set(field, wp.getValueField(), relation, 700);
				param.setField(field);
			}
			
			fssr.addGlobalParamList(param);
		}
	}

	/**
	 * Resolves a subreport location to a full path and returns the cached file for that path if
	 * there is one. Otherwise it reads the file from a URL or the file system, records its
	 * directory as the file's base path and caches it. Returns null on any read failure.
	 */
	private static TheReportFile getSubReportFile(String sParentPath, String sUrl, boolean bURLEncode, HashMap<String,TheReportFile> hashSubReportFile, Log oLog)
	{
		StopWatch sw = null;

		// Backslashes become forward slashes first, so "sub\a.reb" is treated as "sub/a.reb" both
		// in the URL checks and in the joined path.
		sUrl = sUrl.replaceAll("\\\\","/");

		//서브리포트 캐시 사용시
		TheReportFile subReportFile = null;

		String sSubReportFilePath = "";
		// An absolute URL is used as is; anything else is appended directly to the parent path.
		// The parent path must therefore end with a separator, as both base paths set through
		// setRebFilePath below do.
		if(HttpConnection.isUrl(sUrl.trim()))
		{
			sSubReportFilePath = sUrl;
		}
		else
		{
			// A relative name under a URL parent is percent-encoded only when the style manager
			// enables it, and the encoding then restores some characters URLEncoder escapes. For
			// example, "sub a(1).reb" becomes "sub+a%281%29.reb" and then "sub%20a(1).reb"; "/" is
			// restored as well, so subfolders survive. If encoding fails, the name is used
			// unencoded.
			if(HttpConnection.isUrl(sParentPath.trim()) && bURLEncode)
			{
				try {
					if(!HttpConnection.isUrl(sUrl))
					{
						sUrl = URLEncoder.encode(sUrl, "UTF-8").replaceAll("\\+", "%20").replaceAll("\\%21", "!").replaceAll("\\%27", "'").replaceAll("\\%28", "(").replaceAll("\\%29", ")").replaceAll("\\%7E", "~").replaceAll("\\%2F", "/");
					}
				} catch (UnsupportedEncodingException e) {
					oLog.error("URLEncoder.encode 서브 리포트 경로 오류");
				}
			}
			sSubReportFilePath = sParentPath + sUrl;
		}
		
		
		// A null map turns caching off: nothing is looked up or stored.
		if(hashSubReportFile != null) {
			subReportFile = hashSubReportFile.get(sSubReportFilePath);
		}
		
		
		
		if(subReportFile == null)
		{
			InputStream is = null;
			try {
				// The stopwatch exists only when a log is given, and it is stopped only under the
				// same condition.
				if(oLog != null)
				{
					sw = new StopWatch();
					sw.start();
				}
				
				// For URLs, a failed stream open is logged with an http or https message chosen by
				// HttpConnection.isHttp and leaves the stream null, so the method returns null.
				if(HttpConnection.isUrl(sSubReportFilePath.trim()))
				{
					try {
						is = HttpConnection.getStream(sSubReportFilePath, oLog);

					}
					catch(Exception ex) {
						if(HttpConnection.isHttp(sSubReportFilePath)){
							String sLogMessage = LogStringTable.getInstance().getValue(LogObject.Error_Engine_HttpSubReportFileStreamReadFailed);

							sLogMessage = ThrowableUtil.getAppendMessage(sLogMessage, ex);
							oLog.error(sLogMessage, ex);
						}
						else {
							String sLogMessage = LogStringTable.getInstance().getValue(LogObject.Error_Engine_HttpsSubReportFileStreamReadFailed);

							sLogMessage = ThrowableUtil.getAppendMessage(sLogMessage, ex);
							oLog.error(sLogMessage, ex);
						}
					}

					if(is != null) {
						try {
							subReportFile = Rexpert4.read(is);
							// The base path is everything up to and including the last '/', so
							// "a/b/sub.reb" yields "a/b/".
							int nLength = sSubReportFilePath.lastIndexOf("/");

							subReportFile.setRebFilePath(sSubReportFilePath.substring(0, nLength+1));
						} finally {
							if(is != null) {
								try {
									is.close();
								}catch(IOException e) {
									if(oLog != null) {
										String sLogMessage = "SubSectionCreator HttpConnection ReportFile InputStream close error";
										sLogMessage = ThrowableUtil.getAppendMessage(sLogMessage, e);
										oLog.error(sLogMessage, e);
									}
								}
							}
						}
					}
				}
				else
				{
					// For files, the base path is the absolute parent directory followed by the
					// platform separator.
					subReportFile = Rexpert4.read(sSubReportFilePath);						
					File f = new File(sSubReportFilePath);
					String sFileName = f.getAbsoluteFile().getParent();						
					subReportFile.setRebFilePath(sFileName + File.separator);
				}

				if(subReportFile != null)
				{
					if(oLog != null)
					{
						sw.stop();
						oLog.debug("Sub Report Read( " + sSubReportFilePath + " ) Time : " + sw.getTime());
					}
				}
			} catch (FileNotFoundException fne) {
				// A missing file, a truncated file (EOF) and any other failure are each logged
				// with their own message when a log is given, and all of them leave the result
				// null.
				if(oLog != null)
				{
					String sLogMessage = LogStringTable.getInstance().getValue(LogObject.Error_Engine_NotFoundSubReportFile, sSubReportFilePath);
					sLogMessage = ThrowableUtil.getAppendMessage(sLogMessage, fne);
					oLog.error(sLogMessage, fne);
				}
			} catch (EOFException eofe){
				//Sub Report file corrupted

				if(oLog != null) {
					String sLogMessage = LogStringTable.getInstance().getValue(LogObject.Error_Engine_ReportFileCorrupted, sSubReportFilePath);
					sLogMessage = ThrowableUtil.getAppendMessage(sLogMessage, eofe);
					oLog.error(sLogMessage, eofe);
				}
			}
			catch (Exception e) {
				
				//Sub Report file Access Fail

				if(oLog != null) {
					String sLogMessage = LogStringTable.getInstance().getValue(LogObject.Error_Engine_NotConnectedReportFile, sSubReportFilePath);
					sLogMessage = ThrowableUtil.getAppendMessage(sLogMessage, e);
					oLog.error(sLogMessage, e);
				}
			}

			// Only successful reads are cached, so a failed path is read again on the next request
			// for it.
			if(subReportFile != null && hashSubReportFile != null)
			{
				hashSubReportFile.put(sSubReportFilePath, subReportFile);
			}
		}
		
		return subReportFile;
	}
	
	/**
	 * Loads the subreport at sURL relative to the parent path stored on the sub-section, creates a
	 * fresh FormReport and builds it with the loaded file's directory as base path. It then copies
	 * the file's eForm script, global parameter fields and global functions. If loading fails, the
	 * subreport is set to null.
	 */
	public static void createSubSectionSubReport(String sURL, FormSubSectionSubReport fssr, StyleManager oStyleManger, FormSection fs, HashMap<String, TheReportFile> hashSubReportFile, Log oLog)
	{		

		TheReportFile subReportFile = getSubReportFile(fssr.getParentFilePath(), sURL, oStyleManger.isSubReportURLEncode(), hashSubReportFile, oLog);
		if(subReportFile != null)
		{
			Report oSubReport = subReportFile.getGlobe().getMainReport();			
			fssr.seteFormScript(subReportFile.getGlobe().geteFormScript());
			fssr.setSubreport(new FormReport());
			ReportCreator.set(fssr.getSubreport(), oStyleManger, oSubReport, fs, subReportFile.getRebFilePath(), hashSubReportFile, oLog);
			FormGlobalParameterFieldCreator.create(fssr.getGlobalParameterFieldList(), subReportFile.getGlobe().getGlobalObjectManager());
			
			//글로벌 펑션
			ArrayList<FormGlobalFunction> gfList = setGlobalFunctionList(subReportFile.getGlobe().getGlobalObjectManager().getGlobalFunctionList());
			fssr.setGlobalFunctionList(gfList);
			
			fssr.checkFollowMainReport();
		}
		else
		{
			fssr.setSubreport(null);			
		}
	}
	
	/**
	 * Converts design global functions into form ones, keeping their order. Each parameter keeps
	 * its name and the numeric value of its data type.
	 */
	private static ArrayList<FormGlobalFunction> setGlobalFunctionList(RexObjectList<GlobalFunction> list)
	{
		ArrayList<FormGlobalFunction> globalFunctionList = new ArrayList<>(); 
		
		int nCount = list.size();
		for(int i = 0; i < nCount; i++)
		{
			GlobalFunction gf = list.get(i);
			FormGlobalFunction fgf = new FormGlobalFunction();
			fgf.setName(gf.getName());
			fgf.setScript(gf.getScript());
			
			int nParamCount = gf.getParameterList().size();
			for(int j = 0; j < nParamCount; j++)
			{
				GlobalFunctionParameter gfp = gf.getParameterList().get(j);
				FormGlobalFunctionParameter fgfp = new FormGlobalFunctionParameter();
				fgfp.setName(gfp.getName());
				fgfp.setDataType(gfp.getDataType().getValue());
				
				fgf.getParameterList().add(fgfp);
			}
			
			globalFunctionList.add(fgf);
		}
		
		return globalFunctionList;
	}
	
	/**
	 * Does the same loading and building as the sub-section overload, but for a subreport control.
	 * It does not copy the eForm script or call checkFollowMainReport.
	 */
	public static void createSubSectionSubReport(String sURL, FormControlSubReport fcsr, StyleManager oStyleManger, FormSection fs, HashMap<String, TheReportFile> hashSubReportFile, Log oLog)
	{
		TheReportFile subReportFile = getSubReportFile(fcsr.getParentFilePath(), sURL, oStyleManger.isSubReportURLEncode(), hashSubReportFile, oLog);
		if(subReportFile != null)
		{
			Report oSubReport = subReportFile.getGlobe().getMainReport();			
			fcsr.setSubreport(new FormReport());
			ReportCreator.set(fcsr.getSubreport(), oStyleManger, oSubReport, fs, subReportFile.getRebFilePath(), hashSubReportFile, oLog);
			FormGlobalParameterFieldCreator.create(fcsr.getGlobalParameterFieldList(), subReportFile.getGlobe().getGlobalObjectManager());
			
			//글로벌 펑션
			ArrayList<FormGlobalFunction> gfList = setGlobalFunctionList(subReportFile.getGlobe().getGlobalObjectManager().getGlobalFunctionList());
			fcsr.setGlobalFunctionList(gfList);
		}
		else
		{
			fcsr.setSubreport(null);
		}
	}
}
