/*
 * Part of the SAP JCo 2 stand-in: an SAP system is a host that cannot be had here. It is built on
 * the JCo 3 stand-in (com.sap.conn.jco): each application server host named by a client or pool is
 * one system, whose repository holds the functions that a test or a try puts into it
 * (JCO.Repository.addFunction). Executing a function contacts no system.
 */
package com.sap.mw.jco;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoRepository;

public class JCO {

	private static final Map<String, Pool> pools = new HashMap<String, Pool>();
	private static final Map<String, JCoRepository> systems = new HashMap<String, JCoRepository>();
	private static final PoolManager poolManager = new PoolManager();

	/**
	 * Only the application server host is read from the properties. Logon data such as user and
	 * password is ignored, whereas JCo 2 uses it to log on when the client connects.
	 */
	public static Client createClient(Properties properties) {
		return new Client(properties.getProperty("jco.client.ashost"));
	}

	/**
	 * Keeps only the host. The connection limit and the logon data are ignored, whereas JCo 2
	 * builds a pool of connections to that system from them.
	 */
	public static synchronized void addClientPool(String name, int maxConnections, String client, String user, String password,
			String language, String host, String systemNumber) {
		pools.put(name, new Pool(host));
	}

	public static PoolManager getClientPoolManager() {
		return poolManager;
	}

	public static synchronized Client getClient(String poolName) {
		return new Client(pools.get(poolName).host);
	}

	/**
	 * Does nothing here, whereas in JCo 2 the client goes back to its pool.
	 */
	public static void releaseClient(Client client) {
	}

	private static synchronized JCoRepository system(String host) {
		JCoRepository repository = systems.get(host);
		if (repository == null) {
			repository = new JCoRepository();
			systems.put(host, repository);
		}
		return repository;
	}

	public static class PoolManager {
		public Pool getPool(String name) {
			synchronized (JCO.class) {
				return pools.get(name);
			}
		}
	}

	public static class Pool {
		private final String host;

		Pool(String host) {
			this.host = host;
		}
	}

	public static class Client {
		private final String host;
		private boolean alive;

		Client(String host) {
			this.host = host;
		}

		/**
		 * Only marks the client as connected, whereas JCo 2 logs on to the system here.
		 */
		public void connect() {
			alive = true;
		}

		public void disconnect() {
			alive = false;
		}

		public boolean isAlive() {
			return alive;
		}

		public void execute(Function function) {
			if (!alive)
				throw new IllegalStateException("client is not connected");
			try {
				function.function.execute(new JCoDestination(host, new Properties()));
			} catch (com.sap.conn.jco.AbapException e) {
				throw new AbapException(e.toString());
			} catch (JCoException e) {
				throw new IllegalStateException(e.getMessage());
			}
		}
	}

	/** An ABAP exception of the function called; unchecked in JCo 2. */
	public static class AbapException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public AbapException(String message) {
			super(message);
		}

		@Override
		public String toString() {
			return getMessage();
		}
	}

	public static class Repository implements IRepository {
		private final JCoRepository system;

		/**
		 * The name is ignored and no metadata is fetched through the client. The only functions
		 * found are those put in with addFunction for the client's host.
		 */
		public Repository(String name, Client client) {
			system = system(client.host);
		}

		/** Puts a function into the client's system, as the system would define it. */
		public void addFunction(JCoFunction function) {
			system.addFunction(function);
		}

		public IMetaData getFunctionInterface(String functionName) {
			JCoFunction function = system.getFunction(functionName);
			return function == null ? null : new MetaData(function);
		}

		public IMetaData getTableDefinition(String tableName) {
			try {
				return new MetaData(system.getStructureDefinition(tableName));
			} catch (JCoException e) {
				return null;
			}
		}

		public IFunctionTemplate getFunctionTemplate(String functionName) {
			final JCoFunction function = system.getFunction(functionName);
			if (function == null)
				return null;
			return new IFunctionTemplate() {
				public Function getFunction() {
					return new Function(function);
				}
			};
		}
	}

	public static class MetaData implements IMetaData {
		private static final int IMPORT = 1, EXPORT = 2, TABLE = 4;
		private final List<JCoMetaData> lists = new ArrayList<JCoMetaData>();
		private final List<Integer> indexes = new ArrayList<Integer>();
		private final List<Integer> kinds = new ArrayList<Integer>();

		MetaData(JCoMetaData record) {
			add(record, 0);
		}

		/** The interface of a function: its import, export and table parameters in turn. */
		MetaData(JCoFunction function) {
			add(metaData(function.getImportParameterList()), IMPORT);
			add(metaData(function.getExportParameterList()), EXPORT);
			add(metaData(function.getTableParameterList()), TABLE);
		}

		private static JCoMetaData metaData(JCoParameterList list) {
			return list == null ? null : list.getMetaData();
		}

		private void add(JCoMetaData list, int kind) {
			for (int i = 0; list != null && i < list.getFieldCount(); i++) {
				lists.add(list);
				indexes.add(i);
				kinds.add(kind);
			}
		}

		public int getFieldCount() {
			return lists.size();
		}

		public String getName(int index) {
			return lists.get(index).getName(indexes.get(index));
		}

		public String getTypeAsString(int index) {
			return lists.get(index).getTypeAsString(indexes.get(index));
		}

		public int getLength(int index) {
			return lists.get(index).getLength(indexes.get(index));
		}

		public boolean isImport(int index) {
			return kinds.get(index) == IMPORT;
		}

		public boolean isExport(int index) {
			return kinds.get(index) == EXPORT;
		}

		public boolean isTable(int index) {
			return kinds.get(index) == TABLE || lists.get(index).getType(indexes.get(index)) == JCoMetaData.TYPE_TABLE;
		}

		public String getTabName(int index) {
			JCoMetaData record = lists.get(index).getRecordMetaData(indexes.get(index));
			return record == null ? null : record.getName();
		}
	}

	public static class Record {
		final JCoRecord record;

		Record(JCoRecord record) {
			this.record = record;
		}

		public IMetaData getMetaData() {
			return new MetaData(record.getMetaData());
		}

		public String getString(int index) {
			return record.getString(index);
		}

		public Object getValue(String name) {
			return record.getValue(name);
		}

		/** JCo 2 takes the value first, then the field. */
		public void setValue(Object value, String name) {
			record.setValue(name, value);
		}

		public void setValue(Object value, int index) {
			record.setValue(index, value);
		}

		public void clear() {
			record.clear();
		}

		public Structure getStructure(String name) {
			return new Structure(record.getStructure(name));
		}

		public Table getTable(int index) {
			return new Table(record.getTable(index));
		}

		public Table getTable(String name) {
			return new Table(record.getTable(name));
		}
	}

	public static class Structure extends Record {
		Structure(JCoRecord record) {
			super(record);
		}
	}

	public static class ParameterList extends Record {
		ParameterList(JCoRecord record) {
			super(record);
		}
	}

	public static class Table extends Record {
		Table(com.sap.conn.jco.JCoTable table) {
			super(table);
		}

		public int getNumRows() {
			return ((com.sap.conn.jco.JCoTable) record).getNumRows();
		}

		public boolean nextRow() {
			return ((com.sap.conn.jco.JCoTable) record).nextRow();
		}
	}

	public static class Function {
		final JCoFunction function;

		Function(JCoFunction function) {
			this.function = function;
		}

		public ParameterList getImportParameterList() {
			return list(function.getImportParameterList());
		}

		public ParameterList getExportParameterList() {
			return list(function.getExportParameterList());
		}

		public ParameterList getTableParameterList() {
			return list(function.getTableParameterList());
		}

		private static ParameterList list(JCoParameterList list) {
			return list == null ? null : new ParameterList(list);
		}
	}
}
