/*
 * Reads the record of an XML file connection item from the stream: two counts, then property
 * records and child records, each led by an id. Every id is handed to RexObjectReader, either its
 * readProperty or its readChild, and the ConnectionItemXMLFile passed in is not changed.
 */
package com.welnonor.clipreport.base14.reader.datas.conections;

import com.welnonor.clipreport.base14.datas.conections.ConnectionItemXMLFile;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class ConnectionItemXMLFileReader {
    
    public static void read(RexpertFileReader rbs, ConnectionItemXMLFile obj) throws IOException {
        
        
        // The order is fixed: property count, then child count, then the records in that same
        // order.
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
    
    public static void readProperty(RexpertFileReader rbs, int sID, ConnectionItemXMLFile obj) throws IOException{
        
        
        
        // The switch has only a default branch, so any property value this record carries is read
        // and then dropped.
        switch (sID) {
            default :
                RexObjectReader.readProperty(rbs, sID);
                break;
        }
        
        
    }
    
    public static void readChild(RexpertFileReader rbs, int sID, ConnectionItemXMLFile obj) throws IOException{
        
        
        

        // Child ids are passed along unchanged to RexObjectReader.readChild, and obj gains nothing
        // from them.
        switch (sID) {
            default :
                RexObjectReader.readChild(rbs, sID);
                break;
        }
        
        
    }
}
