package com.welnonor.server.common.data;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.Serializable;

/**
 * 데이터 서버로부터 응답된 데이터입니다.<br/>
 * SQL안의 response 구문이 처리로직 수행 이후 다시 생성되는 결과입니다.
 */
public class DataSourceResult implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable after the class changes; change it
	 * only when the serialized form must break.
	 */
	private static final long serialVersionUID = -4093868893569484663L;

	private int id;
	private String code;
	private String message;

	private JSONObject dataBody;
	private byte[] file;

	/**
	 * Parses the body text. A syntax error surfaces as the parser's ParseException, and a body
	 * that is not a JSON object fails the cast with ClassCastException.
	 */
	public DataSourceResult(int id, String code, String message, String strBody) throws Exception {
		setData(id, code, message, (JSONObject) new JSONParser().parse(strBody), null);
	}
	public DataSourceResult(int id, String code, String message, JSONObject dataBody) {
		setData(id, code, message, dataBody, null);
	}
	public DataSourceResult(int id, String code, String message, String strBody, byte[] file) throws Exception {
		setData(id, code, message, (JSONObject) new JSONParser().parse(strBody), file);
	}
	public DataSourceResult(int id, String code, String message, JSONObject dataBody, byte[] file) {
		setData(id, code, message, dataBody, file);
	}

	/**
	 * The byte array is stored as given, not copied, and getFile returns that same array, so
	 * changes made through either reference are shared.
	 */
	private void setData(int id, String code, String message, JSONObject dataBody, byte[] file) {
		this.id = id;
		this.code = code;
		this.message = message;
		this.dataBody = dataBody;
		this.file = file;
	}

	/**
	 * id를 반환합니다.
	 * @return
	 */
	public int getId() {
		return id;
	}
	/**
	 * code의 값을 반환합니다.
	 * @return
	 */
	public String getCode() {
		return code;
	}

	/**
	 * message의 값을 반환합니다.
	 * @return
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * response에 json 부분의 값을 반환합니다.<br/>
	 * response의 내부 data_source에 종속됩니다.
	 * @return
	 */
	public JSONObject getDataBody() {
		return dataBody;
	}
	/**
	 * response에 file 부분의 값을 반환합니다.<br/>
	 * @return
	 */
	public byte[] getFile() {
		return file;
	}
	/**
	 * file을 제외한 값들을 문자열로 반환합니다.
	 * @return
	 */
	@Override
	public String toString() {
		// File bytes are left out; a null dataBody prints as null.
		StringBuilder sb = new StringBuilder();
		sb.append("================================\n");
		sb.append("id : ").append(id).append("\n");
		sb.append("code : ").append(code).append("\n");
		sb.append("message : ").append(message).append("\n");
		sb.append("dataBody : ").append(dataBody).append("\n");
		sb.append("================================\n");
		return sb.toString();
	}

}
