/*
 * Runs an SAP remote function and wraps the chosen output as a DBResultSetSAP. createResultSetBySP
 * looks up the function named by the SAPParameterManager, copies each import parameter into it and
 * executes it on the destination. It then picks the export, changing or table parameter list by
 * result-set type and walks the result path through that list's metadata to learn whether the
 * target is a table or a structure. Finally it fetches the target by the path's last name. The
 * executed function is kept in a field that the helper lookups read, so they work only after
 * execute. A failure inside the call is printed and logged and yields null.
 */
package com.welnonor.clipreport.common.util.data.sap;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;
import com.welnonor.clipreport.common.util.data.parameter.SAPImportParameter;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;

import java.util.ArrayList;

public class DBResultSetSAPGenerator {
	private JCoDestination destination;
	private JCoFunction function;
	private String encoding;
	
	private RecordSetParameterManager recordSetParameterManager;
	private Log log;
	
	
	public DBResultSetSAPGenerator(JCoDestination destination, String encoding
			, RecordSetParameterManager recordSetParameterManager, Log log){
		this.destination = destination;
		this.encoding = encoding;
		
		this.recordSetParameterManager = recordSetParameterManager;
		this.log = log;

	}

	/**
	 * Returns an empty result set with no source or metadata, and no SAP call is made.
	 */
	public DBResultSet createResultSetBySQL() {
		return new DBResultSetSAP();
	}

	public DBResultSet createResultSetBySP() {
		JCoTable table = null;
		JCoStructure structure = null;
		DBResultSetSAP sapResult = null;
		// The cast sits outside the try, so a manager of another type throws ClassCastException to
		// the caller instead of yielding null.
		SAPParameterManager manager = (SAPParameterManager) recordSetParameterManager;
		
		try{
			JCoRepository repository = this.destination.getRepository();
			this.function = repository.getFunction(manager.getFunctionName());
			
			JCoParameterList input = this.function.getImportParameterList();
			
			int n = manager.getRecordSetParameterList().size();
			
			// Values are set by parameter name, so a later entry with the same name overwrites an
			// earlier one.
			for ( int index = 0; index < n; index++) {
				SAPImportParameter parameter = (SAPImportParameter) manager.getRecordSetParameterList().get(index);
				input.setValue(parameter.getName(), parameter.getValue());
		    }

			// Execution must come before the lookups below, which read the values the call
			// returned.
			this.function.execute(this.destination);
			
	        // The path walk starts at its first element.
	        int row = 0;
	        String resultSetType = manager.getResultSetType();
	        // An unmatched type gives null metadata, which findJCoResultType turns into an empty
	        // type, so neither branch below runs and null is returned.
	        JCoMetaData metaData = getJCoMetaDataByResultSetType(resultSetType);
	        String jcoResultType = findJCoResultType(metaData, this.destination, row, manager.getResultPathList());
	        String resultName = manager.getResultName();
	        // For example, path [ET_ITEMS] whose metadata field is a table gives "Table", and
	        // ET_ITEMS is then read from the chosen parameter list.
	        if(jcoResultType.equalsIgnoreCase("Table")){
	        	table = getTable(resultSetType, resultName);
	        	sapResult = new DBResultSetSAP(table, this.encoding);
	        	
	        } else if(jcoResultType.equalsIgnoreCase("Structure")){
	        	structure = getStructure(resultSetType, resultName);
	        	sapResult = new DBResultSetSAP(structure, this.encoding);
	        }
		} catch (Exception e) {
			e.printStackTrace();
			
			if(log != null){
				log.error(e.getMessage());
			}
		}

		 return sapResult;
	}

	/**
	 * The type is matched case-insensitively. An unmatched type returns null, and building
	 * DBResultSetSAP from null then throws into the caller's catch.
	 */
	private JCoTable getTable(String resultSetType, String resultName){
    	JCoTable table = null;
    	
    	if(resultSetType.equalsIgnoreCase("EXPORT")){
        	table = this.function.getExportParameterList().getTable(resultName);
        } else if(resultSetType.equalsIgnoreCase("CHANGING")){
        	table = this.function.getChangingParameterList().getTable(resultName);
        } else if(resultSetType.equalsIgnoreCase("TABLE")){
        	table = this.function.getTableParameterList().getTable(resultName);
        }
    	
    	return table;
	}
	
	private JCoStructure getStructure(String resultSetType, String resultName){
		JCoStructure structure = null;
		
		if(resultSetType.equalsIgnoreCase("EXPORT")){
			structure = this.function.getExportParameterList().getStructure(resultName);
        } else if(resultSetType.equalsIgnoreCase("CHANGING")){
        	structure = this.function.getChangingParameterList().getStructure(resultName);
        } else if(resultSetType.equalsIgnoreCase("TABLE")){
        	structure = this.function.getTableParameterList().getStructure(resultName);
        }
		
        return structure;
	}
	
	// walks the result path one level per recursion and reports whether its last element is a table or a structure
	private String findJCoResultType(JCoMetaData metaData, JCoDestination destination, int row, ArrayList<SAPResultPath> resultPathList) throws JCoException{
		// Null metadata, as from an unmatched result-set type, ends the walk with an empty type.
		if(metaData == null){
			return "";
		}
		
		// A row index of -1 marks an ordinary path element. Any other value selects the n-th field
		// carrying that same name, counted in metadata order.
		boolean isDuplicationFieldName = resultPathList.get(row).getRowIndex() != -1 ? true : false;
		String jcoResultType = "";
		String pathName = resultPathList.get(row).getName();
		String duplicationFieldType = "";
		// Type of the path element, matched by exact case and used only in the duplicate-name
		// branch.
		duplicationFieldType = getJCoMetaFieldType(metaData, pathName);
		// Counts same-named fields seen so far, for comparison with the wanted row index.
		int rowIndex = 0;
		
		// Recursion enters only the table or structure field named by the path. A break on the
		// final element ends the loop.
		for(int index = 0; index< metaData.getFieldCount(); index ++){
			String recordTypeName = metaData.getName(index);
			if(isDuplicationFieldName == false){
				if(metaData.getType(index) == JCoMetaData.TYPE_STRUCTURE){
					// On the last path element a matching structure field ends the walk, so path
					// [ES_HEAD] at row 0 gives "Structure".
					if(row == resultPathList.size()-1 && recordTypeName.equalsIgnoreCase(pathName)){
						jcoResultType = "Structure";
						break;
					}
					if(!recordTypeName.equalsIgnoreCase(pathName)){
						continue;
					}
					
					// Descends one path level into the definition looked up by the field name. The
					// loop then continues, keeping this result unless another field of the same
					// name matches.
					JCoMetaData structureMetaData = destination.getRepository().getStructureDefinition(recordTypeName);
					jcoResultType = findJCoResultType(structureMetaData, destination, row+1, resultPathList);
				}
				if(metaData.getType(index) == JCoMetaData.TYPE_TABLE){
					
					if(row == resultPathList.size()-1 && recordTypeName.equalsIgnoreCase(pathName)){
						jcoResultType = "Table";
						break;
					}
					if(!recordTypeName.equalsIgnoreCase(pathName)){
						continue;
					}
					// A table's row layout is looked up as a structure definition under the
					// field's name.
					JCoMetaData structureMetaData = destination.getRepository().getStructureDefinition(recordTypeName);
					jcoResultType = findJCoResultType(structureMetaData, destination, row+1, resultPathList);
				}
			}else{
				// Only table or structure fields can be entered here; any other type leaves the
				// result empty.
				if(duplicationFieldType.equals("Table") || duplicationFieldType.equals("Structure")){
					// Names are compared with exact case here, unlike the other branch.
					if(resultPathList.get(row).getName().equals(recordTypeName)){
						// A row index of 1 skips the first same-named field and descends into the
						// second.
						if(resultPathList.get(row).getRowIndex() == rowIndex){
							JCoMetaData structureMetaData = destination.getRepository().getStructureDefinition(recordTypeName);
							jcoResultType = findJCoResultType(structureMetaData, destination, row+1, resultPathList);
							break;
						}
						rowIndex++;
					}
				}
			}
		}
		
		return jcoResultType;
		
	}

	/**
	 * Names are matched with exact case, and when several fields share a name the last one's type
	 * wins. Fields that are neither table nor structure give an empty string.
	 */
	private String getJCoMetaFieldType(JCoMetaData metaData, String fieldName){
		String fieldType = "";
		
		for(int index =0;  index< metaData.getFieldCount(); index ++){
			if(metaData.getName(index).equals(fieldName)){
				if(metaData.getType(index) == JCoMetaData.TYPE_STRUCTURE){
					fieldType = "Structure";
				}else if(metaData.getType(index) == JCoMetaData.TYPE_TABLE){
					fieldType = "Table";
				}
			}
		}
		
		return fieldType;
	}
	
	/**
	 * Definitions come from the function template, so field types are known from the function's
	 * declaration rather than from returned values.
	 */
	private JCoMetaData getJCoMetaDataByResultSetType(String resultSetType){
		JCoMetaData metaData = null;
		
		if(resultSetType.equalsIgnoreCase("Export")){
			metaData = this.function.getFunctionTemplate().getExportParameterList();
		}else if(resultSetType.equalsIgnoreCase("Changing")){
			metaData = this.function.getFunctionTemplate().getChangingParameterList();
		}else if(resultSetType.equalsIgnoreCase("Table")){
			metaData = this.function.getFunctionTemplate().getTableParameterList();
		}
		
		return metaData;
	}
	
	
}
