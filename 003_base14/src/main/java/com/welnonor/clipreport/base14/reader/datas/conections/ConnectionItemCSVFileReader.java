/*
 * Reads the record of a CSV file connection item: two counts, then property records, then child
 * records, each introduced by an id. No id is handled here. Each property goes to
 * RexObjectReader.readProperty and each child goes to RexObjectReader.readChild, so the
 * ConnectionItemCSVFile object is left unchanged.
 */
package com.welnonor.clipreport.base14.reader.datas.conections;

import com.welnonor.clipreport.base14.datas.conections.ConnectionItemCSVFile;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class ConnectionItemCSVFileReader {
    
    public static void read(RexpertFileReader rbs, ConnectionItemCSVFile obj) throws IOException {
        
        int propertyCount = rbs.readShort();
        int childCount =rbs.readShort();
        
        
        // The property loop must finish before the child loop starts, because the stream holds all
        // property records ahead of the child records.
        for (int i = 0 ; i < propertyCount ; i++){
            
            int sID = rbs.readUShort();
            readProperty(rbs,sID,obj);
        }
        
        
        for (int i = 0 ; i < childCount ; i++){
            int sID = rbs.readUShort();
            readChild(rbs,sID,obj);
        
        }
    }
    
    public static void readProperty(RexpertFileReader rbs, int sID, ConnectionItemCSVFile obj) throws IOException{
        
     
        
        // With only a default branch, no value read here is set on obj. A new case above default
        // is the only way to keep one of them.
        switch (sID) {
            default :
                RexObjectReader.readProperty(rbs, sID);
                
                break;
        }
        
        
    }
    
    public static void readChild(RexpertFileReader rbs, int sID, ConnectionItemCSVFile obj) throws IOException{
        
        
        
        
        // Every child id is routed to RexObjectReader and nothing is attached to obj.
        switch (sID) {
            default :
                RexObjectReader.readChild(rbs, sID);                
                break;
        }
        
        
    }
}
