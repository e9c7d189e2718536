/*
 * Defines a running total field with the letter '#'. It holds a Summary that carries the function
 * and condition, the field to summarize, and rules for when to evaluate and when to reset, each of
 * which can point at a field or a group. The constructor creates the Summary and sets the defaults
 * of evaluating for each record and never resetting. Referenced fields and groups are held in
 * refStorage until link resolves them into objects, clears the storage and then links the summary.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.RunningTotalEvaluateType;
import com.welnonor.clipreport.base.enums.RunningTotalResetType;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.base.groups.Group;

/**
 * FieldRunningTotal 클래스
 *
 */
public class FieldRunningTotal extends Field {
    /**
     * Created once in the constructor with no setter; the summary function and condition accessors
     * read and write through this object.
     */
    private Summary summary;
    private Field summaryField;
    private RunningTotalEvaluateType runningTotalEvaluateType;
    private Field runningTotalEvaluateOnChangeField;
    private Group runningTotalEvaluateOnChangeGroup;
    private RunningTotalResetType runningTotalResetType;
    private Field runningTotalResetOnChangeField;
    private Group runningTotalResetOnChangeGroup;
    private RefInfomationStorage refStorage;

    public FieldRunningTotal() {
        // The cast assumes createObject builds a Summary for OID_Summary.
        this.summary = (Summary) this.createObject(ObjectID.OID_Summary);
        // The defaults are to evaluate on every record and never reset, and the four on-change
        // targets start null.
        this.runningTotalEvaluateType = RunningTotalEvaluateType.ForEachRecord;
        this.runningTotalEvaluateOnChangeField = null;
        this.runningTotalEvaluateOnChangeGroup = null;
        this.runningTotalResetType = RunningTotalResetType.ResetNever;
        this.runningTotalResetOnChangeField = null;
        this.runningTotalResetOnChangeGroup = null;
        this.refStorage = new RefInfomationStorage();
    }

    //overrides
    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldRunningTotal;
    }

    @Override
    public char getFieldLetter() {
        return '#';
    }

    @Override
    public void link(RefObjectLinker linker) {
        // Each target is read from refStorage under its own key: 3280 for the summarized field,
        // 2800 and 2850 for the evaluate field and group, and 2950 and 3000 for the reset field
        // and group.
        this.summaryField = (Field) linker.getRefObject(this.refStorage.getRefInfomation(3280));
        this.runningTotalEvaluateOnChangeField = (Field) linker.getRefObject(this.refStorage.getRefInfomation(2800));
        this.runningTotalEvaluateOnChangeGroup = (Group) linker.getRefObject(this.refStorage.getRefInfomation(2850));
        this.runningTotalResetOnChangeField = (Field) linker.getRefObject(this.refStorage.getRefInfomation(2950));
        this.runningTotalResetOnChangeGroup = (Group) linker.getRefObject(this.refStorage.getRefInfomation(3000));
        // The storage is cleared only after all five lookups, since each of them reads from it.
        this.refStorage.clear();
        // The summary is linked last, after this field's own references are resolved.
        this.getSummary().link(linker);
    }

    public Summary getSummary() {
        return this.summary;
    }

    public Condition getCondition() {
        // Read straight from the summary; this field stores no separate condition.
        return this.summary.getSummaryCondition();
    }

    // properties

    public Field getSummaryField() {
        return this.summaryField;
    }

    public void setSummaryField(Field summaryField) {
        this.summaryField = summaryField;
    }

    public SummaryFunctionType getSummaryFunctionType() {
        return this.summary.getFunction();
    }

    public void setSummaryFunctionType(SummaryFunctionType summaryFunctionType) {
        // Writes into the Summary object rather than into a field of this class.
        this.summary.setFunction(summaryFunctionType);
    }

    public RunningTotalEvaluateType getRunningTotalEvaluateType() {
        return this.runningTotalEvaluateType;
    }


    public void setRunningTotalEvaluateType(RunningTotalEvaluateType runningTotalEvaluateType) {
        this.runningTotalEvaluateType = runningTotalEvaluateType;
    }

    public Field getRunningTotalEvaluateOnChangeField() {
        return this.runningTotalEvaluateOnChangeField;
    }

    public void setRunningTotalEvaluateOnChangeField(Field runningTotalEvaluateOnChangeField) {
        this.runningTotalEvaluateOnChangeField = runningTotalEvaluateOnChangeField;
    }

    public Group getRunningTotalEvaluateOnChangeGroup() {
        return this.runningTotalEvaluateOnChangeGroup;
    }

    public void setRunningTotalEvaluateOnChangeGroup(Group runningTotalEvaluateOnChangeGroup) {
        this.runningTotalEvaluateOnChangeGroup = runningTotalEvaluateOnChangeGroup;
    }

    public RunningTotalResetType getRunningTotalResetType() {
        return this.runningTotalResetType;
    }

    public void setRunningTotalResetType(RunningTotalResetType runningTotalResetType) {
        this.runningTotalResetType = runningTotalResetType;
    }

    public Field getRunningTotalResetOnChangeField() {
        return this.runningTotalResetOnChangeField;
    }

    public void setRunningTotalResetOnChangeField(Field runningTotalResetOnChangeField) {
        this.runningTotalResetOnChangeField = runningTotalResetOnChangeField;
    }

    public Group getRunningTotalResetOnChangeGroup() {
        return this.runningTotalResetOnChangeGroup;
    }

    public void setRunningTotalResetOnChangeGroup(Group runningTotalResetOnChangeGroup) {
        this.runningTotalResetOnChangeGroup = runningTotalResetOnChangeGroup;
    }

    public RefInfomationStorage getRefStorage() {
        return this.refStorage;
    }
}
