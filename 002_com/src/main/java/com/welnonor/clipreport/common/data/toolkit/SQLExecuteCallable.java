package com.welnonor.clipreport.common.data.toolkit;

/**
 *  [실행순서] : init() -> startReport() -> executeData() -> endReport() -> destroy()
 *  
 *  이 인터페이스를 상속받아서 데이터 요청하기 전과 데이터 요청후 처리하고 싶을 때 사용
 *  
 */
public interface SQLExecuteCallable {
	
	/**
	 *  
	 *  SQL Callable Class 생성 후 즉시 호출 해주는 메서드
	 *  초기화 작업을 처리하면 됨
	 *  
	 */
	void init() throws Exception;
	
	/**
	 *  
	 *  최초 보고서 호출 시 호출됨
	 * 
	 *  <pre>
	 *  {@code
	 *  
	 *  private String path;
	 *  private String[] parameterNames;
	 *  private String[] parameterValues;
	 *  
	 *  public void startReport(String path, String[] parameterNames, String[] parameterValues) throws Exception{
	 *      this.path = path;
	 *      this.parameterNames = parameterNames;
	 *      this.parameterValues = parameterValues;
	 *  }
	 *  
	 *  public void executeData(String sqlText) throws Exception{
	 *      
	 *      ...
	 *   }
	 *   
	 *   public void endReport() throws Exception{
	 *   
	 *   }
	 *  }
	 *  </pre>
	 *  
	 *  @param path 보고서 주소
	 *  @param parameterNames 보고서 주소로 요청한 파라미터 이름들
	 *  @param parameterValues 보고서 주소로 요청한 파라미터 밸류들
	 *  
	 */
	void startReport(String path, String[] parameterNames, String[] parameterValues) throws Exception;
	
	/**
	 *  
	 *  보고서 데이터 추출 직전에 호출 되면서 SQL을 전달받음
	 *  
	 *  @param sqlText 데이터 조회 SQL문
	 */
	void executeData(String sqlText) throws Exception;
	
	/**
	 *  
	 *  최종 보고서 완료 후 호출
	 *  
	 */
	void endReport() throws Exception;
	
	/**
	 *  
	 *  SQL Callable Class 사용 끝나고 호출
	 *  자원 해제나 자료 Clear를 수행 하면 됨
	 *  
	 */
	void destroy() throws Exception;

}
