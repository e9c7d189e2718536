package com.welnonor.server.common.data;

import com.welnonor.org.json.simple.JSONObject;

/**
 * Base class with no fields: build ignores its input and getString prints only a placeholder.
 */
public class DataSourceRequest {
	/**
	 * 요청정보를 json으로 파싱 처리합니다. 
	 * 개별 구현시 parser해서 필요한 필드값으로 변경합니다. 
	 * @param bodyJSON
	 */
	public void build(JSONObject bodyJSON){
		
	}
	/**
	 * 테스트를 위한 중간상태 확인.
	 * @return
	 */
	public String getString() {
		StringBuilder sb = new StringBuilder();
		sb.append("================================\n");
		sb.append("none\n");
		sb.append("================================\n");
		return sb.toString();
	}
}
