/*
 * Wraps one SAP JCo client to read function metadata and to call remote functions described by
 * parsed statements. connect opens either a direct client or a client from a named pool, and
 * remembers the pool name so close can release or disconnect it. The metadata and call methods use
 * that shared connection, so they depend on connect having run first. createResultSet parses a
 * statement, and execute then runs each parsed call with its import values filled by position or
 * through a prototype. The table or structure it picks becomes the record wrapped in an
 * XResultSetSAP.
 */
package com.welnonor.server.connection.sap;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.connection.database.Statement;
import com.welnonor.server.common.connection.database.StatementFunction;
import com.welnonor.server.common.connection.database.StatementPaser;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.util.XDataServerUtil;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IMetaData;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

public class XConnectionSAP extends XConnectionSapIF
{
	private JCO.Client connection = null;
	/**
	 * Non-null only when the client came from a pool; close reads it to choose between releasing
	 * and disconnecting.
	 */
	private String clientPoolName = null;
	public XConnectionSAP()
	{
	}

	public boolean connect(String classname, String connectionstring, String username, String password, boolean filterownertablelist) throws Exception
	{
		HashMap<String, String> connectioninfo = XSapConnectionUtils.connectionStringParser(connectionstring);
		try
		{
			// Without a "poolname" key a standalone client is built; otherwise the pool named
			// there is reused, or created on first use.
			if (connectioninfo.get("poolname") == null)
			{

				Properties connectProperties = XSapConnectionUtils.createConnectionProperties(connectioninfo, username, password, false);
				connection = JCO.createClient(connectProperties);
				clientPoolName = null;
			}
			else
			{
				String poolname = connectioninfo.get("poolname");

				JCO.Pool pool = JCO.getClientPoolManager().getPool(poolname);
				if (pool == null)
				{
					// Pool creation requires a "poolcount" key holding an integer, or parseInt
					// throws before any client is taken.
					JCO.addClientPool(poolname, Integer.parseInt(connectioninfo.get("poolcount")), connectioninfo.get("client"), username, password, connectioninfo.get("language"), connectioninfo.get("hostname"), connectioninfo.get("systemnumber"));
				}
				connection = JCO.getClient(poolname);
				clientPoolName = poolname;
			}

			connection.connect();

			return true;
		}
		catch (Exception e)
		{
			throw e;
		}

	}

	/**
	 * A pooled client goes back to its pool; only a standalone client is disconnected.
	 */
	public boolean close() throws Exception
	{
		if (connection != null)
		{
			if (clientPoolName != null)
			{
				JCO.releaseClient(connection);
			}
			else
			{
				connection.disconnect();
			}
		}

		return false;
	}

	@SuppressWarnings("unchecked")
	public Vector<String> getTables() throws Exception
	{
		XPreCondition.checkConnectiondAndThrowExceptionIfHasError(connection);
		Vector<String> list = new Vector<String>();

		return list;
	}

	@SuppressWarnings("unchecked")
	public Vector<String> getFields(String owner, String tablename) throws Exception
	{

		Vector<String> list = new Vector<String>();

		return list;
	}

	@Override
	public JSONArray getSapFrames(FrameType type, String functionName) throws Exception
	{
		// Field descriptors are built as "name.type.length"; for example a field X of type CHAR
		// with length 10 gives "X.CHAR.10".
		XPreCondition.checkConnectiondAndThrowExceptionIfHasError(connection);

		JSONArray list = new JSONArray();

		IRepository repository = new JCO.Repository("CLIP", connection);

		IMetaData function = repository.getFunctionInterface(functionName);
		int fieldCount = function.getFieldCount();
		for (int i = 0; i < fieldCount; i++) {
			// Only fields whose import, export or table flag matches the requested frame type are
			// listed.
			if (checkFrameType(type, function, i)) {
				if (function.isTable(i)) {
					JSONObject obj = new JSONObject();
					obj.put("fieldInfo", new StringBuilder(String.valueOf(function.getName(i))).append(".")
							.append(function.getTypeAsString(i)).append(".").append(function.getLength(i)).toString());
					// A table field becomes an object whose subFieldInfo holds one descriptor per
					// column of its table definition, while scalar fields stay plain strings.
					JSONArray subFieldInfo = getTableSubParamInfo(repository, function.getTabName(i));
					obj.put("subFieldInfo", subFieldInfo);
					list.add(obj);
				} else {
					list.add(new StringBuilder(String.valueOf(function.getName(i))).append(".").append(function.getTypeAsString(i))
									.append(".").append(function.getLength(i)).toString());
				}
			}
		}
		return list;
	}
	
	@SuppressWarnings("unchecked")
	private JSONArray getTableSubParamInfo(IRepository repository, String tableName) {
		JSONArray subFieldInfo = new JSONArray();
		IMetaData tableSubMeta = repository.getTableDefinition(tableName);
		
		for (int i = 0; i < tableSubMeta.getFieldCount(); i++) {
				subFieldInfo.add(new StringBuilder(String.valueOf(tableSubMeta.getName(i))).append(".")
									.append(tableSubMeta.getTypeAsString(i)).append(".").append(tableSubMeta.getLength(i)).toString());
		}
		return subFieldInfo;
	}
	
	/**
	 * A field can match several kinds, so the same field may be listed for more than one frame
	 * type.
	 */
	private boolean checkFrameType(FrameType type, IMetaData function, int index) {
		if(
			(type == FrameType.IMPORT_PARAMETER && function.isImport(index))
			|| (type == FrameType.EXPORT_PARAMETER && function.isExport(index))
			|| (type == FrameType.TABLE && function.isTable(index))){
			return true;
		}
		return false;
	}

	public ClipResultSet createResultSet(String statement) throws Exception
	{
		StatementPaser statementParser = new StatementPaser();
		statementParser.parse(statement);

		// The record returned by execute, possibly null, is handed with this connection to the
		// result set wrapper.
		JCO.Record resultset = this.execute(statementParser.getExecStatement());

		return new XResultSetSAP(this, resultset);
	}

	@SuppressWarnings("deprecation")
	public JCO.Record execute(Vector<Statement> listStatement) throws Exception
	{
		JCO.Record resultset = null;

		JCO.Function function = null;

		// Statements run in order and each overwrites resultset, so only the last call's record is
		// returned, and an empty list returns null. Every entry must be a StatementFunction or the
		// cast throws.
		for (int i = 0; i < listStatement.size(); i++)
		{
			StatementFunction statementFunction = (StatementFunction) listStatement.get(i);

			// prototype function 여부..

			StatementFunction prototype = statementFunction.getFunction("prototype");
			// A "prototype" sub-function switches import filling from positional to name-based
			// mapping.
			if (prototype == null)
			{
				function = executeFunctionWithoutPrototype(statementFunction);
			}
			else
			{
				function = executeFunctionWithPrototype(statementFunction);
			}
			
			connection.execute(function);

			StatementFunction returnfunction = statementFunction.getFunction("return");
			if (returnfunction == null)
			{
				// With no "return" sub-function, the first table parameter is the result.
				resultset = function.getTableParameterList().getTable(0);
			}
			else
			{
				resultset = executeFunctionWithReturn(statementFunction, function);
			}

		}

		return resultset;
	}

	/**
	 * The function of that name from the repository; a name without a template or function is
	 * SAP_FUNCTION_NOT_FOUND_ERROR.
	 */
	private JCO.Function findFunction(String name) throws Exception
	{
		// A new repository is built on every lookup, and both a missing template and a missing
		// function raise the same not-found error.
		IRepository repository = new JCO.Repository("RFM", connection);

		IFunctionTemplate template = repository.getFunctionTemplate(name);
		if (template == null)
		{
			throw new ClipServerException(ClipServerResult.SAP_FUNCTION_NOT_FOUND_ERROR);
		}
		JCO.Function function = template.getFunction();
		if (function == null)
		{
			throw new ClipServerException(ClipServerResult.SAP_FUNCTION_NOT_FOUND_ERROR);
		}
		return function;
	}

	private JCO.Function executeFunctionWithoutPrototype(StatementFunction statementFunction) throws Exception
	{
		JCO.Function function = findFunction(statementFunction.getName());

		JCO.ParameterList input = function.getImportParameterList();
		int i = 0;
		// Values are set by position, so the first statement parameter fills import field 0, the
		// next field 1, and so on.
		for (String value : statementFunction.getParameters())
		{
			input.setValue(value, i++);
		}
		return function;
	}

	private JCO.Function executeFunctionWithPrototype(StatementFunction statementFunction) throws Exception
	{
		StatementFunction prototype = statementFunction.getFunction("prototype");

		JCO.Function function = findFunction(statementFunction.getName());

		JCO.ParameterList input = function.getImportParameterList();

		// 인수의 prototype 처리..
		Vector<String> list = statementFunction.getParameters();

		int n = list.size();

		// prototype의 경우 inner field, separator 의 접근이 필요..
		// name:field,field:separator:S:columncount
		for (int i = 0; i < n; i++)
		{
			// Each entry is split on ":" into up to five parts: the import name, a comma list of
			// fields, a separator, a kind flag and a column count.
			String[] paramkey = prototype.getParameter(i).split(":");
			String[] paramkeyfield = null;
			String[] paramseparator = null;
			String importgubunstring = "";
			int importgubunnumber = paramkey.length;

			// 1. inner field key 구분.. paramdata field1 ... fieldN까지
			int columncount = 0;
			if (importgubunnumber > 1)
			{
				paramkeyfield = paramkey[1].split(",");
			}
			if (importgubunnumber > 2)
			{
				paramseparator = paramkey[2].split(",");
			}
			if (importgubunnumber > 3)
			{
				importgubunstring = paramkey[3];
			}
			if (importgubunnumber > 4)
			{
				columncount = Integer.parseInt(paramkey[4]);
			}

			// 2. field의 separator 구분
			String fieldseparator = XDataServerUtil.convertSplitString("|*|");
			// With no separator part, the default separator is converted and used, and the
			// converted result is what split treats as its regex.
			if (paramseparator != null)
			{
				fieldseparator = XDataServerUtil.convertSplitString(paramseparator[0]);
			}

			// 3. paramdata의 구분
			String[] paramdata = list.get(i).toString().split(fieldseparator);

			String[] paramdatafield = null;
			// A single-part entry sets one plain import value named by the entry. Entries with
			// more parts are written only when the kind is "S", so any other kind leaves that
			// parameter unset.
			if (importgubunnumber > 1)
			{
				if (importgubunstring.equalsIgnoreCase("S"))
				{
					// prototype에서 지정한 le column count 처리..
					if (columncount > 0)
					{
						// The limit keeps any extra separators inside the last piece. If the
						// converted separator matches ";", then "a;b;c" with column count 2 gives
						// "a" and "b;c".
						paramdatafield = list.get(i).toString().split(fieldseparator, columncount);
					}
					else
					{
						paramdatafield = paramdata;
					}

					// There must be at least as many data pieces as listed fields, or indexing
					// past the end throws.
					for (int j = 0; j < paramkeyfield.length; j++)
					{
						input.getStructure(paramkey[0]).setValue(paramdatafield[j], paramkeyfield[j]);

					}
				}
			}
			else
			{
				input.setValue(list.get(i).toString(), prototype.getParameter(i));
			}
		}

		return function;
	}

	/**
	 * Probes by lookup: any exception from getTable means the name is not a table parameter.
	 */
	private boolean isTable(JCO.Function function, String paramName)
	{
		try
		{
			function.getTableParameterList().getTable(paramName);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Same probe against the export structures.
	 */
	private boolean isStruct(JCO.Function function, String paramName)
	{
		try
		{
			function.getExportParameterList().getStructure(paramName);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	private JCO.Record executeFunctionWithReturn(StatementFunction statementFunction, JCO.Function function)
	{
		StatementFunction returnfunction = statementFunction.getFunction("return");
		try
		{
			// The return parameter is first tried as a numeric table index. A non-numeric value or
			// a bad index falls into the catch.
			return function.getTableParameterList().getTable(Integer.parseInt(returnfunction.getParameter(0)));
		}
		catch (Exception e)
		{
			// In the catch, "ITEMS" is looked up as a table and then as an export structure, while
			// "T:ITEMS" is taken directly as table ITEMS. Any other prefix, or a name matching
			// neither, returns null.
			String[] returnstring = returnfunction.getParameter(0).split(XDataServerUtil.convertSplitString(":"));
			if (returnstring.length == 1)
			{
				String paramName = returnfunction.getParameter(0);
				if (isTable(function, paramName))
				{
					return function.getTableParameterList().getTable(returnfunction.getParameter(0));
				}
				else if (isStruct(function, paramName))
				{
					return function.getExportParameterList().getStructure(returnfunction.getParameter(0));
				}

			}
			else if (returnstring[0].equalsIgnoreCase("T"))
			{
				return function.getTableParameterList().getTable(returnstring[1]);
			}
			return null;
		}
	}

	@Override
	public Vector<String> getFunctions(String functionName) throws Exception
	{
		XPreCondition.checkConnectiondAndThrowExceptionIfHasError(connection);
		Vector<String> list = new Vector<String>();

		IRepository repository = new JCO.Repository("CLIP", connection);

		JCO.Function function = repository.getFunctionTemplate("RFC_FUNCTION_SEARCH").getFunction();

		// An empty or null name searches with "*" so every function name can match.
		if (functionName == null || functionName.length() == 0)
		{
			function.getImportParameterList().setValue("*", "FUNCNAME");
		}
		else
		{
			function.getImportParameterList().setValue(functionName, "FUNCNAME");
		}
		try
		{
			connection.execute(function);
		}
		catch (JCO.AbapException e)
		{
			// The NO_FUNCTION_FOUND ABAP exception means an empty search result rather than a
			// failure; all other ABAP errors propagate.
			if (e.toString().indexOf("NO_FUNCTION_FOUND") != -1)
			{
				return list;
			}
			throw e;
		}

		JCO.Table table = function.getTableParameterList().getTable(0);
		// Rows are read by moving the table cursor with nextRow, taking FUNCNAME from each row.
		for (int i = 0; i < table.getNumRows(); i++)
		{
			list.add(table.getValue("FUNCNAME").toString());
			table.nextRow();
		}
		return list;
	}

}
