package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.common.util.data.parameter.ParameterType;
import com.welnonor.clipreport.common.util.data.parameter.RecordSetParameter;

import java.util.ArrayList;

/**
 * statementFunction must not be null for getFunctionName or setFunctionName, which both delegate
 * to it.
 */
public abstract class RecordSetParameterManager {
    private boolean callSQL = false;
    private StatementFunction statementFunction = null;
    private ArrayList<RecordSetParameter> recordSetParameterList = null;
    /**
     * RecordSetParameterManager 생성자
     * @param statementFunction StatementFunction 인스턴스
     */
    public RecordSetParameterManager(StatementFunction statementFunction){
        // With this constructor callSQL stays false.
        this.statementFunction = statementFunction;
        // The list starts empty and is returned as is by getRecordSetParameterList, so callers add
        // parameters to it directly.
        this.recordSetParameterList = new ArrayList<RecordSetParameter>();
    }
    /**
     * RecordSetParameterManager 생성자
     * @param callSQL callSQL 여부
     * @param statementFunction StatementFunction 인스턴스
     */
    public RecordSetParameterManager(boolean callSQL, StatementFunction statementFunction){
        this.callSQL = callSQL;
        this.statementFunction = statementFunction;
        this.recordSetParameterList = new ArrayList<RecordSetParameter>();
    }

    /**
     * ParameterType 을 반환한다.
     * 상속 받는 클래스에서 구현하여야 한다.
     * @return ParameterType
     */
    public abstract ParameterType getParameterType();

    /**
     * callSQL 값을 설정한다.
     * @param callSQL callSQL 값
     */
    public void setCallSQL(boolean callSQL){ this.callSQL = callSQL;}

    /**
     * callSQL 여부를 반환한다.
     * @return callSQL 여부
     */
    public boolean isCallSQL(){ return this.callSQL; }

    /**
     * StatementFunction 를 반환한다.
     * @return StatementFunction
     */
    public StatementFunction getStatementFunction(){ return this.statementFunction; }

    /**
     * 함수명 또는 SQL구문을 반환한다.
     * @return 함수명 또는 SQL구문
     */
    public String getFunctionName(){ return this.statementFunction.getName(); }

    /**
     * 함수명 또는 SQL구문을 설정한다.
     * @param functionName 함수명 또는 SQL구문
     */
    public void setFunctionName(String functionName){ this.statementFunction.setName(functionName); }

    /**
     * RecordSetParamerter 리스트를 반환한다.
     * @return RecordSetParamerter 리스트
     */
    public ArrayList<RecordSetParameter> getRecordSetParameterList(){ return recordSetParameterList; }

}
