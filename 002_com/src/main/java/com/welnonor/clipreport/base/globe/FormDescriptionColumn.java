/*
 * Describes one description column by its name alone; the empty constructor sets nothing, so the
 * name stays null until setName is called.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

public class FormDescriptionColumn extends RexObject {
	
	public int getObjectID() { return ObjectID.OID_DescriptionColumn; }
	
    protected String name;
    
    public FormDescriptionColumn(){
    }
    
    public String getName() {return name;}
    public void setName(String name) {this.name = name;}
    
}
