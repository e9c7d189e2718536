/*
 * Adapts one JCo table or structure to the report's DBResultSet row cursor. A table is walked
 * through JCo's own current-row pointer, while a structure is presented as exactly one row. Field
 * names and counts come from the metadata taken at construction. getFieldValue reads from
 * whichever source is set and re-decodes the text when an encoding is configured. close clears the
 * backing JCo object and drops the reference.
 */
package com.welnonor.clipreport.common.util.data.sap;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogObjectID;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DBResultSetSAP extends DBResultSet {
    private JCoTable table;
    private JCoStructure structure;
    private JCoMetaData metadata;
    private String encoding;
    /**
     * Lets the first next() report whether data exists without advancing, so the row JCo currently
     * points at is read before any nextRow() move.
     */
    private boolean isFirstRow = true;

    /**
     * No source or metadata is set, so getFieldList returns an empty list.
     */
    public DBResultSetSAP() {
        
    }

    public DBResultSetSAP(JCoTable table, String encoding) {
        this.table = table;
        metadata = table.getMetaData();
        this.encoding = encoding;
    }

    public DBResultSetSAP(JCoStructure structure, String encoding) {
        this.structure = structure;
        metadata = this.structure.getMetaData();
        this.encoding = encoding;
    }
    
    public String getEncoding() {
        return encoding;
    }

    @Override
    public void close() {
        // A table, if set, takes precedence, and in both cases the reference is set to null after
        // its data is cleared.
        if(table != null)
            closeTable();
        else
            closeStructure();
    }

    private void closeTable() {
        if ( table != null) {
            table.clear();
        }
        
        table = null;
    }

    private void closeStructure() {
        if ( structure != null) {
            structure.clear();
        }
        
        structure = null;
    }

    @Override
    public int getFieldCount() {
        return metadata.getFieldCount();

    }

    /**
     * 1-based and matched case-insensitively, 0 when absent, as the data readers take it from
     * every result set.
     */
    @Override
    public int getFieldIndex(String fieldName) {
        for (int index = 0; index < getFieldCount(); index++) {
            // With fields [ID, NAME], "name" matches index 1 and is returned as 2.
            if (metadata.getName(index).equalsIgnoreCase(fieldName))
                return index + 1;
        }
        return 0;
    }

    @Override
    public boolean next() throws Exception {
        
        if ( table != null) {
            // The first call is true only if the table has rows, so 0 rows gives false. Later
            // calls move JCo's row pointer and give false past the last row.
            if(isFirstRow == true) {
                
                isFirstRow = false;
                
                return table.getNumRows() > 0;
            } else {
                return table.nextRow();
            }
        } else {
            // A structure counts as exactly one row, so next() is true once and then false.
            if(isFirstRow == true) {
                
                isFirstRow = false;
                
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public ArrayList<String> getFieldList() {
        ArrayList<String> fieldList = new ArrayList<String>();
        
        if ( metadata != null) {
            try {
                int fieldCount = getFieldCount();
                
                String field = "";
                for ( int index = 0; index < fieldCount; index++) {
                    field = metadata.getName(index);
                    fieldList.add(field);
                }
                
                return fieldList;
            } catch(Exception e) {
                e.printStackTrace();
            }
	    }
        
	    return fieldList;
    }

	@Override
	public String getFieldValue(int index, Log log) {
	    // Stays empty if reading fails, so the conversion below still has a value to work on.
	    String value = "";
	    
	    try {
            if(table != null)
                value = table.getString(index);
            else
                value = structure.getString(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
	    
	    // Kept so the unconverted text is returned if the encoding name is not supported.
	    String tempValue = new String(value);
	    
	    try {
            // re-read the value's bytes in the configured encoding as MS949 text
            if ( StringLib.isEmpty(encoding) == false) {
                value = new String(value.getBytes(encoding), "MS949");
            }
        } catch (UnsupportedEncodingException e) {
            if ( log != null) {
                log.error(LogStringTable.getInstance().getValue(LogObjectID.Warning_Common_UnsupportedEncoding));
            }
            
            return tempValue;
        }
        
	    
	    
	    return value;
	}

}
