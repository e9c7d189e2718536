package com.welnonor.server.common.utils;

import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.util.List;

/**
 * Null값 체크클래스
 */
public class NullChecker {

	/**
	 * Null값 체크
	 * @param strings String 가변인자 전달
	 * @throws Exception 예외처리
	 */
	public static void checkNull(String ... strings) throws Exception{
		// Each element is checked in turn; the first missing one throws.
		for(String s: strings){
			checkNull((Object)s);
		}
	}

	/**
	 * Null값 체크
	 * @param obj object 전달
	 * @throws Exception 예외처리
	 */
	@SuppressWarnings("rawtypes")
	public static void checkNull(Object obj) throws Exception{
		if(obj == null){
			throw new ClipServerException(ClipServerResult.MISSING_PARAMETER);
		}else if(obj.equals("") || "null".equalsIgnoreCase(obj.toString())){
			throw new ClipServerException(ClipServerResult.MISSING_PARAMETER);
		}else if(obj instanceof List<?>){
			if(((List)obj).size() == 0)
				throw new ClipServerException(ClipServerResult.MISSING_PARAMETER);
		}
	}
}
