/*
 * Holds the summary options of a grouping: a summary field, a sort method, a suppress-group method
 * with two numeric parameters and options for others and ties, plus a Summary object. The summary
 * field is kept as a reference entry until link resolves it, after which link passes the linker on
 * to the Summary. By default it sorts ascending with suppression set to None.
 */
package com.welnonor.clipreport.base.groups;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SortMethod;
import com.welnonor.clipreport.base.enums.SuppressGroupMethod;
import com.welnonor.clipreport.base.functions.Summary;

public class GroupingSummary extends RexObject {
    
    public int getObjectID() { return ObjectID.OID_GroupingSummary; }
    
    /**
     * Null until link resolves key 3280 or a caller sets it.
     */
    protected Field                 summaryField;
    protected SortMethod            sortMethod;
    protected SuppressGroupMethod   suppressGroupMethod;
    /**
     * Both numbers start at 0 and are stored as given, with no range check.
     */
    protected int                   suppressGroupNumber1;
    protected int                   suppressGroupNumber2;
    protected boolean               suppressGroupIncludedOthers;
    /**
     * Starts as the empty string rather than null.
     */
    protected String                suppressGroupOthersName;
    protected boolean               suppressGroupIncluedTies;
    /**
     * Created in the constructor and, being private with no setter, reachable only through
     * getSummaryInfo.
     */
    private   Summary 	    		summaryInfo;
    
    /**
     * Belongs to the summary alone; Group's link reads only its own storage, not this one.
     */
    private RefInfomationStorage refStorage;
    
    public GroupingSummary(){
        summaryField = null;
        sortMethod = SortMethod.Ascending;
        suppressGroupMethod = SuppressGroupMethod.None;
        suppressGroupNumber1 = 0;
        suppressGroupNumber2 = 0;
        suppressGroupIncludedOthers = false;
        suppressGroupOthersName = "";
        suppressGroupIncluedTies = false;
        summaryInfo = (Summary)createObject(ObjectID.OID_Summary);
        
        refStorage = new RefInfomationStorage();
    }

    public void link(RefObjectLinker refObjectLinker) {
    	// The entry at key 3280 becomes summaryField, and the storage is cleared before the
    	// Summary links, so entries must be added before link is called.
    	summaryField = (Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(3280));
    	refStorage.clear();
    	summaryInfo.link(refObjectLinker);
    }
    
    /**
     * Entries added after link are not read until link runs again.
     */
    public void addRefInfomation(int ID, RefInfomation refInfomation){
    	refStorage.addRefInfomation(ID, refInfomation);
    }
    
    public Field getSummaryField() {return summaryField;}
    public void setSummaryField(Field summaryField) {this.summaryField = summaryField; }
    
    public SortMethod getSortMethod() {return sortMethod;}
    public void setSortMethod(SortMethod sortMethod) {this.sortMethod = sortMethod; }
    
    public SuppressGroupMethod getSuppressGroupMethod() {return suppressGroupMethod;}
    public void setSuppressGroupMethod(SuppressGroupMethod suppressGroupMethod) {this.suppressGroupMethod = suppressGroupMethod; }
    
    public int getSuppressGroupNumber1() {return suppressGroupNumber1;}
    public void setSuppressGroupNumber1(int suppressGroupNumber1) {this.suppressGroupNumber1 = suppressGroupNumber1; }
    
    public int getSuppressGroupNumber2() {return suppressGroupNumber2;}
    public void setSuppressGroupNumber2(int suppressGroupNumber2) {this.suppressGroupNumber2 = suppressGroupNumber2; }
    
    public boolean getSuppressGroupIncludedOthers() {return suppressGroupIncludedOthers;}
    public void setSuppressGroupIncludedOthers(boolean suppressGroupIncludedOthers) {this.suppressGroupIncludedOthers = suppressGroupIncludedOthers; }
    
    public String getSuppressGroupOthersName() {return suppressGroupOthersName;}
    public void setSuppressGroupOthersName(String suppressGroupOthersName) {this.suppressGroupOthersName = suppressGroupOthersName; }
    
    public boolean getSuppressGroupIncluedTies() {return suppressGroupIncluedTies;}
    public void setSuppressGroupIncluedTies(boolean suppressGroupIncluedTies) {this.suppressGroupIncluedTies = suppressGroupIncluedTies; }
    
    public Summary getSummaryInfo() {return summaryInfo;}
    
    public RefInfomationStorage getRefInfomationStorage() { return refStorage; }
    
}
