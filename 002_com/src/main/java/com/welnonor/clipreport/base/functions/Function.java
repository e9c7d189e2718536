/*
 * Binds a call to a global function with its list of parameters; link resolves the function from
 * refStorage and then links each parameter through the list.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.enums.ObjectID;

public class Function extends RexObject {
	
	protected GlobalFunction function; //1
	protected RexObjectList<FunctionParameter> parameterList; //2
	private RefInfomationStorage refStorage;
	public Function(){ 
		this.function = null; //1
		// createObject is given OID_FunctionParameterList, which FunctionObjectFactory maps to a
		// RexObjectList of FunctionParameter.
		this.parameterList = (RexObjectList<FunctionParameter>) createObject(ObjectID.OID_FunctionParameterList); //2
		this.refStorage = new RefInfomationStorage();
	}
	@Override
	public int getObjectID() {
		return ObjectID.OID_Function;
	}
	@Override
	public void link(RefObjectLinker linker) {
		// Reads the function reference under key 3600 and clears refStorage at once, so a second
		// link call looks the key up in empty storage.
		function = (GlobalFunction) linker.getRefObject(refStorage.getRefInfomation(3600));
		refStorage.clear();
		parameterList.link(linker); //2
	}
	public GlobalFunction getFunction() {
		return function;
	}
	public void setFunction(GlobalFunction function) {
		this.function = function;
	}
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
	public RexObjectList<FunctionParameter> getParameterList() {
		return parameterList;
	}
	
}
