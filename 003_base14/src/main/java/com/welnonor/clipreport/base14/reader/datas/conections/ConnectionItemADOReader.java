/*
 * Reads the record of an ADO connection item from the stream: two counts, then the property
 * records, then the child records, each led by an id. Every id, property or child, is passed on to
 * RexObjectReader, so nothing is written to the ConnectionItemADO itself.
 */
package com.welnonor.clipreport.base14.reader.datas.conections;

import com.welnonor.clipreport.base14.datas.conections.ConnectionItemADO;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class ConnectionItemADOReader {
    
    public static void read(RexpertFileReader rbs, ConnectionItemADO obj) throws IOException {
        
        // The property count comes first and the child count second. Reading them the other way
        // round would misplace every record after them.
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
    
    public static void readProperty(RexpertFileReader rbs, int sID, ConnectionItemADO obj) throws IOException{
        
        
        
        // The switch has only a default branch, so every property id reaches
        // RexObjectReader.readProperty. A case placed above default would take its id before
        // RexObjectReader sees it.
        switch (sID) {
            default :
                RexObjectReader.readProperty(rbs,sID);
                break;
        }
        
        
    }
    
    public static void readChild(RexpertFileReader rbs, int sID, ConnectionItemADO obj) throws IOException{
        
        
        
        
        // Child records follow the same path through RexObjectReader.readChild, and obj gains no
        // children here.
        switch (sID) {
            default :
                
                RexObjectReader.readChild(rbs, sID);
                break;
        }
        
        
    }
    
    
}
