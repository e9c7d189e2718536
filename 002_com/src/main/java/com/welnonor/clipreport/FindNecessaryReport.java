/*
 * Checks a stored report for sign controls that are marked as required but still have no image,
 * and returns the result as a parenthesised, single-quoted object string. Both find overloads work
 * out the report folder from the engine configuration and the uid. They reject a uid that resolves
 * outside that folder, then walk only the pages flagged in the document's necessary-control list.
 * Each page's editable controls go to FindControl, which appends to one shared buffer. A null
 * buffer after the walk gives event 200, while an exception or a rejected path gives event 102.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.Engine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FindNecessaryReport {
	public static String find(EngineConfig config, String uid, DocumentTemplete documentTemplete){

		String folderPath = "";
		String baseFolder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			// With temp storage, the last four characters of the uid pick the storage folder; for
			// example, a uid ending in "a1b2" uses the folder for key "a1b2". A uid shorter than
			// four characters makes substring throw here, outside the try block.
			String key = uid.substring(uid.length()-4);
			folderPath = config.getEngineBaseProperties().getReportFolderPath(key);
			baseFolder = folderPath;

			folderPath = folderPath + File.separator + uid;
		}else{
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
			folderPath = baseFolder + File.separator + uid;
		}

		// A uid such as "../x" that resolves outside the base folder, or one that resolves to the
		// base itself, returns event 102 before any page is read.
		if(!isInsideFolder(baseFolder, uid)){
			return "({'uid':'"+uid+"','status':"+true+",'event':102})";
		}

		// In each-report mode the folder path gets a trailing separator before it is passed to
		// DocumentFileReader.
		if(config.getEngineBaseProperties().isEachReport()){
			folderPath += File.separator;
		}

		String retMessage = "";
		StringBuffer necessaryBuffer = null;

		try {
			Document document = documentTemplete.getDoc();
			ArrayList<Boolean> necessaryList = document.getIsNecessaryCtrlList();
			DocumentFileReader pageReader = new DocumentFileReader(folderPath);

			try {
				// The list index i is also used as the page index, so entry i must describe page
				// i.
				for(int i=0; i<necessaryList.size(); i++){
					if(necessaryList.get(i).booleanValue() == true){
						DocumentPage page = documentTemplete.getPageList(i);

						// Pages the template already holds are used as they are; only pages it
						// lacks are read from the folder.
						if(page == null){
							page = pageReader.readPage(i, true);
						}

						ArrayList<DocumentControlBase> controlList = page.getEditableControlList();
						necessaryBuffer = FindControl(i, controlList, necessaryBuffer);
					}
				}
			} finally {
				// The reader is closed even when a page read or a control scan throws.
				pageReader.close();
			}

			// FindControl creates the buffer only on its first hit, so a non-null buffer already
			// holds at least one entry and needs only the closing bracket. For example, one
			// missing sign on page 2 gives status false with list
			// [{'pageNum':2,'value':'<necessary name>'}].
			if(necessaryBuffer != null){
				necessaryBuffer.append("]");

				retMessage = "({'uid':'"+uid+"','status':"+false+",'list':"+necessaryBuffer.toString()+"})";
			}else{
				retMessage = "({'uid':'"+uid+"','status':"+true+",'event':200})";
			}

			return retMessage;
		}catch(Exception e) {
			// On failure any partial list is discarded, and the caller gets event 102 instead of a
			// list.
			if(necessaryBuffer != null){
				necessaryBuffer.delete(0, necessaryBuffer.length());
			}
			retMessage = "({'uid':'"+uid+"','status':"+true+",'event':102})";
			e.printStackTrace();
		}

		return retMessage;
	}

	public static String find(EngineConfig config, String uid){

		String folderPath = "";
		String baseFolder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			String key = uid.substring(uid.length()-4);
			folderPath = config.getEngineBaseProperties().getReportFolderPath(key);
			baseFolder = folderPath;

			folderPath = folderPath + File.separator + uid;
		}else{
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
			folderPath = baseFolder + File.separator + uid;
		}

		if(!isInsideFolder(baseFolder, uid)){
			return "({'uid':'"+uid+"','status':"+true+",'event':102})";
		}

		if(config.getEngineBaseProperties().isEachReport()){
			folderPath += File.separator;
		}

		String retMessage = "";
		StringBuffer necessaryBuffer = null;

		try {

			Document document = null;
			String isEndReport = Engine.prop.getProperty(uid+"_endReport");
			// 리포트 종료 값이 없거나 true일 경우 파일로 부터 템플릿을 읽는다
			if(isEndReport == null || "true".equals(isEndReport))
				document = DocumentReaderToJSON.read(folderPath);
			// 그 외의 경우 메모리 템플릿을 받아온다
			else
				document = DocumentReaderToJSON.readString(Engine.prop.getProperty(uid+"_doc"));

			DocumentFileReader pageReader = new DocumentFileReader(folderPath);
			ArrayList<Boolean> necessaryList = document.getIsNecessaryCtrlList();

			try {
				for(int i=0; i<necessaryList.size(); i++){
					if(necessaryList.get(i).booleanValue() == true){

						// Unlike the template overload, every flagged page is read from the folder
						// here.
						DocumentPage page = pageReader.readPage(i, true);
						ArrayList<DocumentControlBase> controlList = page.getEditableControlList();
						necessaryBuffer = FindControl(i, controlList, necessaryBuffer);
					}
				}
			} finally {
				pageReader.close();
			}

			if(necessaryBuffer != null){
				necessaryBuffer.append("]");

				retMessage = "({'uid':'"+uid+"','status':"+false+",'list':"+necessaryBuffer.toString()+"})";
			}else{
				retMessage = "({'uid':'"+uid+"','status':"+true+",'event':200})";
			}
			return retMessage;
		}catch(Exception e) {
			if(necessaryBuffer != null){
				necessaryBuffer.delete(0, necessaryBuffer.length());
			}
			retMessage = "({'uid':'"+uid+"','status':"+true+",'event':102})";
			e.printStackTrace();
		}
		return retMessage;
	}

	/**
	 * Both paths are made canonical, which resolves ".." segments, before the prefix test.
	 * Path.startsWith compares whole name elements, so a sibling folder whose name merely begins
	 * with the base name does not pass. An IOException while resolving counts as outside.
	 */
	private static boolean isInsideFolder(String baseFolder, String uid){
		try {
			File base = new File(baseFolder + File.separator).getCanonicalFile();
			File target = new File(baseFolder + File.separator + uid).getCanonicalFile();
			return target.toPath().startsWith(base.toPath()) && !target.equals(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Scans controls in list order and acts only on Sign controls; other types fall through the
	 * switch. A sign is reported when its necessary check is on and its real image path is the
	 * empty string. The first hit creates the buffer with "[", each later hit adds a comma first,
	 * and the caller closes the list. The method returns the buffer it was given, a new buffer, or
	 * null when there were no hits at all.
	 */
	private static StringBuffer FindControl(int pageIndex, ArrayList<DocumentControlBase> controlList, StringBuffer necessaryBuffer){
		DocumentControlBase controlBase;
		DocumentControlType controlType;
		ImageData imageData;

		int size = controlList.size();
		for(int j=0; j<size; j++){
			controlBase = controlList.get(j);
			controlType = controlBase.getType();

			switch(controlType){
			case Sign:
				DocumentSign sign = (DocumentSign) controlBase;
				imageData = sign.getImage();

				if(sign.isNecessaryCheck() && "".equals(imageData.getRealImagePath())){
					if(necessaryBuffer == null){
						necessaryBuffer = new StringBuffer();
						necessaryBuffer.append("[");
					}else{
						necessaryBuffer.append(",");
					}

					necessaryBuffer.append("{'pageNum':").append(pageIndex).append(",");
					necessaryBuffer.append("'value':'").append(sign.getNecessaryName()).append("'}");
				}

				break;
			}
		}
		return necessaryBuffer;
	}
}
