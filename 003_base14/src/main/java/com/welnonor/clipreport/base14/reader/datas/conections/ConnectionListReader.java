package com.welnonor.clipreport.base14.reader.datas.conections;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.conections.Connection;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

/**
 * Reads the connection list: a property count, a child count, the property records, then child
 * records each led by an unsigned short id.
 */
public class ConnectionListReader {
    
    
    
    public static void read(RexpertFileReader rbs, RexObjectList obj) throws IOException {
        
        
        // Both counts must be read in this order; the properties are read past, none is kept.
        int propertyCount = rbs.readShort();
        int childCount =rbs.readShort();
        
        
        for (int i = 0 ; i < propertyCount ; i++){
            int sID = rbs.readUShort();
            RexObjectReader.readProperty(rbs, sID);
        }
        
        
        
        for (int i = 0 ; i < childCount ; i++){
            
            int sID = rbs.readUShort();
            readChild(rbs,sID, obj);
            
        }
    }
    
    
    protected static void readChild(RexpertFileReader rbs, int sID, RexObjectList obj) throws IOException{
        
        
        
        
        switch (sID) {
                
                
            case ObjectID.OID_Connection :    // connection
            {
                // The cast fails with ClassCastException unless createObject returns a Connection
                // for id 200.
                Connection 		rexObject = (Connection) RexObjectReader.createObject(sID, obj);
                // The connection is added before its body is read, so if ConnectionReader throws,
                // a partly filled entry stays in the list.
                obj.add(rexObject);
                ConnectionReader.read(rbs,rexObject);
                break;
            }
            default :
                RexObjectReader.readChild(rbs, sID);
                break;
        }
        
        
    }
    
}
