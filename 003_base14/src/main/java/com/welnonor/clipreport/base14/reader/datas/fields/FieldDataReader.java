/*
 * Reads one FieldData record: two counts, then property records, then child records, each led by
 * an id. Four property ids are stored on obj: 1900 as a string through setXMLPath, and 2050, 2000
 * and 1800 as ints through setSize, setDataType and setIndex. Any other property id, and every
 * child id, goes to FieldReader with the same obj.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldData;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldDataReader {
    public static void read(RexpertFileReader rbs,FieldData obj) throws IOException{
        
        
        int propertyCount = rbs.readShort();
        int childCount = rbs.readShort();
        
        for (int i = 0 ; i < propertyCount ;i++){
            
            int nPropID = rbs.readUShort();
            readProperty(rbs,nPropID,obj);
            
        }
        
        
        // Child records are read only after all properties, because the stream places every
        // property record ahead of the children.
        for (int i = 0 ; i < childCount ; i++){
            int nChildID = rbs.readUShort();
            readChild(rbs,nChildID,obj);
            
        }
        
        
        
    }
    
    
    public static void readProperty(RexpertFileReader rbs,int nID,FieldData obj) throws IOException{
        
        
        
        switch (nID) {
            case 1900 :    // XML path
                obj.setXMLPath(rbs.readPropertyString());
                break;
                
            case 2050 :   // size
                obj.setSize(rbs.readPropertyInt());
                break;
            case 2000 :   // data type
                obj.setDataType(rbs.readPropertyInt());
                break;
                
                
            case 1800 :   // index
                obj.setIndex(rbs.readPropertyInt());
                break;
            // Each case ends with break so that one id reads one value. Without the break, the
            // next case's read would also run.
            default :
                FieldReader.readProperty(rbs,nID, obj);
                break;
        }
        
        
    }
    
    
    public static void readChild(RexpertFileReader rbs,int nID,FieldData obj) throws IOException{
        // Children have no case of their own and are all read by FieldReader.readChild against
        // this entry.
        FieldReader.readChild(rbs,nID,obj);
        
        
        
        
    }
    
}
