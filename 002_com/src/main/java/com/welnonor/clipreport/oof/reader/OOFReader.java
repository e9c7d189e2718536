package com.welnonor.clipreport.oof.reader;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.OOFField;
import com.welnonor.clipreport.oof.OOFFile;
import com.welnonor.clipreport.oof.OOFOption;
import com.welnonor.clipreport.oof.OOFSubFile;
import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.clipreport.oof.reader.output.OOFOutputReader;
import com.welnonor.org.jdom2.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * OOF XML문서를 OOF Document 객체로 생성한다.
 */
public class OOFReader
{

	/**
	 * OOF XML을 OOF 문서객체로 생성한다.
	 * 
	 * @param oofData
	 *            OOF 문서 XML
	 * @return OOF 문서객체
	 */
	public static OOFDocument open(String oofData)
	{
		// No log is passed, so bad input returns an empty document rather than null.
		return open(oofData, null, false);
	}
	
	/**
	 * OOF XML을 OOF 문서객체로 생성한다.
	 * 
	 * @param oofData
	 *            OOF 문서 XML
	 * @param isCustomXML
	 *            사용자 정의 XML 여부
	 * @return OOF 문서객체
	 */
	public static OOFDocument open(String oofData, boolean isCustomXML) {
		return open(oofData, null, isCustomXML);
	}

	/**
	 * OOF XML을 OOF 문서객체로 생성한다.
	 * 
	 * @param oofData
	 *            OOF 문서 XML
	 * @param log
	 *            로그 객체
	 * @return OOF 문서객체
	 */
	public static OOFDocument open(String oofData, Log log, boolean isCustomXML)
	{
		OOFDocument oof = new OOFDocument();
		Element doc = XmlLibraryJDOM2.loadXmlDocument(oofData, "", isCustomXML);
		oof = createOOFDocument(doc, oof, log);
		return oof;
	}

	/**
	 * OOF XML을 OOF 문서객체로 생성한다.
	 * 
	 * @param oofFile
	 *            OOF 문서 XML 파일
	 * @return OOF 문서객체
	 */
	public static OOFDocument open(File oofFile)
	{
		// No log is passed, so bad input returns an empty document rather than null.
		return open(oofFile, null, false);
	}
	
	/**
	 * OOF XML을 OOF 문서객체로 생성한다.
	 * 
	 * @param oofFile
	 *            OOF 문서 XML 파일
	 * @param isCustomXML
	 *            사용자 정의 XML 여부
	 * @return OOF 문서객체
	 */
	public static OOFDocument open(File oofFile, boolean isCustomXML) {
		return open(oofFile, null, isCustomXML);
	}

	/**
	 * OOF XML을 OOF 문서객체로 생성한다.
	 * 
	 * @param oofFile
	 *            OOF 문서 XML 파일
	 * @param log
	 *            로그 객체
	 * @return OOF 문서객체
	 */
	public static OOFDocument open(File oofFile, Log log, boolean isCustomXML)
	{
		OOFDocument oof = new OOFDocument();
		Element doc = XmlLibraryJDOM2.loadXmlDocument(oofFile, "", isCustomXML);
		oof = createOOFDocument(doc, oof, log);
		return oof;
	}

	/**
	 * xml을 읽어서 문서객체에 정의한다.
	 * 
	 * @param oofData
	 *            OOF 루트 노드
	 * @param oof
	 *            문서객체
	 * @param log
	 *            로그 객체
	 */
	private static OOFDocument createOOFDocument(Element oofData, OOFDocument oof, Log log)
	{
		// The root element must be named oof. On failure the result is null only when a log is
		// given. Without a log the empty document is returned, so a null check alone does not
		// detect bad input.
		if (oofData == null || "oof".equals(oofData.getName()) == false)
		{
			//지정된 데이터가 OOF 형식이 아니면 null값으로 설정함
			if (log != null)
			{
				log.error(LogObject.Error_Engine_IncorretOOF.getId());
				oof = null;
			}
			return oof;
		}
		
		// Only the first document child is read, and the same rule for the result applies when it
		// is absent.
		Element documentNode = XmlLibraryJDOM2.selectSingleNode(oofData, "document");
		if(documentNode == null || "document".equals(documentNode.getName()) == false)
		{
			if (log != null)
			{
				log.error(LogObject.Error_Engine_IncorretOOF.getId());
				oof = null;
			}
			return oof;
		}
		
		// An absent title attribute sets the title to null.
		oof.setTitle(documentNode.getAttributeValue("title"));		

		//connection 추가
		setOOFConnectionList(oof.getConnectionList(), documentNode);
		//field 추가
		setOOFFieldList(oof.getFieldList(), documentNode);
		//file 추가
		setOOFFileList(oof.getFileList(), documentNode);
		//output 추가
		setOOFOutputList(oof.getOutputList(), documentNode);
		//option 추가
		setOOFOptionList(oof.getOptionList(), documentNode);
		// extendoptionfile 추가
		Element extendoptionfileElement = XmlLibraryJDOM2.selectSingleNode(documentNode, "extendoptionfile");
		// getValue joins all descendant text without trimming, unlike field and param values.
		if (extendoptionfileElement != null) {
			oof.setExtendOptionFile(extendoptionfileElement.getValue());
		}
		// extendoptionCompany 추가
		Element extendoptioncompanyElement = XmlLibraryJDOM2.selectSingleNode(documentNode, "extendoptioncompany");
		if (extendoptioncompanyElement != null) {
			oof.setExtendOptionCompany(extendoptioncompanyElement.getValue());
		}

		//fieldListType 추가 
		if(documentNode != null) 
		{
			// Only the document-level field-list is read here. Each file reads the type of its own
			// field-list in setOOFFileList.
			Element fieldListElement = XmlLibraryJDOM2.selectSingleNode(documentNode, "field-list");
			if(fieldListElement != null)
			{
				String fieldListType = fieldListElement.getAttributeValue("type");
				if(fieldListType != null)
				{
					oof.setFieldListType(fieldListType);
				}
			}
		}

		return oof;
	}

	/**
	 * Connection-list를 설정한다.
	 * 
	 * @param connectionList
	 *            conneciton list
	 * @param documentNode
	 *            document 노드
	 */
	private static void setOOFConnectionList(ArrayList<OOFConnection> connectionList, Element documentNode)
	{
		// Also called with file elements, so the path is relative to whichever element is passed
		// in.
		if (documentNode != null)
		{
			List<Element> connectionNodeList = XmlLibraryJDOM2
					.selectNodes(documentNode, "connection-list/connection");

			// Connection객체 생성 작업.
			for (Element item : connectionNodeList)
			{
				// 타입에 따라서 connection객체의 리스트를 생성함
				String type = item.getAttributeValue("type");
				// Connections for which createOOFConnection returns null are skipped, so the list
				// never holds null.
				OOFConnection connection = OOFConnectionReader.createOOFConnection(type, item);
				if (connection != null)
					connectionList.add(connection);
			}
		}

	}

	/**
	 * field-list을 설정한다.
	 * 
	 * @param fieldList
	 *            field-list
	 * @param documentNode
	 *            document 노드
	 */
	private static void setOOFFieldList(ArrayList<OOFField> fieldList, Element documentNode)
	{
		if (documentNode != null)
		{
			List<Element> fieldNodeList = XmlLibraryJDOM2.selectNodes(documentNode, "field-list/field");
			for (Element item : fieldNodeList)
			{
				// Field 객체 생성
				OOFField field = new OOFField();

				// 속성 설정
				field.setName(item.getAttributeValue("name"));
				// The NULL check runs on the raw text and ignores case. "null" becomes a null
				// value, but " NULL " is not matched and is later trimmed to the string "NULL".
				String value = item.getText();

				if(value.equalsIgnoreCase("NULL"))
				{
					value = null;
				}
				else
				{
					//get Value
					String trim = item.getAttributeValue("trim");
					// A trim attribute that is present and not "true" (in any case) keeps the raw
					// text. Absent or "true" trims it. For example, trim="false" keeps "  a ",
					// while trim="TRUE" gives "a".
					if ( (trim != null && !trim.equalsIgnoreCase("true")) )
					{
						value = item.getText();
					}
					else
					{
						// getTextTrim()
						value = item.getTextTrim();
					}
				}
				field.setValue(value);
				
				fieldList.add(field);
			}
		}
	}

	/**
	 * subfile-list을 설정한다.
	 * 
	 * @param subFileList
	 *            subfile-list
	 * @param documentNode
	 *            document 노드
	 */
	private static void setOOFSubFileList(ArrayList<OOFSubFile> subFileList, Element documentNode)
	{
		if (documentNode != null)
		{
			List<Element> subFileNodeList = XmlLibraryJDOM2.selectNodes(documentNode, "subfile-list/subfile");
			for (Element item : subFileNodeList)
			{
				// SubFile 객체 생성
				OOFSubFile subfile = new OOFSubFile();
				
				// With itemId present the item attributes are read and path is ignored. Otherwise
				// only type and path are read.
				if(item.getAttributeValue("itemId") != null)
				{
					subfile.setType(item.getAttributeValue("type"));
					subfile.setItemId(item.getAttributeValue("itemId"));
					subfile.setItemType(item.getAttributeValue("itemType"));
					subfile.setItemVersion(item.getAttributeValue("itemVersion"));
				}
				else 
				{
					subfile.setType(item.getAttributeValue("type"));
					subfile.setPath(item.getAttributeValue("path"));
				}
				
				subFileList.add(subfile);
			}
		}
	}
	
	/**
	 * file-list을 설정한다.
	 * 
	 * @param fileList
	 *            file-list
	 * @param documentNode
	 *            document 노드
	 */
	private static void setOOFFileList(ArrayList<OOFFile> fileList, Element documentNode)
	{
		if (documentNode != null)
		{
			List<Element> fileNodeList = XmlLibraryJDOM2
					.selectNodes(documentNode, "file-list/file");
			for (Element item : fileNodeList)
			{

				// File 객체 생성
				OOFFile file = new OOFFile();

				// 정보 설정
				if(item.getAttributeValue("itemId") != null)
				{
					file.setType(item.getAttributeValue("type"));
					file.setItemId(item.getAttributeValue("itemId"));
					file.setItemType(item.getAttributeValue("itemType"));
					file.setItemVersion(item.getAttributeValue("itemVersion"));
				}
				else 
				{
					file.setType(item.getAttributeValue("type"));
					file.setPath(item.getAttributeValue("path"));
				}
				// The file is added before its nested lists are filled. The list holds the same
				// object, so the later setters still show up through it.
				fileList.add(file);

				// connection list 설정
				setOOFConnectionList(file.getConnectionList(), item);

				// field-list 설정
				setOOFFieldList(file.getFieldList(), item);

				// subfile-list 설정
				setOOFSubFileList(file.getSubFileList(), item);

				//fieldListType 추가 
				if(documentNode != null) 
				{
					// Looked up relative to the file element, so each file takes the type of its
					// own field-list, not the document's.
					Element fieldListElement = XmlLibraryJDOM2.selectSingleNode(item, "field-list");
					if(fieldListElement != null)
					{
						String fieldListType = fieldListElement.getAttributeValue("type");
						if(fieldListType != null)
						{
							file.setFieldListType(fieldListType);
						}
					}
				}

			}
		}
	}

	/**
	 * option-list을 설정한다.
	 * 
	 * @param optionList
	 *            option list
	 * @param documentNode
	 *            document 노드
	 */
	private static void setOOFOptionList(ArrayList<OOFOption> optionList, Element documentNode)
	{
		// Option text is stored raw, without the trimming or NULL handling used for fields.
		List<Element> optionNodeList = XmlLibraryJDOM2.selectNodes(documentNode, "option-list/option");
		for (Element item : optionNodeList)
		{
			// Option 객체 생성
			OOFOption option = new OOFOption();

			// 속성 설정
			option.setName(item.getAttributeValue("name"));
			String value = item.getText();
			option.setValue(value);
			optionList.add(option);
		}
	}

	/**
	 * output-list을 설정한다.
	 * 
	 * @param outputList
	 *            output list
	 * @param documentNode
	 *            document 노드
	 */
	private static void setOOFOutputList(ArrayList<OOFOutput> outputList, Element documentNode)
	{
		if (documentNode != null)
		{
			List<Element> outputNodeList = XmlLibraryJDOM2
					.selectNodes(documentNode, "output-list/output");
			for (Element item : outputNodeList)
			{

				// 타입에 따라서 output객체의 리스트를 생성함
				String type = item.getAttributeValue("type");
				// Output types that OOFOutputReader does not know yield null and are skipped.
				OOFOutput output = OOFOutputReader.createOOFOutPut(type, item);
				if (output != null)
					outputList.add(output);
			}
		}
	}

}
