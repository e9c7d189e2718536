/*
 * Opens an SAP JCo destination from a connection string and runs RFC function modules through it
 * for the query layer. connect has three ways to get the destination. The two ways based on
 * properties share createConnectionFromProperties, which rewrites a .jcoDestination properties
 * file in the working directory only when it differs from the stored one, then asks
 * JCoDestinationManager for the destination by name. createResultSet parses a statement, and
 * execute fills the function's import parameters by position or through a prototype description,
 * runs it, and returns a table, structure or value map that is wrapped in an XResultSetSAP30.
 * getSapFrames and getFunctions read function metadata and search function names over the same
 * stored destination, which connect must set first.
 */
package com.welnonor.server.connection.sap;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.connection.database.Statement;
import com.welnonor.server.common.connection.database.StatementFunction;
import com.welnonor.server.common.connection.database.StatementPaser;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.util.XDataServerUtil;
import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoTable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Pattern;

public class XConnectionSAP30 extends XConnectionSapIF 
{
	private static Logger logger = Logger.getLogger(XConnectionSAP30.class);

	private static final String DESTINATION_FILE_POSTFIX = ".jcoDestination";
	/**
	 * When true, createConnectionFromProperties rewrites the destination file even if its stored
	 * properties match the new ones.
	 */
	private static boolean IS_CONNECTION_FORCE_CREATION = false;
	
	/**
	 * Set only by the three paths of connect; it stays null until one succeeds, and every RFC call
	 * and metadata query in this class goes through it.
	 */
	private JCoDestination	 connection	 = null; 
	
	public XConnectionSAP30(){}
	
	public boolean connect(String classname, String connectionstring, String userName, String password, boolean filterownertablelist) throws Exception
	{
		/*******************************************************************************************************************************
		 * destinationfile 값에 따른 동작방식
		 * - destinationfile 에 .jcoDestination 이 없으면 destination 이름으로 보고 SAP connection 생성.
		 * - destinationfile 에 .jcoDestination 이 있으면 해당 경로의 파일을 읽어 파일명으로 destination 생성.
		 * - destinationfile 이 null 이면 ABAP_AS_WITHOUT_POOL_WELNONOR.jcoDestination 파일을
		 *   (이전 연결정보와 다르거나 IS_CONNECTION_FORCE_CREATION 이 true 일때) 새로 만들고 SAP connection 생성.
		 *****************************************************************************************************************************/		
		HashMap<String, String> connectioninfo	= XSapConnectionUtils.connectionStringParser(connectionstring);
		String destinationfile = connectioninfo.get("destinationfile");
		
		if(destinationfile != null){
			// This path reads no file here: the value goes straight to
			// JCoDestinationManager.getDestination as a destination name that must already be
			// resolvable.
			if(destinationfile.indexOf(DESTINATION_FILE_POSTFIX) == -1){
				return createConnectionFromDestinationFile(connectioninfo);
			}else {
				// The suffix may sit anywhere in the value, so conf/ERP.jcoDestination is loaded
				// from that path and registered again under the name ERP.
				return loadDestinationFileFromAbsolutPath(destinationfile);
			}
		}	
										
		// userName and password are used only on this path; the two paths driven by
		// destinationfile never receive them.
		Properties connectproperties = XSapConnectionUtils.createConnectionProperties(connectioninfo, userName, password, true);
		// Writes ABAP_AS_WITHOUT_POOL_WELNONOR.jcoDestination only when the stored properties
		// differ, then resolves that destination by the same name.
		createConnectionFromProperties("ABAP_AS_WITHOUT_POOL_WELNONOR", connectproperties);
		return true;
	}

	private void createConnectionFromProperties(String destinationName, Properties connectproperties) throws Exception 
	{
		// A missing or unreadable stored file also counts as new, so the first connect with a
		// given destination name always writes the file.
		if(checkDestinationIsNew(destinationName, connectproperties) || IS_CONNECTION_FORCE_CREATION )
			createDestinationConfigFile(destinationName, connectproperties);		
		
		// JCo's default provider looks the name up as <name>.jcoDestination in the working
		// directory, which is where createDestinationConfigFile writes it with a relative path.
		connection	 = JCoDestinationManager.getDestination(destinationName);		
	}

	private void createDestinationConfigFile(String destinationname, Properties connectproperties)throws Exception
	{
		// The name is relative, so the file lands in the process's working directory, as the
		// absolute-path debug line shows.
		String destinationconfigfileStr = destinationname + DESTINATION_FILE_POSTFIX;
		logger.debug("createDestinationConfigFile() - file creation name : " +destinationconfigfileStr);
		File   destinationconfigfile    = new File(destinationconfigfileStr);		
		logger.debug("createDestinationConfigFile() - destinationconfigfile.getAbsolutePath() : " +destinationconfigfile.getAbsolutePath());
		try 
		{
			// false means truncate: the whole file is replaced by the new properties, not merged
			// with the old ones.
			FileOutputStream fos = new FileOutputStream(destinationconfigfile, false);
			connectproperties.store(fos, " ");
			fos.close();
			
		}
		catch (Exception e) 
		{
			logger.error("SAP Destination파일 생성 중 오류 발생", e);
			// The underlying cause is only logged; callers see just CAN_NOT_WRITE_FILE.
			throw new ClipServerException(ClipServerResult.CAN_NOT_WRITE_FILE);
		}
	}
	
	/**
	 * 이전값이랑 비교하여 연결정보가 변경 되었는지 확인함.
	 * @param destinationName
	 * @param newProperties
	 * @return
	 * @throws Exception
	 */
	private boolean checkDestinationIsNew(String destinationName, Properties newProperties) throws Exception
	{
		boolean result = false;
		try
		{
			// Reads the previously written file by the same relative name; if it does not exist,
			// the FileInputStream constructor throws and the catch below reports the destination
			// as new.
			Properties lastProperties = new Properties();					
			FileInputStream fileinputstream = new FileInputStream(destinationName + DESTINATION_FILE_POSTFIX);
			lastProperties.load(new BufferedInputStream(fileinputstream));
			fileinputstream.close();

			result = true;
			// The registered keys are compared first so that the debug log names the first key
			// that differs; the loop stops there with result false.
			for (RegistedSAPProperty registedProperty : RegistedSAPProperty.values()) {
				// result starts true and is ANDed on each key, so one mismatch keeps it false.
				result =  ((registedProperty.isNullAble())?isEqualPropertyNullable(lastProperties, newProperties, registedProperty.getDdpString()):isEqualProperty(lastProperties, newProperties, registedProperty.getDdpString())) && result;
				
				if(!result){
					logger.debug("key : " + registedProperty.getDdpString());
					logger.debug("old val : " + lastProperties.getProperty(registedProperty.getDdpString()));
					logger.debug("new val : " +newProperties.getProperty(registedProperty.getDdpString()));
					break;
				}
			}
			
			if(result){
				// Even when every registered key matches, a key outside the registered set that
				// exists on only one side, or differs, still makes the whole sets unequal.
				result =  lastProperties.equals(newProperties); 
			}
			
		}
		catch (Exception e) 
		{ 
			// Any failure while reading or comparing, including a missing or malformed file,
			// counts as changed, so the file gets rewritten.
			return true;
		}
		
		//-> 두 연결 정보가 다르면 새로운 파일을 만들어야함으로 true리턴
		return !result;
	}

	private boolean createConnectionFromDestinationFile(HashMap<String, String> connectioninfo) throws Exception
	{
		String destinationfilename = connectioninfo.get("destinationfile");
		try{
			connection = JCoDestinationManager.getDestination(destinationfilename);
			return true;
			
		}catch (Exception e) {
			logger.error("During connection file creation error : ",e);
			// Every lookup failure, such as an unknown destination name, surfaces as
			// SAP_DESTINATION_FILE_READ_ERROR.
			throw new ClipServerException(ClipServerResult.SAP_DESTINATION_FILE_READ_ERROR);
		}		
	}

	private boolean loadDestinationFileFromAbsolutPath(String destinationfilename) throws Exception 
	{
		try 
		{
			logger.trace("loadDestinationFileFromAbsolutPath(String destinationfilename) - param : "  + destinationfilename);
			// The given path is read as it is; the loaded properties are then written again to
			// <name>.jcoDestination in the working directory when they differ, and the connection
			// comes from that copy.
			InputStream input = new FileInputStream(destinationfilename);		  	 
		  	Properties prop = new Properties();	
		  	prop.load(input);
		  	input.close();
		  	
		  	//-> destination file명으로 SAP connection 생성
		  	String[] destinationPath = destinationfilename.split("[\\\\/]");
		  	int lastindex = destinationPath.length -1;
		  	String fileName = destinationPath[lastindex];
		  	// Keeps only the text before the first dot, so ERP.prod.jcoDestination yields the
		  	// destination name ERP, not ERP.prod.
		  	String desinationName= (fileName.split(Pattern.quote(".")))[0];
		  	
		  	createConnectionFromProperties(desinationName, prop);
		  	return true;
		  	
		} catch (Exception e) {
			// Any failure here, including a failed write or lookup inside
			// createConnectionFromProperties, is reported as SAP_DESTINATION_FILE_READ_ERROR.
			throw new ClipServerException(ClipServerResult.SAP_DESTINATION_FILE_READ_ERROR);
		}
	}
	
	/**
	 * A key missing from both sets counts as equal, and a key missing only from the stored set
	 * counts as different; if the stored set has the key, String.equals returns false for a null
	 * new value.
	 */
	private boolean isEqualProperty(Properties currentproperties, Properties connectproperties, String type) 
	{
		if(currentproperties.getProperty(type) == null){
			if(connectproperties.getProperty(type) ==null){
				return true;
			}
			return false;
		}
			
		return currentproperties.getProperty(type).equals(connectproperties.getProperty(type));
	}

	/**
	 * Applies the same null rules as isEqualProperty and then delegates to it for the value
	 * comparison.
	 */
	private boolean isEqualPropertyNullable(Properties currentproperties, Properties connectproperties, String type) 
	{
		if(currentproperties.getProperty(type) == null){
			if(connectproperties.getProperty(type) ==null){
				return true;
			}
			return false;
		}
		
		return isEqualProperty(currentproperties, connectproperties, type);
	}
	
	public boolean close() throws Exception 
	{
		return false;
	}

	public Vector<String> getTables() throws Exception 
	{
		XPreCondition.checkConnectiondAndThrowExceptionIfHasError(connection);
		Vector<String> list = new Vector<String>();

		return list;
	}

	public Vector<String> getFields(String owner, String tablename) throws Exception 
	{
		Vector<String> list = new Vector<String>();

		return list;
	}

	public ClipResultSet createResultSet(String statement) throws Exception 
	{
		// Only CRLF pairs are removed before parsing, so a statement may span Windows-style lines;
		// lone LF characters stay in the text.
		StatementPaser statementParser	= new StatementPaser();		
		statementParser.parse(statement.replaceAll("\r\n", ""));		
				
		// execute returns a JCoRecord for tables and structures and a Map only for a single export
		// value; a null result, from an empty statement list, also takes the Map branch below.
		Object result = execute(statementParser.getExecStatement());				
		if(result instanceof JCoRecord)
		{
			JCoRecord resultset = (JCoRecord)result;
			return new XResultSetSAP30(this, resultset);
		}
		else
		{			
			return new XResultSetSAP30(this, (Map<String, Object>)result);
		}		
	}
	
	public Object execute(Vector<Statement> listStatement) throws Exception 
	{				
		// Only the first statement is used; later statements in the vector are not read, and an
		// empty vector returns null.
		Iterator<Statement> iterator = listStatement.iterator();
				
		JCoFunction jcofuction = null;
		if (iterator.hasNext()) 
		{
			Statement statement = iterator.next();						
			// Each statement must be a StatementFunction, otherwise this cast throws
			// ClassCastException.
			StatementFunction statementFunction = (StatementFunction)statement;
			
			// A prototype sub-function switches from filling parameters by position to filling
			// them by name and shape.
			if(statementFunction.getFunction("prototype") == null)
				jcofuction = executeFunctionWithoutPrototype(statementFunction);
			else
				jcofuction = executeFunctionWithPrototype(statementFunction);
			
			// Runs the RFC synchronously on the stored destination; ABAP exceptions raised by the
			// function propagate to the caller.
			jcofuction.execute(connection);
						
			//#>return 지정에 따라 해당 테이블/구조/값을 돌려준다.
			StatementFunction returnfunction = statementFunction.getFunction("return");
			
			if(returnfunction == null){
				// With no return clause, the first table parameter is returned when the function
				// declares tables; otherwise the first export parameter is read as a structure.
				if(jcofuction.getTableParameterList() != null )
					return jcofuction.getTableParameterList().getTable(0);
				else
					return jcofuction.getExportParameterList().getStructure(0); 
			}			
			
			return executeFunctionWithReturn(statementFunction,jcofuction);
		}

		return null;
	}
	
	private JCoFunction executeFunctionWithoutPrototype(StatementFunction statementFunction) throws Exception
	{				
		JCoRepository m_jcoRepository = connection.getRepository();
		JCoFunction jcoFunction = m_jcoRepository.getFunction(statementFunction.getName());

		// A null function means the repository has no function module by that name.
		if(jcoFunction == null )
			throw new ClipServerException(ClipServerResult.SAP_FUNCTION_NOT_FOUND_ERROR);			
		
		JCoParameterList input = jcoFunction.getImportParameterList();
		int i = 0;
		//#>입력된 파라미터 순서대로 값 설정
		for(String value : statementFunction.getParameters()){
			// Values go in declaration order: the n-th statement parameter fills the n-th import
			// field, so callers must pass them in the function's declared order.
			input.setValue(i++,value);
		}
		
		return jcoFunction;
	}
	
	//#>입력된 파라미터 정보에 따라 동적으로 함수생성 
	private JCoFunction executeFunctionWithPrototype(StatementFunction statementFunction) throws Exception
	{
		StatementFunction prototype = statementFunction.getFunction("prototype");
		
		JCoFunction jcoFunction =  connection.getRepository().getFunction(statementFunction.getName());
		if(jcoFunction == null )
			throw new ClipServerException(ClipServerResult.SAP_FUNCTION_NOT_FOUND_ERROR);
		// Starts at -1 so that the increment at the top of each loop makes the first value use
		// prototype parameter 0.
		int i = -1;
		JCoParameterList input =jcoFunction.getImportParameterList();
		
		for(String value : statementFunction.getParameters()){
			i++; 
			// Prototype parameter i describes value i as NAME, NAME:FIELDS:SEPARATORS or
			// NAME:FIELDS:SEPARATORS:S:COUNT, split on colons; the prototype needs at least as
			// many parameters as the statement.
			String[] paramkey = prototype.getParameter(i).split(":");
			
			if(paramkey.length <= 1){
				// A plain name with no colon sets the value as a scalar import field.
				input.setValue(prototype.getParameter(i),value);
				continue;
			}
			
			//#> 만약 파라미터의 크기가 3이면 해당값은 Row Table Data데이터 자바원형 형식대로 만들어야함.
			if(paramkey.length == 3){				
				// With separators ';' and '/' (each passed through convertSplitString), the value
				// 2011.01.01/AB;2011.02.02/AC is cut into rows on ';' and each row on '/', giving
				// the flat list 2011.01.01, AB, 2011.02.02, AC.
				String[] fieldseparators = (paramkey[2].split(","));
				
				ArrayList<String> result = new ArrayList<String>();
				
				//#>fieldseparators의 length값이 1일경우 table이 뿌려지는 형식은 row,row 
				if(fieldseparators.length == 1){
					String[] paramdata = value.split(XDataServerUtil.convertSplitString(fieldseparators[0]));
					for(String item : paramdata){
						result.add(item);
					}
				}else{
					//Sap의 파라미터 리스트에서 지정하는 파라미터 TABLE 형태에 따라 1:N로 연결된 row도 있다.(ex. IT_ABDAT)
					//이럴땐 row1,coulmn1,row1,colum2,... 이렇게 분리된 데이터가 넘어온다. ex) 2011.01.01,AB, 2011.02.02,AC...
					String[] rowSepaData = value.split(XDataServerUtil.convertSplitString(fieldseparators[0]));
					for(String row : rowSepaData){
						String[] paramdata = row.split(XDataServerUtil.convertSplitString(fieldseparators[1]));
						for(String col : paramdata){
							result.add(col);
						}
					}	
				}
					
				for(int index= 0; index<result.size(); index++){
					// Each list item is written by index through setValue(index, ...) on the named
					// table's fields, so the order of the flat list must match that field order.
					input.getTable(paramkey[0]).setValue(index, result.get(index));
				}
				
			}
			
			//#> 만약 파라미터의 크기가 3보다 크면 해당값은 java형식데이터 이므로 parsing해서 데이터를 넣어준다.
			if(paramkey.length <=3) continue;
			
			// Reached only with four or more colon parts; the field names come from the second
			// part, and the value separator is the first comma-separated entry of the third part,
			// used directly as a split regex.
			String[] paramkeyfield = paramkey[1].split(",");
			String fieldseparator = paramkey[2].split(",")[0]; 
			
			// Only kind S is handled, and it fills a structure by field name: prototype
			// IS_HEAD:BUKRS,GJAHR:;:S:2 with value 1000;2011 sets BUKRS to 1000 and GJAHR to 2011.
			if(paramkey[3].equalsIgnoreCase("S")){			
				// The limit from getColumnCount caps the pieces: with limit 2 the value
				// 1000;2011;X gives 1000 and 2011;X.
				String[] paramdatafield = value.split(fieldseparator,getColumnCount(paramkey));
				for(int j=0;j<paramkeyfield.length;j++){
					input.getStructure(paramkey[0]).setValue(paramkeyfield[j], paramdatafield[j]);
				}
			}
			
		}
		
		return jcoFunction;
	}
	
	//#>column정보에 column갯수만큼 데이터 넣어랏.
	private int getColumnCount(String[] paramkey){
		// Part five is the column count used as a split limit; 0, returned when that part is
		// missing or not positive, means split without a limit and drop trailing empty strings,
		// and a non-numeric part five throws NumberFormatException.
		if(paramkey.length >4){
			int columnCount = Integer.parseInt((paramkey[4]));
				if(columnCount > 0) 
					return columnCount;
		}
		return 0;
	}
	
	private boolean isTable(JCoFunction jcofuction, String returnstring){
		try {
			// Probes by name: getTable throws for a name that is not a table parameter, and a
			// function without table parameters throws too; both become false.
			jcofuction.getTableParameterList().getTable(returnstring);
		} catch (Exception e) { 
			return false;
		}
		return true;
	}
	
	private boolean isStruct(JCoFunction jcofuction, String returnstring){
		try {
			jcofuction.getExportParameterList().getStructure(returnstring);
		} catch (Exception e) { 
			return false;
		}
		return true;
	}
	
	private Object executeFunctionWithReturn(StatementFunction statementFunction, JCoFunction jcofuction)
	{
		StatementFunction returnfunction = statementFunction.getFunction("return");			
		
		//#>지정된 테이블 정보 return
		try{
			// A numeric return parameter picks a table parameter by index; a non-numeric one
			// throws NumberFormatException and falls through to the lookups by name below.
			return jcofuction.getTableParameterList().getTable(Integer.parseInt(returnfunction.getParameter(0)));
		}
		catch (Exception e){						
			//#>ex T:~ , F:~ 와 같은 형식으로 정한다.
			String[] returnstring = returnfunction.getParameter(0).split(XDataServerUtil.convertSplitString(":"));
			
			// A bare name is tried as a table, then as an export structure, then as a plain export
			// value wrapped in a one-entry map keyed by that name, which createResultSet turns
			// into a result set built on the map.
			if(returnstring.length == 1)
			{		
				String paramName = returnfunction.getParameter(0);
				
				if(isTable(jcofuction,paramName))
					return jcofuction.getTableParameterList().getTable(returnfunction.getParameter(0));
				
				if(isStruct(jcofuction,paramName))
					return jcofuction.getExportParameterList().getStructure(returnfunction.getParameter(0));
				
				Map<String, Object> resultMap = new HashMap<String, Object>();				
				Object obj = jcofuction.getExportParameterList().getValue(returnfunction.getParameter(0));
				
				resultMap.put(returnfunction.getParameter(0), obj);				
				return resultMap;
			}			
				
			// With a prefix, only T is recognised and returns the named table; any other prefix,
			// such as F, gives null.
			if(returnstring[0].equalsIgnoreCase("T"))
				return jcofuction.getTableParameterList().getTable(returnstring[1]);

			return null;
		}
		
	}
	
	@Override
	public JSONArray getSapFrames(FrameType type, String functionName) throws Exception
	{
		try {
			// The CONNECTION_IS_NULL thrown by the precondition is caught below and reported as
			// SAP_ERROR, like any other failure here.
			XPreCondition.checkConnectiondAndThrowExceptionIfHasError(connection);
			JSONArray list = new JSONArray();
			
			JCoRepository repository = connection.getRepository();
			JCoFunction function = repository.getFunction(functionName);
			
			// 해당 function이 없으면 빈 목록 반환
			if(function == null){
				return list;
			}
			
			JCoParameterList params = null;
			// Any other frame type leaves params null, so the method returns an empty array.
			switch (type) {
			case IMPORT_PARAMETER:
				params = function.getImportParameterList();
				break;

			case TABLE:
				params = function.getTableParameterList();
				break;

			case EXPORT_PARAMETER:
				params = function.getExportParameterList();
				break;

			default:
				break;
			}
			
			if(params == null)
				return list;
			
			JCoMetaData meta = params.getMetaData();
			
			// Plain fields are added as strings in the form name.TYPE.length, e.g. a CHAR field
			// BUKRS of length 4 gives BUKRS.CHAR.4; table and structure fields become objects that
			// also list their sub-fields.
			for(int i=0; i < meta.getFieldCount(); i++)
			{	
				if(isTable(meta, i)){
					fillObjectInfo(list, meta, i, params.getTable(i));
				} else if(isStructure(meta, i)) {
					fillObjectInfo(list, meta, i, params.getStructure(i));
				} else{
					list.add(getParamInfo(meta, i));
				}
			}
			
			return list;
		} catch (Exception e) {
			logger.error("unkown sap error", e);
			throw new ClipServerException(ClipServerResult.SAP_ERROR);
		}
	}

	private void fillObjectInfo(JSONArray list, JCoMetaData meta, int i,
			JCoRecord record) {
		// fieldInfo holds the parent field's own name.TYPE.length string, and subFieldInfo holds
		// one such string for each column of the table or structure record.
		JSONObject tableInfoObj = new JSONObject();
		tableInfoObj.put("fieldInfo", getParamInfo(meta, i));
		
		JSONArray tableFieldInfoArray = new JSONArray();
		for(int fieldIndex = 0; fieldIndex < record.getFieldCount(); fieldIndex ++)
			tableFieldInfoArray.add(getParamInfo(record.getMetaData(), fieldIndex)); 
		
		tableInfoObj.put("subFieldInfo", tableFieldInfoArray);
		
		list.add(tableInfoObj);
	}

	@Override
	public Vector<String> getFunctions(String functionName) throws Exception 
	{
		XPreCondition.checkConnectiondAndThrowExceptionIfHasError(connection);
		Vector<String> list = new Vector<String>();

		JCoRepository repository = connection.getRepository();
		// Uses the standard RFC_FUNCTION_SEARCH module, whose FUNCNAME import takes a name
		// pattern; null or empty input searches with the wildcard *.
		JCoFunction function = repository.getFunction("RFC_FUNCTION_SEARCH");
		if(functionName == null || functionName.length() == 0)
			function.getImportParameterList().setValue("FUNCNAME", "*");
		else
			function.getImportParameterList().setValue("FUNCNAME",functionName);
		
		try{
			function.execute(connection);
		}catch (AbapException e) {
			// No match is signalled by an ABAP exception whose text contains NO_FUNCTION_FOUND,
			// and that case returns an empty list; other ABAP errors are rethrown.
			if(e.toString().indexOf("NO_FUNCTION_FOUND") != -1) 
				return list;
			throw e;
		}
		
		JCoTable table = function.getTableParameterList().getTable("FUNCTIONS");

		// getValue reads the current row, so calling nextRow after each read is what walks the
		// FUNCTIONS table; the row count is read once before the loop.
		for(int i=0, rows=table.getNumRows(); i < rows; i++)
		{
			list.add(table.getValue("FUNCNAME").toString());
			table.nextRow();
		}
		
		return list;
	}
	
	private boolean isStructure(JCoMetaData meta, int i) {
		return meta.getTypeAsString(i).equals("STRUCTURE");
	}
	
	private boolean isTable(JCoMetaData meta, int i) {
		return meta.getTypeAsString(i).equals("TABLE");
	}
	
	private String getParamInfo(JCoMetaData params, int i) {
		return params.getName(i)+"."+params.getTypeAsString(i)+"."+params.getLength(i);
	}
}
