/*
 * Reads one crosstab column label record: two counts, then properties, then children, each led by
 * an id. Only property id 12500, the column index, is read here, as an int through
 * readPropertyInt. Every other property id and every child id goes to FieldReader along with the
 * same obj.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldCrosstabColumnLabel;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldCrosstabColumnLabelReader{
    public static void read(RexpertFileReader rbs,FieldCrosstabColumnLabel obj) throws IOException{
        
        int propertyCount =rbs.readShort();
        
        int childCount = rbs.readShort();
        
        for (int i = 0 ; i < propertyCount ;i++){
            
            int nPropID = rbs.readUShort();
            
            readProperty(rbs,nPropID,obj);
            
        }
        
        
        for (int i = 0 ; i < childCount ;i++){
            
            int nChildID = rbs.readUShort();
            readChild(rbs,nChildID,obj);
            
        }
        
    }
    
    
    
    public static void readProperty(RexpertFileReader rbs,int nID,FieldCrosstabColumnLabel obj) throws IOException{
        
        switch (nID){
                
            // For example, property count 2 with ids 12500 then any other id gives setColIndex the
            // int, and FieldReader.readProperty reads the second record.
            case 12500:  // column index
                obj.setColIndex(rbs.readPropertyInt());
                break;
                
            default:
                FieldReader.readProperty(rbs,nID, obj);
                break;
        }
        
    }
    
    
    public static void readChild(RexpertFileReader rbs,int nID,FieldCrosstabColumnLabel obj) throws IOException{
        // Children have no case here, so FieldReader.readChild reads every one of them for this
        // label.
        FieldReader.readChild(rbs,nID,obj);
        
        
        
        
    }
    
    
    
    
    
}
