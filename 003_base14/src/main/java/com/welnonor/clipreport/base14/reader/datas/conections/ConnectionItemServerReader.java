/*
 * Reads the record of a server connection item: a property count and a child count, then the
 * property records, then the child records, each led by an id. Both readProperty and readChild
 * have only a default branch that calls RexObjectReader, so the records are consumed but nothing
 * is stored on the ConnectionItemServer.
 */
package com.welnonor.clipreport.base14.reader.datas.conections;

import com.welnonor.clipreport.base14.datas.conections.ConnectionItemServer;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class ConnectionItemServerReader {
    
    
    public static void read(RexpertFileReader rbs, ConnectionItemServer obj) throws IOException {
 
        
        // Both counts are read before any record. A negative count leaves its loop with no
        // iterations.
        int propertyCount = rbs.readShort();        
        int childCount =rbs.readShort();
        
        
        
        for (int i = 0 ; i < propertyCount ; i++){            
            
            // Each id is read just before its record, so the call below has to leave the stream at
            // the next id for this loop to stay in step.
            int sID = rbs.readUShort();
            readProperty(rbs,sID,obj);
            
        }
        
        
        for (int i = 0 ; i < childCount ; i++){
            int sID = rbs.readUShort();
            readChild(rbs,sID,obj);
            
        }        
    }
    
    public static void readProperty(RexpertFileReader rbs, int sID, ConnectionItemServer obj) throws IOException{
        
        
        
        // Every property id, known or not, reaches RexObjectReader.readProperty, and obj is not
        // written.
        switch (sID) {
            default :
                RexObjectReader.readProperty(rbs, sID);                
                break;
        }
        
        
    }
    
    public static void readChild(RexpertFileReader rbs, int sID, ConnectionItemServer obj) throws IOException{
        
        
        
        
        // Every child id goes to RexObjectReader.readChild. Nothing is added to obj.
        switch (sID) {
            default :
                RexObjectReader.readChild(rbs, sID);
                break;
        }
        
        
    }
    
}
