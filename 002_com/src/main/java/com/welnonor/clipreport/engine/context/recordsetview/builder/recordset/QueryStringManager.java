/*
 * Turns a report data definition into statement text for the database by substituting placeholders
 * in text. For a stored procedure, make builds a JDBC escape call such as {call name ('v1','v2')}
 * from the procedure's parameters. For an SQL definition, make takes a literal path or a prepared
 * path, chosen by isPrepared. Both SQL paths expand {PARAMETER.x} and {?x} global parameters and
 * {DATASET.x} data set parameters, and a JavaScript query is also evaluated as a function body,
 * with script parameters declared ahead of it. On the prepared path, prepared data set tokens
 * become ? and their positions and values are recorded on the FormDataSQL in text order, while the
 * StatementResultInfo field is shared by every build.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.common.logging.Log;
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
import java.util.List;
import java.util.regex.Matcher;

/*
 MAIN CLASS, Query 필드 값 대입 / Script 관련 기능 구현
 */
public class QueryStringManager {

    /**
     * Each make call sets its SQL to the text it returns, and replaceGlobalParameter hands it one
     * name/value pair per global parameter on every build; nothing in this class resets it between
     * builds.
     */
    private StatementResultInfo statementInfo = new StatementResultInfo();

    public StatementResultInfo getStatementeInfo() {
        return statementInfo;
    }

    /**
     * Matches by prefix on a lower-cased copy, so EXEC, Execute and CALL all count, and execute
     * passes too since it begins with exec; a null argument throws.
     */
    public boolean isStoredProcedure(String sql) {
        String temp = sql.toLowerCase();
        if(temp.startsWith("call") || temp.startsWith("exec")) {
            return true;
        }
        return false;
    }

    /**
     * Tabs and CRLF pairs become spaces, the leading keyword is cut off and a lower-case keyword
     * is put back. Example: EXEC<tab>sp_a 1 becomes EXEC sp_a 1, is cut to " sp_a 1" and comes
     * back as exec sp_a 1. Text shorter than the cut throws, and text starting with neither
     * keyword just loses its first four characters.
     */
    public String adjustStoredProcedure(String sql) {
        String sqlString = sql;
        sqlString = sqlString.replaceAll("\t", " ");
        sqlString = sqlString.replaceAll("\r\n", " ");
        int startIndex = 4;
        // This test is case-sensitive, unlike the later ones, so only lower-case execute gets the
        // seven-character cut; EXECUTE x is cut by four and comes back as execUTE x.
        if(sqlString.startsWith("execute")) {
            startIndex = 7;
        }
        sqlString = sqlString.substring(startIndex, sqlString.length());
        if(sql.toLowerCase().startsWith("exec")) {
            if(startIndex == 4) {
                sqlString = "exec" + sqlString;
            } else {
                sqlString = "execute" + sqlString;
            }
        } else if(sql.toLowerCase().startsWith("call")) {
            // Unlike the exec forms, a space is added here, so call p comes back as call  p with
            // two spaces.
            sqlString = "call " + sqlString;
        }
        return sqlString;
    }

    /**
     * info must be a FormDataStoredProcedure or the cast throws. Global parameter placeholders in
     * the built call are expanded last, and the result is stored in statementInfo.
     */
    public String make(FormData info,
            RecordSetParameterManager RecordSetParameterManager,
            GlobalParameterManager gpMgr, RecordSetView rsView, Log log) {
        FormDataStoredProcedure dataStoredProcedure = (FormDataStoredProcedure)info;
        String statement = "";
        if(dataStoredProcedure.isCallSQL() == false) {
            ArrayList<FormFieldStoredProcedureParameter> storedProcedureList = dataStoredProcedure.getStoredProcedureParameterList();
            int count = storedProcedureList.size();
            for(int index = 0; index < count; index++) {
                FormFieldStoredProcedureParameter p = storedProcedureList.get(index);
                int linkFieldIndex = p.getLinkFieldIndex();
                // A link index of -1 means the parameter is unlinked and keeps its current value;
                // link types other than global or report parameter also leave it unchanged.
                if(linkFieldIndex != -1) {
                    if(p.getLinkFieldType() == FormFieldType.GlobalParameter) {
                        String val = ParameterManager.getGlobalParameter(linkFieldIndex, gpMgr);
                        p.setValue(val);
                    } else if(p.getLinkFieldType() == FormFieldType.ReportParameter) {
                        String val = ParameterManager.getReportParameter(linkFieldIndex, rsView);
                        p.setValue(val);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("{call").append(" ").append(dataStoredProcedure.getFunctionName()).append(" (");
            // Output cursor names are numbered in parameter order, starting at 1.
            int cursorCount = 1;
            for(int index = 0; index < count; index++) {
                FormFieldStoredProcedureParameter p = storedProcedureList.get(index);
                String value = p.getValue();
                // An empty value with an Unknown data type is taken as an output cursor slot.
                // Example: values a'b, empty Unknown, empty Unknown on function p give {call p
                // ('a''b','outcur1','outcur2')}.
                if(StringLib.isEmpty(value) && p.getDataType() == DataType.Unknown) {
                    value = "outcur" + cursorCount;
                    cursorCount++;
                }
                // String.valueOf turns a null value into the text null before quotes are doubled.
                value = String.valueOf(value).replace("'", "''");
                // The last parameter gets no trailing comma; an empty list yields {call p ()}.
                if((index + 1) == count) {
                    sb.append("'").append(value).append("'");
                } else {
                    sb.append("'").append(value).append("'").append(",");
                }
            }
            sb.append(")}");
            statement = sb.toString();
            // When its own call-SQL flag is off the manager must be a
            // StoredProcedureParameterManager, or the cast throws; it gets the call before global
            // parameters are expanded.
            if(RecordSetParameterManager.isCallSQL() == false) {
                ((StoredProcedureParameterManager)RecordSetParameterManager).setCallStatement(statement);
            }
        } else {
            // Call SQL path: values are written as they stand, with no refresh from links, no
            // quote doubling and no space before the parenthesis; a null value is written as null
            // between quotes.
            StringBuilder sb = new StringBuilder();
            sb.append("{call").append(" ").append(dataStoredProcedure.getFunctionName()).append("(");
            ArrayList<FormFieldStoredProcedureParameter> storedProcedureList = dataStoredProcedure.getStoredProcedureParameterList();
            int count = storedProcedureList.size();
            for(int index = 0; index < count; index++) {
                FormFieldStoredProcedureParameter parameter = storedProcedureList.get(index);
                String value = parameter.getValue();
                if((index + 1) == count) {
                    sb.append("'").append(value).append("'");
                } else {
                    sb.append("'").append(value).append("'").append(",");
                }
            }
            sb.append(")}");
            statement = sb.toString();
        }

        statement = replaceGlobalParameter(dataStoredProcedure.getScriptType(), statement, gpMgr);
        this.statementInfo.setSql(statement);
        return statement;
    }

    /**
     * Returns true once one parameter is flagged prepared, has the replacement format '{value}' or
     * {value} in any case, and has its bare name somewhere in the query. The name test is a
     * case-sensitive indexOf, so it also matches the name outside a {DATASET.} token.
     */
    public boolean isPrepared(FormDataSQL info) {
        String sql = info.getQueryString();
        int count = info.getFieldDataSetParameterCount();
        for(int i = 0; i < count; i++) {
            FormParameter p = info.getFieldDataSetParameter(i);
            String replacement = p.getReplacementFormat();
            if(p.isPreparedParameter()) {
                if(replacement.equalsIgnoreCase("'{value}'") || replacement.equalsIgnoreCase("{value}")) {
                    int indexOf = sql.indexOf(p.getName());
                    if(indexOf != -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Order matters: script parameter declarations are prepended, every placeholder is expanded
     * into literal text, and only then is the whole text evaluated as a script body, so the script
     * sees the values already in place.
     */
    private String makeGeneralSQL(FormData info,
            GlobalParameterManager gpMgr, RecordSetView rsView, Log log) {
        String sql = "";
        FormDataSQL dataSql = (FormDataSQL)info;
        sql = dataSql.getQueryString();
        if(dataSql.getScriptType() == ScriptType.JavaScript) {
            sql = replaceScriptParameter(sql, dataSql);
        }
        sql = replaceGlobalParameter(dataSql.getScriptType(), sql, gpMgr);
        sql = replaceGeneralDataSetParameter(sql, gpMgr, rsView, dataSql.getFieldDataSetParameterList());
        // Formula fields are expanded only on this path; makePreparedSQL has no such step.
        sql = replaceFormulaField(sql, info, gpMgr, log);
        if(dataSql.getScriptType() == ScriptType.JavaScript) {
            sql = runJavaScript(sql, log);
        }

        return sql;
    }

    /**
     * Data set parameters not flagged prepared are expanded literally before the script runs;
     * prepared ones survive it as {DATASET.x} tokens and are turned into placeholders afterwards.
     */
    private String makePreparedSQL(FormData info,
            GlobalParameterManager gpMgr, RecordSetView rsView, Log log) {
        String sql = "";
        FormDataSQL dataSql = (FormDataSQL)info;
        sql = dataSql.getQueryString();
        if(dataSql.getScriptType() == ScriptType.JavaScript) {
            sql = replaceScriptParameter(sql, dataSql);
        }
        sql = replaceGlobalParameter(dataSql.getScriptType(), sql, gpMgr);
        sql = replacePreparedDataSetParameter(sql, gpMgr, rsView, dataSql.getFieldDataSetParameterList());
        if(dataSql.getScriptType() == ScriptType.JavaScript) {
            sql = runJavaScript(sql, log);
        }
        // Uses the definition's own prepared flag, not isPrepared; recorded positions are then
        // ranked in text order by sortReplaceIndex.
        if(dataSql.isPrepared()) {
            sql = replacePreparedDataSetParameter(sql, gpMgr, rsView, dataSql, log);
            sortReplaceIndex(dataSql.getPreparedReplaceInfoList());
        }
        return sql;
    }

    /**
     * Only FormDataType.SQL definitions are built; any other type yields an empty string, which is
     * still stored in statementInfo.
     */
    public String make(FormData info,
            GlobalParameterManager gpMgr, RecordSetView rsView, Log log) {
        String sql = "";
        if(info.getDataType() == FormDataType.SQL) {
            FormDataSQL dataSQL = (FormDataSQL)info;
            if(isPrepared(dataSQL)) {
                sql = makePreparedSQL(info, gpMgr, rsView, log);
            } else {
                sql = makeGeneralSQL(info, gpMgr, rsView, log);
            }
        }
        this.statementInfo.setSql(sql);
        return sql;
    }

    /**
     * Raises each entry's replace index once for every entry found earlier in the text, giving its
     * rank by position. Example: indexOf values 30, 10, 20 are raised by 2, 0 and 1. Equal
     * positions share a rank, and entries with indexOf -1 rank first.
     */
    private void sortReplaceIndex(ArrayList<FormPreparedReplaceInfo> list) {
        int count = list.size();
        for(int i = 0; i < count; i++) {
            FormPreparedReplaceInfo p1 = list.get(i);
            for(int j = 0; j < count; j++) {
                FormPreparedReplaceInfo p2 = list.get(j);
                if(p1.getIndexOf() > p2.getIndexOf())
                    p1.increaeReplaceIndex();
            }
        }
    }

    /**
     * indexOf finds the first remaining token in the upper-cased text, then the first regex match
     * is overwritten by a same-length run of @ so the next call finds the following occurrence.
     * Keeping the length keeps every recorded position valid for the unmasked text. The position
     * and the current replace value go to dataSql even if the search failed, leaving indexOf at
     * -1.
     */
    private String processPreparedReplaceInfo(String sql, String replaceTempValue, String dataSetName, FormParameter p, FormDataSQL dataSql) {
        FormPreparedReplaceInfo o = new FormPreparedReplaceInfo();
        int indexOf = -1;
        try {
            indexOf = sql.indexOf(dataSetName);
            o.setIndexOf(indexOf);
            String name = p.getName();
            name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(name) + "\\}";
            sql = sql.replaceFirst(name, replaceTempValue);
        } catch(Exception e) {
            e.printStackTrace();
        }
        dataSql.addPreparedReplaceInfo(indexOf, p.getReplaceValue());
        return sql;
    }

    /**
     * Calls processPreparedReplaceInfo once per occurrence counted by
     * StringLib.getCountByWordInsideInput, passing the masked text along; the masked copy is
     * dropped afterwards.
     */
    private void addPreparedReplaceInfo(String sql, String replaceTempValue, String dataSetName, FormParameter p, FormDataSQL dataSql) {
        int dataSetCount = StringLib.getCountByWordInsideInput(sql, dataSetName);
        for(int i = 0; i < dataSetCount; i++) {
            sql = processPreparedReplaceInfo(sql, replaceTempValue, dataSetName, p, dataSql);
        }
    }

    private String replacePreparedDataSetParameter(String sql,
            GlobalParameterManager gpMgr, RecordSetView rsView, FormDataSQL dataSql, Log log) {
        int count = dataSql.getFieldDataSetParameterCount();
        List<String> regexParameterNameList = new ArrayList<String>();

        for(int index = 0; index < count; index++) {
            FormParameter p = dataSql.getFieldDataSetParameter(index);
            if(p.isPreparedParameter()) {
                if(StringLib.isEmpty(p.getReplacementFormat()))
                    continue;
                String replacement = p.getReplacementFormat();
                String value = "";
                int linkFieldIndex = p.getLinkFieldIndex();
                // A linked parameter takes the global or report parameter value at that index;
                // only the plain '{value}' or {value} formats store it as the replace value.
                if(linkFieldIndex != -1) {
                    if(p.getLinkFieldType() == FormFieldType.GlobalParameter) {
                        value = gpMgr.getValue(linkFieldIndex);
                    } else if(p.getLinkFieldType() == FormFieldType.ReportParameter) {
                        value = rsView.getParentValue(linkFieldIndex);
                    }

                    if(replacement.equalsIgnoreCase("'{value}'") || replacement.equalsIgnoreCase("{value}")) {
                        p.setReplaceValue(value);
                    }
                }
                // An unlinked parameter falls back to its own value, or to an empty string when
                // that is empty; a linked parameter whose link gives an empty value keeps it and
                // does not fall back.
                if(StringLib.isEmpty(value) && linkFieldIndex == -1) {
                    String defaultValue = p.getValue();
                    if(StringLib.isEmpty(defaultValue)) {
                        if(replacement.equalsIgnoreCase("'{value}'") || replacement.equalsIgnoreCase("{value}")) {
                            p.setReplaceValue("");
                        }
                    } else {
                        if(replacement.equalsIgnoreCase("'{value}'") || replacement.equalsIgnoreCase("{value}")) {
                            p.setReplaceValue(defaultValue);
                        }
                    }
                }
                // The token is upper case to search the upper-cased query, and the mask has the
                // same length: name AB gives {DATASET.AB}, twelve characters, so twelve @.
                String param = "{DATASET." + p.getName().toUpperCase() + "}";
                String replaceTempValue = "";
                for(int i = 0; i < param.length(); i++) {
                    replaceTempValue += "@";
                }
                // Each parameter searches a fresh upper-cased copy of the same text, so positions
                // from different parameters are comparable.
                addPreparedReplaceInfo(sql.toUpperCase(), replaceTempValue, param, p, dataSql);
                String name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(p.getName()) + "\\}";
                regexParameterNameList.add(name);
            }
        }
        // Swapping in ? waits until all positions are recorded, since replacing a long token by
        // one character earlier would shift the positions of later tokens.
        for(String regexParameterName : regexParameterNameList) {
            sql = sql.replaceAll(regexParameterName, "?");
        }
        return sql;
    }

    /**
     * For each script parameter whose name occurs in the text, a var declaration holding its value
     * as a double-quoted string is put at the front. Backslashes and double quotes are escaped and
     * CRLF pairs become the escape \r\n. Each declaration goes before the earlier ones, so the
     * last parameter's comes first.
     */
    private String replaceScriptParameter(String sql, FormDataSQL dataSql) {
        int count = dataSql.getScriptParameterCount();
        for(int index = 0; index < count; index++) {
            FormParameter p = dataSql.getScriptParameter(index);
            String name = p.getName();
            int find = sql.indexOf(name);
            if(find != -1) {
                String value = p.getValue();
                value = value.replace("\\", "\\\\").replace("\"", "\\\"");
                value = value.replace("\r\n", "\\r\\n");
                String script = "var " + name + " =" + "\"" + value + "\";" + "\r\n";
                sql = script + sql;
            }
        }
        return sql;
    }

    /**
     * Each global parameter is expanded under {PARAMETER.name} and {?name}, keyword and name
     * matched in any case. A null value becomes the text null for JavaScript queries and ''
     * otherwise. The value is escaped for replaceAll before it is recorded in statementInfo and
     * inserted.
     */
    private String replaceGlobalParameter(ScriptType scriptType, String sql, GlobalParameterManager gpMgr) {
        int count = gpMgr.getCount();
        for(int index = 0; index < count; index++) {
            String name = gpMgr.getName(index);
            String value = gpMgr.getValue(index);

            String parmeterName = "\\{[pP][aA][rR][aA][mM][eE][tT][eE][rR]\\." + regexParameterName(name) + "\\}";

            if(value == null) {
                if(scriptType == ScriptType.JavaScript) {
                    value = "null";
                } else {
                    value = "''";
                }
            }
            value = literalReplacement(value);
            this.statementInfo.addParameter(name, value);
            sql = replaceValue(sql, parmeterName, value);

            parmeterName = "\\{\\?" + regexParameterName(name) + "\\}";
            sql = replaceValue(sql, parmeterName, value);
        }
        return sql;
    }

    /**
     * The replacement format is lower-cased, including text around the placeholder, and when it
     * contains value its {value} takes the parameter's value: format '{VALUE}' with value abc
     * gives 'abc', which then replaces {DATASET.name}. Without value in the format the bare value
     * is used.
     */
    private String replaceGeneralDataSetParameter(String sql, GlobalParameterManager gpMgr, RecordSetView rsView, ArrayList<FormParameter> list) {
        int count = list.size();

        for(int index = 0; index < count; index++) {
            FormParameter p = list.get(index);
            String name = p.getName();
            name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(name) + "\\}";
            String linkName = p.getValue();
            String replacementFormat = p.getReplacementFormat();
            replacementFormat = replacementFormat.toLowerCase();
            if(replacementFormat.indexOf("value") != -1)
                linkName = replaceValue(replacementFormat, "\\{[vV][aA][lL][uU][eE]\\}", literalReplacement(linkName));
            sql = replaceValue(sql, name, literalReplacement(linkName));
        }
        return sql;
    }

    /**
     * Same expansion as replaceGeneralDataSetParameter, limited to parameters not flagged
     * prepared; prepared ones stay as tokens for the ? pass.
     */
    private String replacePreparedDataSetParameter(String sql, GlobalParameterManager gpMgr, RecordSetView rsView, ArrayList<FormParameter> list) {
        int count = list.size();

        for(int index = 0; index < count; index++) {
            FormParameter p = list.get(index);
            if(p.isPreparedParameter() == false) {
                String name = p.getName();
                name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(name) + "\\}";
                String linkName = p.getValue();
                String replacementFormat = p.getReplacementFormat();
                replacementFormat = replacementFormat.toLowerCase();
                if(replacementFormat.indexOf("value") != -1)
                    linkName = replaceValue(replacementFormat, "\\{[vV][aA][lL][uU][eE]\\}", literalReplacement(linkName));
                sql = replaceValue(sql, name, literalReplacement(linkName));
            }
        }

        return sql;
    }

    /**
     * For each {!name} token in the text, each global parameter the formula script references as
     * rexpert.field("parameter.NAME") is replaced by its value, the script is evaluated and the
     * result replaces the token.
     */
    private String replaceFormulaField(String sql, FormData info, GlobalParameterManager gpMgr, Log log) {
        ArrayList<FormFieldFormula> formulaList = info.getFormulaFieldList();
        int count = formulaList.size();
        for(int index = 0; index < count; index++) {
            FormFieldFormula field = (FormFieldFormula)info.getFormulaFieldList().get(index);
            String name = "{!" + field.getName() + "}";
            if(sql.indexOf(name) != -1) {
                String script = field.getScript();
                int parameterCount = gpMgr.getCount();
                // The script runs inside this loop, once per referenced parameter, each time with
                // earlier substitutions kept; after the first run the token is gone from sql, so
                // later results replace nothing. A script referencing no global parameter is never
                // run and its token stays.
                for(int parameterIndex = 0; parameterIndex < parameterCount; parameterIndex++) {
                    String parameterName = "rexpert.field(\"parameter." + gpMgr.getName(parameterIndex) + "\")";
                    if(script.indexOf(parameterName) != -1) {
                        parameterName = "rexpert\\.field\\(\\\"parameter\\." + gpMgr.getName(parameterIndex) + "\\\"\\)";
                        // String.valueOf makes a null parameter value the text null.
                        script = script.replaceAll(parameterName, literalReplacement(String.valueOf(gpMgr.getValue(parameterIndex))));
                        String value = runJavaScriptFormula(script, log);
                        name = "\\{\\!" + field.getName() + "\\}";
                        // errorValue is what runJavaScriptFormula returns on failure; it empties
                        // the whole statement.
                        if(value.equalsIgnoreCase("errorValue")) {
                            sql = "";
                        } else {
                            sql = sql.replaceAll(name, value);
                        }
                    }
                }
            }
        }
        return sql;
    }

    /**
     * Wraps the body in function formula() and calls it, so a body without return yields
     * undefined, which leaves value as the script text itself. Any exception is logged when a log
     * is given and reported as errorValue; Context.exit runs in finally either way.
     */
    private String runJavaScriptFormula(String value, Log log) {
        Context cx = Context.enter();
        try {
            String script = "function formula() {\r\n" + value + "\r\n" + "}\r\n" + "formula();";

            Object result = cx.evaluateString(cx.initStandardObjects(), script, "<cmd>", 1, null);

            if(!Context.getUndefinedValue().equals(result))
                value = Context.toString(result);
        } catch(Exception e) {
            if(log != null) {
                String message = "QueryStringManager runJavaScript error";
                message = ThrowableUtil.getAppendMessage(message, e);
                log.error(message, e);
            }
            value = "errorValue";
        } finally {
            Context.exit();
        }
        return value;
    }

    /**
     * The whole query runs as the body of function SQL(), and its return value as a string becomes
     * the statement. On an undefined result or an exception the text passed in comes back
     * unchanged, prepended var declarations included; a failure also logs that text at debug
     * level.
     */
    private String runJavaScript(String sql, Log log) {
        Context cx = Context.enter();
        try {

            String script = "function SQL() {\r\n" + sql + "\r\n" + "}\r\n" + "SQL();";

            Object result = cx.evaluateString(cx.initStandardObjects(), script, "<cmd>", 1, null);

            if(!Context.getUndefinedValue().equals(result))
                sql = Context.toString(result);
        } catch(Exception e) {
            if(log != null) {
                String message = "QueryStringManager runJavaScript error";
                message = ThrowableUtil.getAppendMessage(message, e);
                log.error(message, e);
                log.debug(sql);
            }
        } finally {
            Context.exit();
        }
        return sql;
    }

    /**
     * Builds a regex matching the name with ASCII letters in either case. Letters become classes
     * like [aA]; digits are bracketed, since a backslash before a digit would read as a
     * back-reference; other ASCII characters are backslash-escaped; spaces and characters above
     * 127 stay as they are. Example: Id_2 gives [iI][dD]\_[2].
     */
    private String regexParameterName(String name) {
        StringBuilder regexName = new StringBuilder();
        int length = name.length();
        for(int i = 0; i < length; i++) {
            char charIndex = name.charAt(i);

            if(charIndex == ' ' || charIndex > 127) {
                regexName.append(charIndex);
                continue;
            }

            // Codes 65 to 90 are A to Z and 97 to 122 are a to z; either way the class lists the
            // lower-case letter first.
            if(((64 < charIndex) && (91 > charIndex)) || ((96 < charIndex) && (123 > charIndex))) {
                regexName.append("[");
                if(96 < charIndex) {
                    regexName.append(charIndex);
                    regexName.append((char)(charIndex - 32));
                } else {
                    regexName.append((char)(charIndex + 32));
                    regexName.append(charIndex);
                }
                regexName.append("]");
            } else {
                if((47 < charIndex) && (58 > charIndex)) {
                    regexName.append("[").append(charIndex).append("]");
                } else {
                    regexName.append("\\" + (char)charIndex);
                }
            }
        }
        return regexName.toString();
    }

    /**
     * Escapes backslash and dollar so replaceAll inserts the value literally instead of reading
     * group references; null passes through.
     */
    private String literalReplacement(String value) {
        return value == null ? null : Matcher.quoteReplacement(value);
    }

    // A value whose place the text puts between single quotes is an SQL string there: its single quotes are doubled.
    private String replaceValue(String sql, String regex, String replacement) {
        if(replacement != null) {
            // Example: with the value O'Neil, '{DATASET.n}' in the text becomes 'O''Neil'.
            sql = sql.replaceAll("'" + regex + "'", "'" + replacement.replace("'", "''") + "'");
        }
        // Occurrences not between single quotes then get the value as it stands.
        return sql.replaceAll(regex, replacement);
    }
}
