package com.welnonor.test.engine;

import com.welnonor.engine.connector.DataSourceConnector;
import com.welnonor.server.connection.XResultSet;
import com.welnonor.server.util.XDataServerUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Calls the data source connector with a connection file, once for each of two named connections,
 * and prints the data and field names of each returned result set. Each test passes a
 * one-statement list: a SQL query in the first, and a call string in the second. Both tests catch
 * any exception from reading and make no assertions, so their only output is what they print.
 */
public class TestDataSourceConnector {
  
  @Test
  public void testOracle() {
    DataSourceConnector dsc = new DataSourceConnector();
    
    String connectionFilePath = "C:\\Users\\pc\\Documents\\export\\connections.json";
    String connectionName = "oracle1";
    List<String> statementList = new ArrayList<String>();
    statementList.add("select col1 as a, col2 as b from test1 where rownum < 5");
    
    
    try {
      printXResultSetToString(dsc.readData(connectionFilePath, connectionName, statementList));
    } catch (Exception e) {
    }
    
  }
  
  @Test
  public void testSap() {
    DataSourceConnector dsc = new DataSourceConnector();
    
    String connectionFilePath = "C:\\Users\\pc\\Documents\\export\\connections.json";
    String connectionName = "sap30_test2";
    List<String> statementList = new ArrayList<String>();
    // The single statement holds a call with four arguments, a prototype(...) list of four names
    // and a return(...) name, all in one string for the connector to interpret.
    statementList.add("call Z_WELNONOR_TEST('S111', 'S222',333, 444).prototype('I_FLD_STR1', 'I_FLD_STR2', 'I_FLD_NUM1', 'I_FLD_NUM2').return('T_TABLE1')");
    
    
    try {
      printXResultSetToString(dsc.readData(connectionFilePath, connectionName, statementList));
    } catch (Exception e) {
    }
    
  }
  
  /**
   * Prints one data dump and one field-name line for each result set, in list order; an empty list
   * prints nothing.
   */
  private static void printXResultSetToString(List<XResultSet> resultSetList) throws Exception{
    for(XResultSet result : resultSetList){
      System.out.println(XDataServerUtil.getResultSetData(result));
      System.out.println(result.getFieldNames());
    }
  }

}
