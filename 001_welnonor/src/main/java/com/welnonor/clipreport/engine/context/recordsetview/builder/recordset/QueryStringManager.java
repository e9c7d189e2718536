/*
 * Turns report data-source definitions into the text that is executed: make(FormData,
 * GlobalParameterManager, RecordSetView, Log) handles SQL sources, and the five-argument make
 * builds a JDBC call string for stored procedures. SQL sources take one of two paths, chosen by
 * isPrepared. The general path writes every placeholder as literal text. The prepared path turns
 * marked dataset parameters into ? and records their positions in the form data's replace-info
 * list, sorted into binding order. Both paths fill {parameter.…} and {?…} placeholders from the
 * GlobalParameterManager, and JavaScript-type sources run through the embedded script engine as a
 * function body after substitution. The statementInfo field is shared by all calls on an instance:
 * each make call stores its final SQL there, and each global-parameter replacement adds a
 * name/value pair.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;
import com.welnonor.clipreport.common.util.data.jdbc.StatementResultInfo;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter.ParameterManager;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataSQL;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;
import com.welnonor.clipreport.engine.form.data.FormDataType;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldStoredProcedureParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.util.FormPreparedReplaceInfo;
import com.welnonor.jsEngine.javascript.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryStringManager {
  
  // 주석패턴
  private Pattern commentPattern = Pattern.compile("(\\/\\*[^*]*\\*\\/)|(--[^.].*)", Pattern.MULTILINE); 
  
  // 파라 메터중에 백슬레쉬 처리가 필요한 문자
  private char[] backSlashs = {
      // 정규식 사용중 역슬레쉬 조합으로 특정 의미를 획득하는 문자열들이 있으므로
      // 그에 해당하는 문자열들을 이곳에 추가 처리 하면됨.
      '$', '\\'
      
  };
  
  // 쿼리 정보
  private  StatementResultInfo statementInfo = new StatementResultInfo();
  
  // 쿼리 정보 반환
  public  StatementResultInfo getStatementeInfo()
  {
    // Holds the SQL of the most recent make call on this instance.
    return statementInfo;
  }
  
  // 저장 프로시져 여부 판단
  public boolean isStoredProcedure(String sql) {
    String temp = sql.toLowerCase();
    
    // The test is a case-insensitive prefix check, and 'execute' passes too because it starts with
    // 'exec'; leading whitespace makes it fail.
    if(!temp.startsWith("call")&& !temp.startsWith("exec"))
    {
      return false;  
    }
    
    return true;
  }
  
  
  /**
   * 저장프로시져 쿼리문 처리
   * @param sql
   * @return
   */
  public String adjustStoredProcedure(String sql) {
    
    String sqlString = sql;
    
    // Tabs and CRLF pairs become spaces so the statement stays on one line; a lone LF or CR is
    // left as it is.
    sqlString = sqlString.replaceAll("\t", " ");
    
    sqlString = sqlString.replaceAll("\r\n", " ");
    
    int startIndex = 0;
    // The 'execute' test is case-sensitive, so any other text, including 'exec', 'call' and
    // upper-case 'EXEC', has its first four characters cut.
    startIndex = sqlString.startsWith("execute") ? "execute".length() : "exec".length(); //execute 공백 처리
    
     
    sqlString = sqlString.substring(startIndex, sqlString.length()); 
    
    
    // The keyword is put back in lower case ahead of the remainder. Example: "EXEC sp_x 1" becomes
    // " sp_x 1" and then "exec sp_x 1", and "CALL p" becomes "call  p" (the kept space plus the
    // added one).
    if(sql.toLowerCase().startsWith("exec"))
    {
      if(startIndex == "exec".length())
      {
        sqlString = "exec"+sqlString;
      }
      else
      {
        sqlString = "execute"+sqlString;
      }
    }
    else if(sql.toLowerCase().startsWith("call") )
    {
      sqlString = "call " + sqlString;
    }
   
    return sqlString;
  }
  
  // 저장 프로시져 쿼리 생성
  public String make(FormData info,RecordSetParameterManager rspMgr, GlobalParameterManager gpMgr, RecordSetView rsView,Log log){
    
    // The cast expects stored-procedure form data; anything else throws ClassCastException.
    FormDataStoredProcedure dataStoredProcedure = (FormDataStoredProcedure) info;
    
    String statement = "";
    
    //SQL
    if(!dataStoredProcedure.isCallSQL())//저장프로시져 + 파라메터
    {
      ArrayList<FormFieldStoredProcedureParameter> storedProcedureList =  dataStoredProcedure.getStoredProcedureParameterList();
      
      int count = storedProcedureList.size();
      
      for(int index = 0; index < count; index++)
      {
        FormFieldStoredProcedureParameter p = storedProcedureList.get(index);
        int linkFieldIndex =  p.getLinkFieldIndex(); 
        // -1 means the parameter is not linked, so it keeps its own value; a link type other than
        // the two handled also keeps it.
        if( linkFieldIndex != -1)
        {
          if( p.getLinkFieldType() == FormFieldType.GlobalParameter)
          {
            String val = ParameterManager.getGlobalParameter(linkFieldIndex, gpMgr);
            p.setValue(val);
          }
          else if(p.getLinkFieldType() == FormFieldType.ReportParameter)
          {
            String val = ParameterManager.getReportParameter(linkFieldIndex, rsView);
            p.setValue(val);
          }
        }
      }
      
      StringBuilder callString = new StringBuilder();
      callString.append("{call").append(" ").append(dataStoredProcedure.getFunctionName()).append(" (");
      
      // Output cursors are numbered from 1 in parameter order.
      int cursorCount = 1;
      for(int index = 0; index < count; index++)
      {
        FormFieldStoredProcedureParameter p = storedProcedureList.get(index);
        
        String value =  p.getValue();
        
        // An empty parameter of unknown data type stands for an output cursor. Example: the values
        // a, empty/Unknown and O'K give {call P ('a','outcur1','O''K')}.
        if(StringLib.isEmpty(value)&& p.getDataType() == DataType.Unknown)
        {
          value = "outcur"+cursorCount;
          ++cursorCount;
        }
        
        // String.valueOf turns a null value into the text null, and doubling single quotes keeps a
        // value from closing its literal early.
        value = String.valueOf(value).replace("'", "''");
        
        // A comma follows each value except the last; with no parameters the text is {call P ()}.
        if(index+1 == count)
        {
          callString.append("'").append(value).append("'");
        }
        else
        {
          callString.append("'").append(value).append("'").append(",");
        }
      }
      
      callString.append(")}");
      
      statement = callString.toString();
      
      // Only a manager not itself in call-SQL mode receives the statement, and the cast expects
      // such a manager to be a StoredProcedureParameterManager.
      if(!rspMgr.isCallSQL())
      {
        ((StoredProcedureParameterManager) rspMgr).setCallStatement(statement);
      }
    }
    else
    {
      // For ready call SQL, values are quoted as they are, with no link lookup and no quote
      // doubling, and no space comes before the opening parenthesis.
      StringBuilder callString = new StringBuilder();
      
      callString.append("{call").append(" ").append(dataStoredProcedure.getFunctionName()).append("(");
      
      ArrayList<FormFieldStoredProcedureParameter> storedProcedureList =  dataStoredProcedure.getStoredProcedureParameterList();
      
      int count = storedProcedureList.size();
      
      for(int index = 0; index < count; index++)
      {
        FormFieldStoredProcedureParameter parameter = storedProcedureList.get(index);
        
        
        String value =  parameter.getValue();
        
        if(index +1 == count)
        {
          callString.append("'").append(value).append("'");
        }
        else
        {
          callString.append("'").append(value).append("'").append(",");
        }
        
      }
      callString.append(")}");
      
      statement = callString.toString();
    }
    
    // {parameter.…} and {?…} placeholders in the built call are filled last, so a parameter value
    // may itself carry one.
    statement = replaceGlobalParameter(dataStoredProcedure.getScriptType(), statement, gpMgr);
    
    statementInfo.setSql(statement);
    
    return statement;
  }
  
  // 프리페어 파라메터 존재 여부
  public boolean isPrepared(FormDataSQL info)
  {
    String sql = info.getQueryString();
    sql = sql.toUpperCase();
    
    int count = info.getFieldDataSetParameterCount();
  
    for( int i = 0; i < count; i++ )
    {
      FormParameter p  =  info.getFieldDataSetParameter(i);
      
      if(p.isPreparedParameter())
      {
        // The test is a case-insensitive substring search for the bare name, not for the
        // {dataset.…} placeholder, so the name appearing anywhere in the text, even inside another
        // word, selects prepared mode.
        int indexOf = sql.indexOf(p.getName().toUpperCase());
        
        if(indexOf!=-1)
        {
          return true;
        }
      }
    }
    
    return false;
  }
  
  // 프리페어 모드가 아닌 쿼리
  private String makeGeneralSQL(FormData info,GlobalParameterManager gpMgr, RecordSetView rsView,Log log)
  {
    String sql = "";
    
    FormDataSQL dataSql = (FormDataSQL) info;
    
    sql = dataSql.getQueryString();
    
    // Script parameters are prepended as var declarations before any substitution, so the later
    // JavaScript run can read them.
    if(dataSql.getScriptType()==ScriptType.JavaScript)
    {
      sql = replaceScriptParameter(sql,dataSql);
    }
    
    // 글로벌 파라메터  치환
    sql  =  replaceGlobalParameter(dataSql.getScriptType(),sql,gpMgr);
    
    // 1. 일반 쿼리에서 FieldDataSetParamter 치환 처리
    sql  =  replaceGeneralDataSetParameter(sql, gpMgr,rsView,dataSql.getFieldDataSetParameterList());
    
    // 2. 일반 쿼리에서 Formula 치환
    sql =  replaceFormulaField(sql, info, gpMgr, log);
    
    
    // The script runs last, after every placeholder has become literal text, with the whole query
    // as a function body whose return value becomes the SQL.
    if(dataSql.getScriptType()==ScriptType.JavaScript)
    {
      sql  = runJavaScript(sql,log);
    }
    
    return sql;
  }
  
  private String makePreparedSQL(FormData info,GlobalParameterManager gpMgr, RecordSetView rsView,Log log)
  {
    String sql = "";
    
    FormDataSQL dataSql = (FormDataSQL) info;
    
    // 원본 쿼리
    sql = dataSql.getOriginalQuerySring();
    
    if(dataSql.getScriptType()== ScriptType.JavaScript)
    {
      sql =  replaceScriptParameter(sql,dataSql);
    }
    
    sql  =  replaceGlobalParameter(dataSql.getScriptType(),sql,gpMgr);
    
    // The string is stored before the script step because replaceBeforeDataSetParameter reads it
    // from the form data rather than from sql.
    dataSql.setExecuteQueryString(sql);
    
    if(dataSql.getScriptType()== ScriptType.JavaScript)
    {
       // Dataset placeholders outside quoted spans are filled before the script runs; those inside
       // quotes are left for the prepared step below.
       sql = replaceBeforeDataSetParameter(gpMgr, rsView, dataSql,log);
       
       log.debug("replaceBeforeDataSetParameter ScriptSQL\n"+sql);
       
       sql = runJavaScript(sql, log);
    }
    
    // 주석 제거
    sql = removeComment(sql);
    
    // It is stored again because replacePreparedDataSetParameter reads the execute string from the
    // form data; sql, now without comments, is also passed as the text that positions are measured
    // in.
    dataSql.setExecuteQueryString(sql);
  
    // 3. 프리페어 쿼리에 적용될 데이타 셋 파라메터가 존재시 프리페어 치환 정보 생성
    replacePreparedDataSetParameter(gpMgr, rsView, dataSql, sql,log);
    
    // 4. 프리페어 치환 정보를 정렬
    sortReplaceIndex(dataSql);
    
    // The result is read back because the prepared steps change the form data's execute string
    // rather than returning it.
    sql =   dataSql.getExecuteQueryString();
    
    return sql;
  }

  /**
   * 전처리기로 처리 전 주석처리
   * @param sql
   * @return
   */
  private String removeComment(String sql)
  {
    // The character class excludes '(', ''', '|', newline and ')', so this matches a single-quoted
    // literal of one or more characters with none of those inside; other literals are not
    // shielded.
    Pattern pattern = Pattern.compile("\\'([^(\\'|\\n)]){1,}\\'", Pattern.MULTILINE);
    Matcher matcher = pattern.matcher(sql);
    
    StringBuffer sb = new StringBuffer();
      
    String tempRexStr;
    String group;  
    
    
    HashMap<String,String> keyMap = new HashMap<String,String>();
  
    while( matcher.find() )     
    {
      group = matcher.group();
  
      // Hyphens inside a literal are masked as !@! so that text such as 'a--b' is not taken for a
      // line comment, and keyMap remembers each masked form for restoring. Example: 'a--b' becomes
      // 'a!@!!@!b' and is back to 'a--b' after comment removal.
      if( group.indexOf('-') != -1 )
      {
        tempRexStr = group.replaceAll("-", "!@!");
        // quoteReplacement keeps a '$' or '\' in the literal from being read as group syntax by
        // appendReplacement.
        matcher.appendReplacement(sb, Matcher.quoteReplacement(tempRexStr));
  
        keyMap.put(tempRexStr, group);
      }else 
      {
        matcher.appendReplacement(sb, Matcher.quoteReplacement(group));
      }
    }
  
    matcher.appendTail(sb);
   
    
    sql = sb.toString();
    
    
    sql = commentPattern.matcher(sql).replaceAll("");
    for(String i : keyMap.keySet())
    {
      sql = sql.replace(i, keyMap.get(i));
    }
      
    return sql;
  }
  
  // 쿼리 생성
  public String make(FormData info,GlobalParameterManager gpMgr, RecordSetView rsView,Log log)
  {
    String sql = "";

    // Non-SQL data types yield an empty string, which is still stored in statementInfo.
    if( info.getDataType() == FormDataType.SQL )
    {
      FormDataSQL dataSQL    = (FormDataSQL)info;
      
      if(isPrepared(dataSQL))
      {
        //프리페어 모드 처리
        StopWatch sw = new StopWatch();
        
        sw.start();
        
        log.debug("start new makePrepared");
        
        sql = makePreparedSQL(info, gpMgr, rsView,log);
        
        sw.stop();
        
        log.debug("end new makePrepared "+sw.toString());
      }
      else
      {
        sql = makeGeneralSQL(info, gpMgr, rsView, log);
      }
    }
    
    statementInfo.setSql(sql);
    
    return sql;
  }
  
  // 프리페어 쿼리 치환 인덱스 정보 정렬
  private void sortReplaceIndex(FormDataSQL dataSQL)
  {
    ArrayList<FormPreparedReplaceInfo> list =  dataSQL.getPreparedReplaceInfoList();
    
    int count = list.size();
    
    // Entries are added one parameter at a time, so they are reordered by position in the SQL,
    // ascending, to match the left-to-right order of the ? markers; equal positions keep their
    // order. Example: A found at 40 and B at 10 are added as [A40, B10] and sorted to [B10, A40],
    // so B's value binds first.
    for(int i = 0; i< count-1; i++)
    {
      for(int j=1; j < count-i; j++)
      {
        FormPreparedReplaceInfo p1 = list.get(j-1);
        FormPreparedReplaceInfo p2 = list.get(j);
        
        if(p1.getIndexOf()> p2.getIndexOf())
        {
          list.set(j-1, p2);
          list.set(j, p1);
        }
      }
    }
  }
  
  // 프리페어 치환 정보 가공(SQL내의 데이타셋의 파라메터들의 인덱스를 구함.) 
  private String processPreparedReplaceInfo(FormDataSQL dataSQL, FormParameter parameter, String originalSQL, Log log)
  {
    int indexOf = -1;
    int fromIndex = 0; 
    boolean isFind = false;
    
    // Positions come from the comment-free text passed in by makePreparedSQL. No parameter's
    // substitution changes that text, so positions of different parameters can be compared.
    originalSQL = originalSQL.toUpperCase();
    
    String executeQueryString = dataSQL.getExecuteQueryString();
    
    try{
      
      String regexParameterName = "\\{[dD][aA][tT][aA][sS][eE][tT]\\."+regexParameterName(parameter.getName())+"\\}";
      
      String dataSetName = "{DATASET."+ parameter.getName().toUpperCase()+"}";
      
      int startCommentIndex = 0;
      int endCommentIndex = 0;
      
      while(true)
      {
        // Each occurrence of {DATASET.NAME} adds one replace entry with its position and the
        // parameter's replace value, and the search resumes one character past each hit, so a
        // parameter used twice binds twice.
        indexOf = originalSQL.indexOf(dataSetName,fromIndex); //UpperCase 처리
        
        if(indexOf == -1)
        {
          //"{datasets" 존재하지 않음.
            break;
        }
  
        fromIndex =  indexOf+1;
      
        isFind = true;
      
        dataSQL.addPreparedReplaceInfo(indexOf, parameter.getReplaceValue(),true);
      }
      
      
      if(isFind == true)
      {
        // All letter-case variants of the placeholder become ? in one pass, and only when at least
        // one was found in the upper-cased text.
        executeQueryString = executeQueryString.replaceAll(regexParameterName, "?");
      }
      
    } catch (Exception e) {
      // On an exception the execute string is stored back unchanged.
      e.printStackTrace();
    }
    
    dataSQL.setExecuteQueryString(executeQueryString);
    
    
    return executeQueryString;
  }
  
  // SQL내이 데이타 셋 파라메터 처리 
  private void replacePreparedDataSetParameter(GlobalParameterManager gpMgr, RecordSetView rsView,FormDataSQL dataSQL, String originalSQL,Log log)
  {
    String sql = dataSQL.getExecuteQueryString();
    
    int count = dataSQL.getFieldDataSetParameterCount();
    
    for( int index = 0; index < count; index++ )
    {
      FormParameter p  =  dataSQL.getFieldDataSetParameter(index);     
  
      String value = "";
   
      int linkFieldIndex =  p.getLinkFieldIndex();
  
      // A linked parameter takes its value from the global parameter or from the parent report
      // value, and that value, even when empty, becomes its replace value.
      if(linkFieldIndex != -1)
      {
        if( p.getLinkFieldType() == FormFieldType.GlobalParameter)
        {
          value = gpMgr.getValue(linkFieldIndex);
        }
        else if(p.getLinkFieldType() == FormFieldType.ReportParameter)
        {
          value = rsView.getParentValue(linkFieldIndex);
        }
        
        p.setReplaceValue(value);
      }
      
      // An unlinked parameter falls back to its own value, or to an empty string.
      if(StringLib.isEmpty(value)&& p.getLinkFieldIndex() == -1)
      {
        String defaultValue = p.getValue(); 
        if(StringLib.isEmpty(defaultValue)) 
        { 
          p.setReplaceValue("");
          value = "";
        }
        else
        { 
          p.setReplaceValue(defaultValue);
          value = defaultValue;
        } 
      } 
      
      // Prepared parameters become bind markers. The rest are written into the SQL as text,
      // wrapped in single quotes with inner quotes doubled when the format is exactly '{value}' in
      // any letter case.
      if(p.isPreparedParameter())
      {
        sql = processPreparedReplaceInfo(dataSQL,p,originalSQL,log);
      }
      else
      {
        String name =   p.getName(); 
        name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\."+regexParameterName(name)+"\\}"; //UpperCase 처리 
        
        if(p.getReplacementFormat().toLowerCase().equals("'{value}'"))
        { 
          value = "'"+String.valueOf(value).replace("'", "''")+"'";
        }
        
        sql = replaceValue(sql, name, literalReplacement(value));
        
        
        dataSQL.setExecuteQueryString(sql);
      }
    }
    
  
    // Example: id = '{DATASET.ID}' becomes id = '?' and then id = ?.
    sql = sql.replaceAll("\\'\\?\\'", "?"); // 따옴표로 감싸진 ? 를 바인드 변수로 변환
    
    dataSQL.setExecuteQueryString(sql);
  }
  
  

  // 스크립트 파라메터 치환
  private String replaceScriptParameter(String sql,FormDataSQL dataSql){
  
    int count  =  dataSql.getScriptParameterCount();
    
    for( int index = 0; index < count; index++ )
    {
      FormParameter  p  =  dataSql.getScriptParameter(index);
      String name = p.getName();
      
      // Presence is a plain case-sensitive substring test on the name.
      int  find = sql.indexOf(name);
      
      if(find != -1)
      {
        String value = p.getValue();
        
        // Backslashes, double quotes and CRLF pairs are escaped so the value stays inside one
        // JavaScript string literal. Example: name dept with value a"b puts var dept ="a\"b";
        // ahead of the script. Each declaration is prepended, so later parameters end up above
        // earlier ones.
        value = value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r\n", "\\r\\n");
        
        String script = "var "+name +" ="+"\""+value+"\";"+"\r\n";
        
        sql =  script + sql;
      }
    }
    
    return sql;
  }
  
  // 글로벌 파라메터 치환
  private String replaceGlobalParameter(ScriptType scriptType, String sql,GlobalParameterManager gpMgr)
  {
    int count = gpMgr.getCount();
    
    for( int index = 0; index < count; index++ )
    {
      String name = gpMgr.getName(index);
      String value = gpMgr.getValue(index);
      // Both {parameter.name} and {?name} are matched, with the letters in any case.
      String parmeterName = "\\{[pP][aA][rR][aA][mM][eE][tT][eE][rR]\\."+regexParameterName(name)+"\\}"; //UpperCASE 처리(정규표현식으로 소문자 또는 대문자 #Type1)
      
      // A missing value becomes null in a JavaScript source, so the script sees a JS null, and ''
      // (an empty SQL string) otherwise.
      if(value == null)
      {
        if(scriptType == ScriptType.JavaScript)
        {
          value = "null";
        }
        else
        {
          value = "''";
        }
      }
      
      // The escaped form is what statementInfo records. Example: value O'K in name='{PARAMETER.N}'
      // and b={?n} gives name='O''K' and b=O'K.
      value = adjustValue(value);
      statementInfo.addParameter(name, value);
      sql = replaceValue(sql, parmeterName, value);
      parmeterName = "\\{\\?"+regexParameterName(name)+"\\}";
      sql = replaceValue(sql, parmeterName, value);
    }
    
    return  sql;
  }
  
  
  /**
   * replaceAll 함수에서 치환함수 인핸스
   * @param param
   * @return
   */
  private boolean isBackSlash(char param)
  {
    for(char ch : backSlashs)
    {
      if(ch == param) return true;
    }
    return false;
  }
  
  /**
   * 특수문자 처리
   * @param value
   * @return
   */
  private String adjustValue(String value)
  {
    StringBuilder regexName = new StringBuilder();
    
    // Example: a$b becomes a\$b, which replaceAll writes back as a$b. A null value would throw, so
    // replaceGlobalParameter replaces null before calling this.
    int length =  value.length();
    char ch;
    for(int i=0; i<length; i++)
    {
      ch  =   value.charAt(i);
      
      if(isBackSlash(ch))
      {
        regexName.append("\\"+ch);
      }
      else
      {
        regexName.append(ch);
      }
    }
    
    return regexName.toString();
  }
  
  
  // 일반 데이타셋 파라메터 치환
  private String  replaceGeneralDataSetParameter(String sql,GlobalParameterManager gpMgr,RecordSetView rsView,  ArrayList<FormParameter> list)
  {
    int count = list.size();
    
    for( int index = 0; index < count; index++ )
    {
      FormParameter p  =  list.get(index);
  
      String name =  p.getName();
      name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\."+regexParameterName(name)+"\\}"; //UpperCASE 처리
      
      // General mode uses the parameter's own value; linked global or report values are not looked
      // up here.
      String linkName  =  p.getValue();
  
      String replacementFormat = p.getReplacementFormat();
      
      // Lowercasing lets {VALUE} match, but it also lowercases any other text in the format.
      replacementFormat = replacementFormat.toLowerCase();
  
      if(replacementFormat.indexOf("value")!= -1)
      {
        // Example: format '{VALUE}' with value O'K. The format becomes '{value}', replaceValue
        // turns its quoted placeholder into 'O''K', and that text replaces {dataset.name} in the
        // SQL. A format without 'value' is ignored and the raw value is used.
        linkName  = replaceValue(replacementFormat, "\\{[vV][aA][lL][uU][eE]\\}",literalReplacement(linkName)); //UpperCASE 처리
      }
      
      sql = replaceValue(sql, name, literalReplacement(linkName));
    }
    
    return  sql;
  }
  
  private String get(GlobalParameterManager gpMgr,RecordSetView rsView,FormDataSQL dataSQL,String data){
    
    int dataSetStartIndexOf = 0;
    int dataSetEndIndexOf = 0;
    int searchFrom = 0;
    String name = "";
    String value = "";
    
    while(true)
    {
      // The upper-cased copy makes the search case-insensitive while the substrings keep the
      // original text; 9 is the length of {DATASET., and the name runs to the next }.
      dataSetStartIndexOf = data.toUpperCase().indexOf("{DATASET.", searchFrom);
      if(dataSetStartIndexOf ==-1) break;
    
      dataSetEndIndexOf = data.toUpperCase().indexOf("}",dataSetStartIndexOf);
      
      name = data.substring(dataSetStartIndexOf +9, dataSetEndIndexOf);
      
      FormParameter p =  dataSQL.GetDataSetParameterByName(name);
      
      if(p==null)
      {
        // 정의되지 않은 파라메터는 건너뜀
        searchFrom = dataSetStartIndexOf + 1;
        continue;
      }
  
      name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\."+regexParameterName(name)+"\\}"; //UpperCASE 처리
      
      value = "";
  
      // The value is resolved as in replacePreparedDataSetParameter: linked global or report value
      // first, then the parameter's own value, then an empty string.
      if(p.getLinkFieldIndex()!=-1)
      {
        if( p.getLinkFieldType() == FormFieldType.GlobalParameter)
        {
          value  = gpMgr.getValue(p.getLinkFieldIndex());
        }
        else if(p.getLinkFieldType() == FormFieldType.ReportParameter)
        {
          value  = rsView.getParentValue(p.getLinkFieldIndex());
        }
  
        p.setReplaceValue(value);
      }
  
      if(StringLib.isEmpty(value)&& p.getLinkFieldIndex() == -1)
      {
        String defaultValue = p.getValue();
  
        if(StringLib.isEmpty(defaultValue))
        {
          p.setReplaceValue("");
          value = "";
        }
        else
        {
          p.setReplaceValue(defaultValue);
          value =  defaultValue;
        }
      }
  
      String replacementFormat = p.getReplacementFormat();
      if(replacementFormat.toLowerCase().equals("'{value}'"))
      {
        value = "'"+String.valueOf(value).replace("'", "''")+"'";
      }
  
      // Only the first match is replaced. searchFrom is not moved, because the placeholder just
      // found is now gone from the text.
      data = data.replaceFirst(name, literalReplacement(value));
    }
    
    return data;
  }
  
  private int getIndexOf(String data, int startIndex, String qoute)
  {
    // A quote preceded by a backslash is skipped by searching again from one character further on,
    // and the recursion repeats until the start passes the escaped quote. Example: in a\'b' from
    // 0, the quote at 2 is escaped, searches from 1, 2 and 3 follow, and 4 is returned. A quote at
    // position 0 is never treated as escaped, and -1 means none was found.
    int indexOf = data.indexOf(qoute, startIndex);
    
    if(indexOf > 0)
    {
      char ch = data.charAt(indexOf-1);
      if(ch == '\\')
      {
      indexOf = getIndexOf(data, startIndex + 1, qoute);
      }    
    }
    return indexOf;
  }
  
  // Prepared  이전 데이타 셋 파라메터 치환
  private String  replaceBeforeDataSetParameter(GlobalParameterManager gpMgr,RecordSetView rsView, FormDataSQL dataSQL, Log log)
  {
    String sql = dataSQL.getExecuteQueryString();
    
    StringBuilder builder = new StringBuilder(sql.length()+100);
    
    String SingleQoute = "'";
    String DoubleQoute = "\"";
   
    String data = "";
    
    int openSingle = 0;
    int closeSingle = 0;
    
    int openDouble = 0;
    int closeDouble = 0;
    
    int startIndex = 0;
    int endIndexOfLoop = 0;
    
    boolean isSingle = false;
    
    // Walks the text in turns. The part before the nearer opening quote goes through get, then the
    // quoted span up to its matching closing quote is copied unchanged, so placeholders inside
    // quoted strings are left for the prepared step. A quote of the other kind inside a span is
    // part of that span.
    while(true)
    {
      openSingle = getIndexOf(sql, startIndex, SingleQoute);
      openDouble = getIndexOf(sql, startIndex, DoubleQoute);
      
      if(openSingle==-1 && openDouble==-1)
      {
        data =  sql.substring(startIndex);
        data = get(gpMgr, rsView, dataSQL,data);
        
        builder.append(data);
        break;
      }
      
      
      // When both quote kinds occur, the one that comes first opens the span.
      if(openSingle!=-1 && (openDouble==-1 || openSingle<=openDouble))
      {
        endIndexOfLoop = openSingle;
        isSingle = true;
      }
      else
      {
        endIndexOfLoop = openDouble;
        isSingle = false;
      }
      
      data = sql.substring(startIndex, endIndexOfLoop);
      data = get(gpMgr, rsView, dataSQL,data);
      builder.append(data);
      
      if(isSingle)
      {
        closeSingle = getIndexOf(sql, endIndexOfLoop+1, SingleQoute);
        
        // With no closing quote, a warning is logged and the text after the opening quote is
        // appended with no further substitution.
        if(closeSingle==-1)
        {
          log.warning("SingleQuote missmatch");
          builder.append(sql.substring(endIndexOfLoop+1));
          break;
        }
       
        data = sql.substring(endIndexOfLoop, closeSingle+1);
        
        builder.append(data);
        startIndex = closeSingle +1;
      }
      else
      {
        closeDouble = getIndexOf(sql, endIndexOfLoop+1, DoubleQoute);
        
        if(closeDouble==-1)
        {
          log.warning("DoubleQuote missmatch");
          builder.append(sql.substring(endIndexOfLoop+1));
          break;
        }
        
      
        data = sql.substring(endIndexOfLoop, closeDouble+1);
        
        builder.append(data);
        startIndex= closeDouble +1;
      }
      
    }
    
    
    
    dataSQL.setExecuteQueryString(builder.toString());
    
    return dataSQL.getExecuteQueryString();
  }
  
  // 포뮬라 필드 치환
  private String replaceFormulaField(String sql, FormData info,GlobalParameterManager gpMgr, Log log)
  {
    ArrayList<FormFieldFormula> formulaList =   info.getFormulaFieldList();
    
    int count = formulaList.size();
    
    for(int index = 0 ; index<count; index++)
    {
      FormFieldFormula field = info.getFormulaFieldList().get(index);
      // A formula is evaluated only when its {!name} placeholder occurs in the SQL.
      String name =  "{!" + field.getName() + "}" ;
      
      if(sql.indexOf(name)!=-1)
      {
        String script =  field.getScript();
        
        int parameterCount = gpMgr.getCount();
        
        for(int parameterIndex = 0; parameterIndex<parameterCount; parameterIndex++)
        {
          // Calls of the form rexpert.field("parameter.X") in the formula script are replaced by
          // the global value's text, with null becoming the word null, before the script runs.
          String parameterName = "rexpert.field(\"parameter."+gpMgr.getName(parameterIndex)+"\")";
          
          if(script.indexOf(parameterName)!=-1)
          {
            parameterName = "rexpert\\.field\\(\\\"parameter\\."+gpMgr.getName(parameterIndex)+"\\\"\\)";
            
            script = script.replaceAll(parameterName, literalReplacement(String.valueOf(gpMgr.getValue(parameterIndex))));
          }
        }
        
        String value = runJavaScriptFormula(script,log);
        
        name = "\\{\\!" + field.getName() + "\\}" ;
        
        // errorValue is what runJavaScriptFormula returns when the script fails, and the whole SQL
        // then becomes empty, so later formulas find no placeholder. A formula that returns
        // errorValue itself, in any letter case, has the same effect.
        if(value.equalsIgnoreCase("errorValue"))
        {
          sql = "";
        }
        else
        {
          sql = sql.replaceAll(name, literalReplacement(value));
        }
      }
    }
    return sql;
  }
  
  private String runJavaScriptFormula(String value, Log log){

    Context cx = Context.enter();
    try
    {
      // The formula is wrapped as a function body so it can use return. Each call gets a fresh
      // standard scope, and Context.exit in finally pairs with Context.enter. An undefined result
      // leaves the formula text itself as the return value.
      String script = "function formula() {\r\n" +  value +  "\r\n}\r\nformula();";
      Object result = cx.evaluateString(cx.initStandardObjects(), script, "<cmd>", 1, null);
      if (!Context.getUndefinedValue().equals(result))
      {
        value= Context.toString(result);
      }
    }
    catch (Exception e)
    {
      if(log != null) 
      {
        String message = "QueryStringManager runJavaScript error";
        message = ThrowableUtil.getAppendMessage(message, e);
        log.error(message, e); 
      }
      value ="errorValue";
    }
    finally
    {
      Context.exit();
    }
    
    return value;
}
  
  // 자바스크립트 런타임 실행
  private String runJavaScript(String sql, Log log)
  {
    Context cx = Context.enter();
    try
    {
      // This uses the same wrapping as runJavaScriptFormula, but on failure the error is logged
      // and the unexecuted text is returned as the SQL instead of a marker; an undefined result
      // also returns the input.
      String script = "function SQL() {\r\n" +  sql +  "\r\n}\r\nSQL();";
      Object result = cx.evaluateString(cx.initStandardObjects(), script, "<cmd>", 1, null);
      if (!Context.getUndefinedValue().equals(result))
      {
        sql = Context.toString(result);
      }
    }
    catch (Exception e)
    {
      if(log != null) 
      {
    	  String message = "QueryStringManager runJavaScript error";
          message = ThrowableUtil.getAppendMessage(message, e);
        log.error(message, e); 
        
        log.debug(sql);
      }
    }
    finally
    {
      Context.exit();
    }
    
    return sql;
  }
  
  private String literalReplacement(String value)
  {
    // Escapes '$' and '\' so replaceAll inserts the value literally; null passes through, and
    // replaceValue then skips its quoted step.
    return value == null ? null : Matcher.quoteReplacement(value);
  }
  
  // A value whose place the text puts between single quotes is an SQL string there: its single quotes are doubled.
  private String replaceValue(String sql, String regex, String replacement)
  {
    if(replacement != null)
    {
      // Quoted occurrences are handled first, with doubled quotes; the second pass puts the
      // replacement unchanged at the remaining, unquoted occurrences. Example: a='{PARAMETER.N}'
      // and b={PARAMETER.N} with O'K gives a='O''K' and b=O'K.
      sql = sql.replaceAll("'"+regex+"'", "'"+replacement.replace("'", "''")+"'");
    }
    
    return sql.replaceAll(regex, replacement);
  }
  
  private String regexParameterName (String  name)
  {
    StringBuilder regexName = new StringBuilder();
    
    int length = name.length();
    
    char charIndex;
    for(int i = 0; i< length; i++)
    {
      charIndex = name.charAt(i);
    
      // Builds a pattern that matches the name literally, with letters in either case. Each ASCII
      // letter becomes a two-letter class, each digit a one-digit class, a space or non-ASCII
      // character stays as is, and every other ASCII character is backslash-escaped. Example:
      // Dept_1 gives [dD][eE][pP][tT]\_[1].
      if(charIndex == ' ' || charIndex > 127)
      {
        regexName.append(charIndex);
      }
      else
      {
         // '@' and '[' bound A–Z, '`' and '{' bound a–z, and the other case of a letter is 32 code
         // points away.
         if(  ('@' < charIndex && '[' > charIndex)
           || ('`' < charIndex && '{' > charIndex) )
         {
           
            regexName.append("[");
            if('`' < charIndex)
            {
              regexName.append(charIndex);
              regexName.append((char)(charIndex - 32));              
            }else{
              regexName.append((char)(charIndex + 32));
              regexName.append(charIndex);
            }
            regexName.append("]");
         }
         else if ('/' <  charIndex && ':' >  charIndex)
         {
           regexName.append("[").append(charIndex).append("]");
            
         }
         else
         {
           regexName.append("\\"+charIndex);
         }
      }
     
    }
    
    return regexName.toString();
  }
}
