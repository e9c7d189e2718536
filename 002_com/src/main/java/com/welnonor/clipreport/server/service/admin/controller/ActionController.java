package com.welnonor.clipreport.server.service.admin.controller;

import java.util.HashMap;

/**
 * 관리자 페이지에서 사용하는 각 액션을 처리하는 클래스를 Map 자료구조에 담아 관리하는 클래스.
 */
public class ActionController {
	private HashMap<String,Object> actionMap = new HashMap<String,Object>();
	
	/**
	 * actionMappingTable로 부터 actionKey와 실제 액션 클래스를 Map에 초기화 시킨다.<p>
	 */
	public ActionController(){
		// The mapping table is built fresh on every construction, so each controller loads and
		// instantiates its own set of action classes.
		HashMap<String,String> actionMappingTable = this.getActionMappingTable();
		this.initializeController(actionMappingTable);
	}
	/**
	 * 해당 actionKey에 대응되는 클래스를 반환한다.
	 * @param actionKey 각각의 action 클래스를 식별하기 위한 값
	 * @return actionKey를 이용해 반환된 액션 클래스
	 */
	public Object getAction(String actionKey){
		// Returns null for an unknown key or one whose class failed to load. Callers must check
		// for null and cast the result to Action.
		return this.actionMap.get(actionKey);
	}
	/**
	 * actionKey와 Action클래스를 연결시켜주는 actionMappingTable을 받아 Map에 등록한다.
	 * @param actionMappingTable actionKey와 Action 클래스의 패키지가 등록되어 있는 HashMap
	 */
	private void initializeController(HashMap<String,String> actionMappingTable){
		Class<?> commandClass = null;
		for (String actionKey : actionMappingTable.keySet()) {
			try {
				// A class that cannot be found or instantiated is skipped after its stack trace is
				// printed. Its key is never put in actionMap, so getAction returns null for it and
				// the constructor still completes.
				commandClass = Class.forName(actionMappingTable.get(actionKey));
				// Each mapped class needs an accessible no-argument constructor. One instance is
				// created per key and reused for every later lookup of that key.
				Object instance = commandClass.newInstance();
				actionMap.put(actionKey, instance);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * action의 키 값 및 패키지 명의 관계를 반환한다.<p>
	 * key 값을 기준으로 하는 actionMap을 생성하여 반환하는 메소드.
	 * @return key값과 Action클래스가 매핑된 HashMap
	 */
	private HashMap<String,String> getActionMappingTable(){
		// Each value is this prefix plus a subpackage and a simple class name, e.g.
		// "administrator." + "LoginAction".
		String actionPackage = "com.welnonor.clipreport.server.service.admin.action.";
		HashMap<String,String> actionMappingTable = new HashMap<String,String>();
		
		/*관리자 계정*/
		String command = actionPackage + "administrator.";
		// Keys must be unique. A repeated put replaces the earlier class name, and only the last
		// mapping is kept.
		actionMappingTable.put("A01" , command + "LoginAction");
		actionMappingTable.put("A02", command + "LogoutAction");
		actionMappingTable.put("A101", command + "ReadServicePropertiesAction");
		actionMappingTable.put("A151", command + "UpdateServicecPropertiesAction");
	
		/*자원 설정*/
		command = actionPackage +"env.";
		actionMappingTable.put("E50", command + "CreatePrinterFormAction");
		actionMappingTable.put("E51", command + "CreatePrinterAction");
		
		actionMappingTable.put("E101", command + "ReadLicenseInfoAction");
		actionMappingTable.put("E102", command + "ReadPrinterListAction");
		actionMappingTable.put("E103", command + "ReadEngineMotionAction");
		actionMappingTable.put("E110", command + "ReadSystemInfoAction");
		actionMappingTable.put("E100", command + "ReadLicenseKeyAction");
		
		actionMappingTable.put("E151", command + "UpdateEngineMotionAction");
		actionMappingTable.put("E153", command + "UpdateLicenseAction");
		actionMappingTable.put("E160", command + "UpdateLanguageHomeAction");
		actionMappingTable.put("E161", command + "UpdateLanguageAction");
		
		actionMappingTable.put("E200", command + "DeletePrinterAction");
		
		/*엔진 설정*/
		command = actionPackage +"config.";
		actionMappingTable.put("L51", command + "CreateJDBCDataConnectionFormAction");
		actionMappingTable.put("L52", command + "CreateJDBCDataConnectionAction");
		actionMappingTable.put("L53", command + "CreateJNDIDataConnectionFormAction");
		actionMappingTable.put("L54", command + "CreateJNDIDataConnectionAction");
		actionMappingTable.put("L55", command + "CreateSAPDataConnectionFormAction");
		actionMappingTable.put("L56", command + "CreateSAPDataConnectionAction");
		
		actionMappingTable.put("L101", command + "ReadBasePropertiesAction");
		actionMappingTable.put("L102", command + "ReadLogListAction");
		actionMappingTable.put("L103", command + "ReadDataConnectionListAction");
		actionMappingTable.put("L104", command + "ReadJDBCDataConnectionAction");
		actionMappingTable.put("L105", command + "ReadJNDIDataConnectionAction");
		actionMappingTable.put("L106", command + "ReadSAPDataConnectionAction");
		
		actionMappingTable.put("L152", command + "UpdateBasePropertiesAction");
		actionMappingTable.put("L153", command + "UpdateJDBCDataConnectionAction");
		actionMappingTable.put("L154", command + "UpdateJNDIDataConnectionAction");
		actionMappingTable.put("L155", command + "UpdateSAPDataConnectionAction");
		actionMappingTable.put("L158", command + "UpdateLogListAction");
		
		actionMappingTable.put("L201", command + "DeleteLogListAction");
		actionMappingTable.put("L202", command + "DeleteDataConnectionAction");
		

		return actionMappingTable;
	}

}
