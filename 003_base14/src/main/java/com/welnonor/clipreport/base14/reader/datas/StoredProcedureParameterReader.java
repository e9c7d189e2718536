/*
 * Reads one stored procedure parameter from the report stream into the given
 * StoredProcedureParameter. The stream holds two counts, then that many property records, then
 * that many child records, and each record begins with an id that decides how the rest of it is
 * read. read runs the two loops and passes each id to readProperty or readChild. Those methods
 * have to leave the stream at the start of the next record, because the loop reads the following
 * id straight after them.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.StoredProcedureParameter;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class StoredProcedureParameterReader {
    
    public static void read(RexpertFileReader rbs, StoredProcedureParameter obj) throws IOException {
        
        // A count of zero or less makes its loop run no times. For example, counts 2 and 0 with
        // ids 550 then 1300 set the name and then the parameter type, and the child loop is
        // skipped.
        int propertyCount = rbs.readShort();
        int childCount =rbs.readShort();
        
        
        
        for (int i = 0 ; i < propertyCount ; i++){
         
            int sID = rbs.readUShort();
            readProperty(rbs,sID,obj);
        }
        
        
        for (int i = 0 ; i < childCount ; i++){
            
            int sID = rbs.readUShort();
            readChild(rbs,sID,obj);
         
        }
    }
    
    public static void readProperty(RexpertFileReader rbs, int sID, StoredProcedureParameter obj) throws IOException{
        
        switch (sID) {
            case 550 :    // parameter name
                obj.setParameterName(rbs.readPropertyString());
                break;
            case 2000 :    // data type
                obj.setDataType(rbs.readPropertyShort());
                break;
            case 1300 :    // parameter type
                obj.setParameterType(rbs.readPropertyShort());
                break;
            default :
                // Ids other than the three known ones go to RexObjectReader.readProperty, and
                // their value is not stored on obj.
                RexObjectReader.readProperty(rbs,sID);
                break;
        }
        
        
    }
    
    public static void readChild(RexpertFileReader rbs, int sID, StoredProcedureParameter obj) throws IOException{
        // Every child id is passed on to RexObjectReader.readChild, so no child data ends up on
        // obj.
        RexObjectReader.readChild(rbs, sID);        
        
    }
    
    
    
}
