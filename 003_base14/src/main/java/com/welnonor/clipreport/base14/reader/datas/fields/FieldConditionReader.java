/*
 * Reads one FieldCondition record: two counts, then property records, then child records, each led
 * by an id. The record has no ids of its own. readProperty and readChild pass every id, together
 * with the same obj, to FieldReader's readProperty and readChild.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldCondition;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldConditionReader{
    public static void read(RexpertFileReader rbs,FieldCondition obj) throws IOException{
        
        int propertyCount =rbs.readShort();
        int childCount = rbs.readShort();
        
        // The property loop has to finish before the child loop starts, because the stream holds
        // all property records ahead of the child records.
        for (int i = 0 ; i < propertyCount ;i++){
            
            int nPropID = rbs.readUShort();
            readProperty(rbs,nPropID,obj);
            
        }
        
        for (int i = 0 ; i < childCount ;i++){
            
            int nChildID = rbs.readUShort();
            readChild(rbs,nChildID,obj);
            
        }
        
    }
    
    
    
    public static void readProperty(RexpertFileReader rbs,int nID,FieldCondition obj) throws IOException{
        
        
        
        
        
        // FieldReader reads the value for this id and is given the condition, so whatever it sets
        // lands on obj.
        FieldReader.readProperty(rbs,nID,obj);
        
        
    }
    public static void readChild(RexpertFileReader rbs,int nID,FieldCondition obj) throws IOException{
        
        
        FieldReader.readChild(rbs,nID,obj);
        
        
    }
    
    
    
    
}
