/*
 * Reads one connection record from the stream into a Connection. The name and the connection type
 * in use are taken from the property records. A child record whose id matches one of four
 * connection item kinds is read into the matching item that the Connection returns from its
 * getter. read runs the whole property loop before the child loop, because the stream holds all
 * properties first, and any id not handled here goes to RexObjectReader.
 */
package com.welnonor.clipreport.base14.reader.datas.conections;

import com.welnonor.clipreport.base14.datas.conections.Connection;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class ConnectionReader {
    
    public static void read(RexpertFileReader rbs, Connection obj) throws IOException {
        
        int propertyCount = rbs.readShort();
        int childCount =rbs.readShort();
        
        
        for (int i = 0 ; i < propertyCount ; i++){
            int sID = rbs.readUShort();
            readProperty(rbs, sID, obj);
            
        }
        
        
        for (int i = 0 ; i < childCount ; i++){
            int sID = rbs.readUShort();
            readChild(rbs, sID, obj);
            
        }
    }
    
    public static void readProperty(RexpertFileReader rbs, int sID, Connection obj) throws IOException{
        
        
        
        switch (sID) {
            // For example, property count 2 with ids 1750 then 50 sets the name through
            // readPropertyString and the type through readPropertyShort. The child loop then runs
            // childCount times.
            case 1750 :    // name
                obj.setName(rbs.readPropertyString());
                break;
            case 50 :    // using connection type
                obj.setUsingConnectionType(rbs.readPropertyShort());
                break;
            default :
                RexObjectReader.readProperty(rbs, sID);
                break;
        }
        
        
    }
    
    public static void readChild(RexpertFileReader rbs, int sID, Connection obj)throws IOException{
        
        
        
        switch (sID) {
            // Each item case reads into whatever object the getter returns and does not create or
            // add one. A second record with the same id therefore reads into that same item again.
            case ObjectID.OID_ConnectionItemServer:    // server connection item
                ConnectionItemServerReader.read(rbs, obj.getConnectionItemServer());
                break;
            case ObjectID.OID_ConnectionItemCSVFile:    // CSV file connection item
                ConnectionItemCSVFileReader.read(rbs, obj.getConnectionItemCSVFile());
                break;
            case ObjectID.OID_ConnectionItemXMLFile:    // XML file connection item
                ConnectionItemXMLFileReader.read(rbs, obj.getConnectionItemXMLFile());
                break;
            case ObjectID.OID_ConnectionItemADO:    // ADO connection item
                ConnectionItemADOReader.read(rbs, obj.getConnectionItemADO());
                break;
            default :
                // Children with any other id are read by RexObjectReader.readChild and stored
                // nowhere on obj.
                RexObjectReader.readChild(rbs, sID);
                break;
        }
        
        
    }
}
