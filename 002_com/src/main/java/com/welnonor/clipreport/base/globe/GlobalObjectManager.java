/*
 * Owns the report-wide collections (connections, data sets, global parameters, special fields,
 * condition fields, description columns, form descriptions and global functions), plus two
 * optional image byte arrays. The constructor builds the eight lists and then seeds the
 * special-field and condition-field lists with fixed named entries. As a RexRefObjectManager it
 * answers reference lookups: getIncludedObjectType says whether a numeric reference type belongs
 * here, and getRefObject fetches the matching list element by reference ID. link hands one
 * RefObjectLinker to the child lists in turn.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.RexRefObjectManager;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.datas.fields.FieldCondition;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalSpecial;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;

public class GlobalObjectManager extends RexObject implements RexRefObjectManager {

    public int getObjectID() { return 100; }

    /**
     * Each list is assigned once in createChildObjects, and the getters hand out these same
     * instances, so callers add to and read from the manager's own lists.
     */
    protected	RexObjectList<Connection> 								connectionList;
    protected	RexObjectList<DataSet> 									dataSetList;
    protected	RexObjectList<FieldParameter> 							fieldGlobalParameterList;
    protected	RexObjectList<FieldGlobalSpecial> 						fieldGlobalSpecialList;
    protected	RexObjectList<FieldCondition> 							fieldConditionList;
    protected	RexObjectList<FormDescriptionColumn> 					formDescriptionColumnList;
    protected	RexObjectList<FormDescription> 							formDescriptionList;
    protected   RexObjectList<GlobalFunction> 							globalFunctionList;
    
    /**
     * Optional image data that is null until a setter runs; the setters keep the caller's array
     * reference, not a copy.
     */
    protected   byte[]                                                  checkImageBinary;
    protected   byte[]                                                  radioImageBinary;

    public GlobalObjectManager() {
        // Order matters: the lists must exist before addSpecialFields and addConditionFields add
        // to them, or those calls would hit null fields.
        createChildObjects();
        addSpecialFields();
        addConditionFields();
        
        checkImageBinary = null;
        radioImageBinary = null;
    }

    /* 내부 하위 객체 생성 */
    private void createChildObjects() {
        // Each list comes from createObject with a numeric ID, and each cast assumes that ID
        // yields a RexObjectList of the stated element type.
        connectionList = (RexObjectList<Connection>)createObject(150);
        dataSetList = (RexObjectList<DataSet>)createObject(500);
        fieldGlobalParameterList = (RexObjectList<FieldParameter>)createObject(1500);
        fieldGlobalSpecialList = (RexObjectList<FieldGlobalSpecial>)createObject(1600);
        fieldConditionList = (RexObjectList<FieldCondition>)createObject(1660);
        formDescriptionColumnList = (RexObjectList<FormDescriptionColumn>)createObject(2905);
        formDescriptionList = (RexObjectList<FormDescription>)createObject(2901);
        globalFunctionList = (RexObjectList<GlobalFunction>)createObject(1700);
    }
    
    private void addSpecialFields(){
        // Eleven special fields are added in this fixed order, so a freshly built manager holds
        // PageNofM first and TotalPageCount last.
        addSpecialField("PageNofM");
        addSpecialField("PageNumber");
        addSpecialField("PageCount");
        addSpecialField("PrintDateTime");
        addSpecialField("RecordNumber");
        addSpecialField("RecordCount");
        addSpecialField("RepeatedSectionNumber");
        addSpecialField("ResettableRecordNumber");
        addSpecialField("TotalPageNofM");
        addSpecialField("TotalPageNumber");
        addSpecialField("TotalPageCount");
        
    }
    
    /**
     * Builds a FieldGlobalSpecial that carries only a name and appends it; nothing checks for
     * duplicate names.
     */
    private void addSpecialField(String name){
        FieldGlobalSpecial adding = new FieldGlobalSpecial();
        adding.setName(name);
        fieldGlobalSpecialList.add(adding);
    }
    
    private void addConditionFields(){
        addConditionField("this");
        addConditionField("export");
        addConditionField("page");
    }
    
    /**
     * Follows the same pattern as addSpecialField: a FieldCondition with just a name, appended
     * with no duplicate check.
     */
    private void addConditionField(String name){
        FieldCondition adding = new FieldCondition();
        adding.setName(name);;
        fieldConditionList.add(adding);
    }

    /* 각 하위 객체에 대한 참조 링크 복원 */
    public void link(RefObjectLinker refObjectLinker) {

        // Each list below gets the same linker in turn, in the order the fields are declared.
        connectionList.link(refObjectLinker);
        dataSetList.link(refObjectLinker);
        fieldGlobalParameterList.link(refObjectLinker);
        
        fieldGlobalSpecialList.link(refObjectLinker);
        fieldConditionList.link(refObjectLinker);
        
        formDescriptionColumnList.link(refObjectLinker);
        formDescriptionList.link(refObjectLinker);
    }

    /**
     * Picks a list by reference type ID and returns its element for referenceID; any unknown ID
     * gives null. For example, ID 550 with referenceID 3 returns dataSetList.get(3), and
     * RexObjectList decides what happens when referenceID is out of range.
     */
    public RexRefObject getRefObject(int ID, int referenceID) {

        switch(ID) {

        case 200 :                  return ((RexObjectList<Connection>)connectionList).get(referenceID);
        case 550 :                  return ((RexObjectList<DataSet>)dataSetList).get(referenceID);
        case 1550 :                 return ((RexObjectList<FieldParameter>)fieldGlobalParameterList).get(referenceID);
        case 1650 :                 return ((RexObjectList<FieldGlobalSpecial>)fieldGlobalSpecialList).get(referenceID);
        case 1670:                  return ((RexObjectList<FieldCondition>)fieldConditionList).get(referenceID);
        case 2902:                  return ((RexObjectList<FormDescription>)formDescriptionList).get(referenceID);
        case 1750:                  return ((RexObjectList<GlobalFunction>)globalFunctionList).get(referenceID);
        default :                   return null;
        }
    }
    
    /**
     * Accepts exactly the seven type IDs that getRefObject handles, so callers can check here
     * before asking for an object; a case added to one switch must be added to the other to keep
     * them in step.
     */
    public boolean getIncludedObjectType(int ID) {

        switch(ID) {

        case 200 :                  return true;
        case 550 :                  return true;
        case 1550 :                 return true;
        case 1650 :                 return true;
        case 1670:                  return true;
        case 2902:                  return true;
        case 1750:                  return true;
        default :                   return false;
        }
    }
    

    /* 각 하위 객체에 대한 참조 */
    public RexObjectList<Connection> getConnectionList() {
        return connectionList;
    }
    public RexObjectList<DataSet> getDataSetList() {
        return dataSetList;
    }
    public RexObjectList<FieldParameter> getFieldGlobalParameterList() {
        return fieldGlobalParameterList;
    }
    public RexObjectList<FieldGlobalSpecial> getFieldGlobalSpecialList(){
        return fieldGlobalSpecialList;
    }
    
    public RexObjectList<FieldCondition> getFieldConditionList() {
        return fieldConditionList;
    }
    public RexObjectList<FormDescriptionColumn> getFormDescriptionColumnList() {
        return formDescriptionColumnList;
    }
    public RexObjectList<FormDescription> getFormDescriptionList() {
        return formDescriptionList;
    }
    public RexObjectList<GlobalFunction> getGlobalFunctionList() {
        return globalFunctionList;
    }
    
    /**
     * Returns the stored array itself, so changes the caller makes to it show through to the
     * manager.
     */
    public byte[] getCheckImageBinary() {
        return checkImageBinary;
    }
    public void setCheckImageBinary(byte[] checkImageBinary) {
        this.checkImageBinary = checkImageBinary;
    }
    public byte[] getRadioImageBinary() {
        return radioImageBinary;
    }
    public void setRadioImageBinary(byte[] radioImageBinary) {
        this.radioImageBinary = radioImageBinary;
    }
}
