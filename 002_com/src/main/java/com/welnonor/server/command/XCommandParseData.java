/*
 * Parses CSV, XML or JSON text, taken from a file under the web application's WEB-INF/report/
 * directory or from the request body, and answers with the parsed records as rows of strings.
 * execute reads the text according to mode, then picks a parser by dataType. The parser fills an
 * XRecordSet, and fillResponse copies up to count rows into the success result. Mode and data are
 * resolved before dataType is checked, so a bad path or missing data is reported ahead of an
 * unknown type.
 */
package com.welnonor.server.command;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.XContext;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;
import com.welnonor.server.parser.XCsvDataReader;
import com.welnonor.server.parser.XDataParser;
import com.welnonor.server.parser.XJsonDataReader;
import com.welnonor.server.parser.XRecord;
import com.welnonor.server.parser.XRecordSet;
import com.welnonor.server.parser.XXmlDataReader;
import com.welnonor.server.util.XDataServerUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * <p>Csv,Xml,Json 데이터를 파싱하는 Request 입니다.</p>
 * 
 * <pre>
 * 
 * [request]
 * {
 * 		mode		: string [File,Memo] , 파일에서 data를 읽을건지,memo에서 data를 읽을 건지 설정,필수값
 * 		dataType	: string [csv,xml,json], 데이터 타입,필수값
 * 
 * 		
 * 		path 		: string, 파일이 위치한 경로(mode:file일 경우, WEB-INF/report/ 기준)
 * 		data		: string	파싱할 데이터 (mode:Memo 일 경우)
 * 		count		: number	응답할 데이터의 행 수(default:전체)		
 * }
 * </pre>
 * 
 * <pre>
 * ** Example 
 * 
 * [response]
 * {
 * 		resultSet	: array <br>(파싱된 레코드별 데이터 리스트)	
 *  }
 *  </pre>
 */

public class XCommandParseData implements XCommand {

	private static Logger logger = Logger.getLogger(XCommandParseData.class);
	
	/**
	 * Request 초기화
	 */
	@Override
	public void init(XContext xcontext) throws Exception {
	}

	/**
	 * <p>XContext 를 이용하여 Data를 파싱하는 Request 입니다.</p>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean execute(XContext context) throws Exception {			
		// 입력 정보 받기
		JSONObject bodyJson = context.getBodyJSON();
		String data = getDataString(context,bodyJson);
		XDataServerUtil.checkParamNull(data);
		
		// Parsing
		XRecordSet recordSet = new XRecordSet();
		XDataParser parser = getStringParser(bodyJson);
		parser.readString(recordSet,data,bodyJson);
		
		// Response 생성
		long count = -1;
		// count stays -1 (all rows) when the key is absent, because unboxing null throws. It also
		// stays -1 when the value is not a Long, such as a decimal, because the cast fails. Both
		// exceptions are swallowed.
		try {
			count= (Long) bodyJson.get("count");
		}catch (Exception e) {
		}
		fillResponse(context,recordSet,count);

		return true;
	}

	/** Response 생성 (count 가 음수이면 전체 행) */
	private void fillResponse(XContext context,XRecordSet recordSet, long count) {
		Map<String, List<List<String>>> result = new HashMap<String, List<List<String>>>();
		List<List<String>> resultSet = new Vector<List<String>>();
		// A positive count works as a remaining budget. With count 2 and five records, rows one
		// and two are added as count drops to 1 and then 0, and the third pass breaks. A count of
		// 0 gives an empty resultSet, and a negative count never changes, so every row is added.
		for (XRecord record : recordSet.getRecordList()) {
			if(count>0)
				count-- ;
			else if (count==0)
				break;
			
			resultSet.add(record.getDataList());
		}
		
		result.put("resultSet", resultSet);		
		XDataServerUtil.setResponseSuccessResult(context, result);
	}
	
	/** 데이터 타입에 맞는 파서 생성 */
	@SuppressWarnings("unchecked")
	private XDataParser getStringParser(JSONObject jObject) throws Exception {
		String dataType = (String) jObject.get("dataType");				
		XDataServerUtil.checkParamNull(dataType);
		
		switch (DataType.getType(dataType)) {
			case CSV:return new XCsvDataReader();
			case XML:return new XXmlDataReader();
			case JSON:return new XJsonDataReader();
			default:
				logger.error(new StringBuilder("getStringParser() : undefined data type = ").append(dataType).toString());
				throw new XDataServerException(XDataServerResult.DATA_UNDEFINED_DATA_TYPE);	
		}
	}
	
	@SuppressWarnings("unchecked")
	private String getDataString(XContext context,JSONObject jObject) throws Exception{
		String mode = (String) jObject.get("mode");			
		XDataServerUtil.checkParamNull(mode);
		
		switch (Mode.getMode(mode)) {
			case FILE:return readFileData(context,jObject);	
			case MEMO:return getMemoData(jObject);
			default:
				logger.error(new StringBuilder("getDataString() : Choose one of the following [FILE|MEMO] = ").append(mode).toString());
				throw new XDataServerException(XDataServerResult.DATA_UNDEFINED_MODE);	
		}
	}
	
	@SuppressWarnings("unchecked")
	private String getMemoData(JSONObject jObject) throws Exception {
		try {
			// A missing data key makes toString throw NullPointerException, which is reported as
			// MISSING_PARAMETER. A non-string value reaches the parser in its toString form.
			return jObject.get("data").toString();
		}catch (NullPointerException e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.MISSING_PARAMETER);	
		}
	}
	
	@SuppressWarnings("unchecked")
	private String readFileData(XContext context,JSONObject jObject) throws Exception {
		String  fileName = (String) jObject.get("path");	
		XDataServerUtil.checkParamNull(fileName);
		
		// The client path is joined to this base. isInsideBase rejects any path, for example one
		// with ../ segments, whose canonical form leaves the base, and reports it as a missing
		// file.
		String basePath = context.getRealPath("/")+"WEB-INF/report/";
		fileName = basePath + fileName;
		if(!isInsideBase(basePath, fileName)){
			throw new XDataServerException(XDataServerResult.DATA_FILE_NOT_FOUND);
		}
		
		try {
			return readFileData(fileName);	
		} catch (NullPointerException e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DATA_FILE_NOT_FOUND);	
		}
	}
	
	private static boolean isInsideBase(String basePath, String fullPath) throws Exception{
		File base = new File(basePath).getCanonicalFile();
		File target = new File(fullPath).getCanonicalFile();
		// Path.startsWith compares whole name elements, so a sibling directory such as report2
		// does not count as inside report.
		return target.toPath().startsWith(base.toPath());
	}
	
	/** 파일 찾기 및 데이터 읽기 */
	private String readFileData(String fileName) throws Exception {
		BufferedReader br = null;
		try {
			br =new BufferedReader(new FileReader(fileName));
			StringBuilder sb = new StringBuilder();
			
			// Each line is rejoined with \n, so CR LF endings become \n and non-empty content
			// always ends with a newline. FileReader decodes with the platform default charset.
			String line = br.readLine();
			while (line != null) {
			    sb.append(line);
			    sb.append("\n");
			    line = br.readLine();
			}
			return sb.toString();
			
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DATA_FILE_NOT_FOUND);	
		}finally {
			if(br!=null)
				br.close();
		}
	}
	
	enum DataType{
		CSV,
		XML,
		JSON,
		UNDEFINE;

		/**
		 * Matching ignores case, so csv and Csv both give CSV. Unknown text, or the literal name
		 * undefine, gives UNDEFINE, which getStringParser's default branch rejects.
		 */
		public static DataType getType(String type) {
			for (DataType val : values()) {
				if(val.name().equalsIgnoreCase(type))
					return val;
			}
			return UNDEFINE;
		}
	}
	
	enum Mode{
		FILE,
		MEMO,
		UNDEFINE;

		/**
		 * Same scheme as DataType.getType. Anything other than file or memo, in any case, ends in
		 * getDataString's error branch.
		 */
		public static Mode getMode(String mode) {
			for (Mode val : values()) {
				if(val.name().equalsIgnoreCase(mode))
					return val;
			}
			return UNDEFINE;
		}
	}
}
