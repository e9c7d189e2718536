/*
 * Builds the query text that a record set runs, from a form's stored-procedure or SQL definition.
 * For stored procedures, make assembles a JDBC escape call of the form {call name (...)} from the
 * parameter list, can fill empty values from linked global or report parameters, and in one case
 * passes the result to the parameter manager. For SQL, make uses isPrepared to choose a prepared
 * or general path. Both paths prepend script-parameter variables when the script type is
 * JavaScript, substitute {PARAMETER.x}, {?x} and {DATASET.x} tokens, and then run the text as a
 * JavaScript function body. The prepared path keeps prepared data-set tokens until after the
 * script runs, records their positions in the FormDataSQL, ranks them with adjustReplaceIndex and
 * turns them into ? placeholders. regexParameterName makes every token match in any letter case,
 * and replaceValue doubles the single quotes of values that sit inside single quotes.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.builder.ParameterManager;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataSQL;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;
import com.welnonor.clipreport.engine.form.data.FormDataType;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldStoredProcedureParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.util.FormPreparedReplaceInfo;
import com.welnonor.jsEngine.javascript.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class QueryString
{
    /**
     * Returns true when the text, in any letter case, begins with call or exec; execute counts
     * because it begins with exec. Only the very first characters are checked, so leading
     * whitespace makes the result false, and a null sql throws from toLowerCase.
     */
    public static boolean isStoredProcedure(String sql)
    {
        boolean isStoredProcedure = false;
        String temp = sql.toLowerCase();
        if (temp.startsWith("call") == true || temp.startsWith("exec") == true)
        {
            isStoredProcedure = true;
        }
        return isStoredProcedure;
    }

    // 탭과 줄바꿈을 공백으로 바꾸고 exec/execute/call 키워드 뒤에 공백을 붙여 다시 조합한다.
    public static String adjustStoredProcedure(String sql)
    {
        String sqlString = sql;
        
        // Only the CRLF pair is folded into a space here. The tab and CRLF patterns hold no regex
        // metacharacters, so replaceAll acts as a plain replace.
        sqlString = sqlString.replaceAll("\t", " ");
        sqlString = sqlString.replaceAll("\r\n", " ");
        // Cuts off the leading keyword: 7 characters for execute, otherwise 4, which fits both
        // exec and call. Example: EXEC, a tab, then myproc 1 becomes EXEC myproc 1, and the cut
        // leaves " myproc 1".
        int startIndex = sqlString.toLowerCase().startsWith("execute") ? 7 : 4;
        sqlString = sqlString.substring(startIndex, sqlString.length());

        // The keyword test reads the unmodified sql, and startIndex tells exec from execute. The
        // keyword is put back in lower case with a space, so the example ends as "exec  myproc 1",
        // with two spaces.
        if (sql.toLowerCase().startsWith("exec") == true)
        {
            if (startIndex == 4){
                sqlString = "exec " + sqlString;
            }else{
                sqlString = "execute " + sqlString;
            }
        }
        else if (sql.toLowerCase().startsWith("call") == true)
        {
            sqlString = "call " + sqlString;
        }

        return sqlString;
    }

    /**
     * Produces the JDBC escape call for a stored-procedure data set; info must be a
     * FormDataStoredProcedure or the cast throws. The first branch fills and quote-escapes values,
     * and the second copies them unchanged.
     */
    public static String make(FormData info, RecordSetParameterManager recordSetParameterManager, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, Log log)
    {
        FormDataStoredProcedure dataStoredProcedure = (FormDataStoredProcedure) info;
        String statement = "";

        if (!dataStoredProcedure.isCallSQL())
        {
            /*
             * 값이 없는 인수는 연결된 파라미터의 값으로 채우고, 값이 없는 Unknown 타입 인수는 outcur1, outcur2.. 로 채운다.
             */
            ArrayList<FormFieldStoredProcedureParameter> storedProcedureList = dataStoredProcedure.getStoredProcedureParameterList();
            int count = storedProcedureList.size();
            for (int i = 0; i < count; i++)
            {
                FormFieldStoredProcedureParameter item = storedProcedureList.get(i);
                int linkFieldIndex = item.getLinkFieldIndex();
                // Only empty values that have a link are filled. The value is written back to the
                // item through setValue rather than kept in a local variable.
                if (StringLib.isEmpty(item.getValue()) && linkFieldIndex != -1)
                {
                    if (item.getLinkFieldType() == FormFieldType.GlobalParameter)
                    {
                        item.setValue(ParameterManager.getGlobalParameter(linkFieldIndex, globalParameterManager));
                    } else if (item.getLinkFieldType() == FormFieldType.ReportParameter)
                    {
                        item.setValue(ParameterManager.getReportParameter(linkFieldIndex, recordSetView));
                    }
                }
            }

            StringBuilder sb = new StringBuilder();
            sb.append("{call").append(" ").append(dataStoredProcedure.getFunctionName()).append(" (");
            // Cursor placeholder numbering starts at 1 and advances only when an empty value of
            // Unknown data type is named. Example: values A, empty (Unknown) and it's give {call
            // proc ('A','outcur1','it''s')}.
            int cursorCount = 1;
            for (int i = 0; i < count; i++)
            {
                FormFieldStoredProcedureParameter item = storedProcedureList.get(i);
                String value = item.getValue();
                if (StringLib.isEmpty(value) && item.getDataType() == DataType.Unknown)
                {
                    value = "outcur" + cursorCount;
                    cursorCount++;
                }
                // The last value gets no trailing comma; an empty list yields {call proc ()}.
                if ((i + 1) == count)
                {
                    sb.append("'").append(escapeQuote(value)).append("'");
                } else
                {
                    sb.append("'").append(escapeQuote(value)).append("'").append(",");
                }
            }

            sb.append(")}");
            statement = sb.toString();
            // The built text is handed to the manager only when the manager is not in call mode,
            // and the cast assumes that such a manager is a StoredProcedureParameterManager.
            if (recordSetParameterManager.isCallSQL() == false)
            {
                StoredProcedureParameterManager storedProcedureParameterManager = (StoredProcedureParameterManager) recordSetParameterManager;
                storedProcedureParameterManager.setCallStatement(statement);
            }
        }
        else
        {
            // This branch puts no space before the parenthesis, does no linked-parameter filling
            // and no escapeQuote. Each value is wrapped in single quotes exactly as stored, for
            // example {call proc('a','b')}.
            StringBuilder sb = new StringBuilder();
            sb.append("{call").append(" ").append(dataStoredProcedure.getFunctionName()).append("(");
            ArrayList<FormFieldStoredProcedureParameter> storedProcedureList = dataStoredProcedure.getStoredProcedureParameterList();
            int count = storedProcedureList.size();
            for (int i = 0; i < count; i++)
            {
                FormFieldStoredProcedureParameter item = storedProcedureList.get(i);
                String value = item.getValue();
                if ((i + 1) == count)
                {
                    sb.append("'").append(value).append("'");
                } else
                {
                    sb.append("'").append(value).append("'").append(",");
                }
            }
            sb.append(")}");
            statement = sb.toString();
            return statement;
        }
        return statement;
    }

    /**
     * Returns true at the first data-set parameter that is flagged prepared, has the replacement
     * format {value} or '{value}' in any letter case, and whose plain name occurs in the query
     * text. The search is a case-sensitive indexOf on the bare name without the {DATASET.}
     * wrapper, so any substring match counts.
     */
    public static boolean isPrepared(FormDataSQL info)
    {
        String sql = info.getQueryString();
        int count = info.getFieldDataSetParameterCount();

        for (int i = 0; i < count; i++)
        {
            FormParameter item = info.getFieldDataSetParameter(i);
            String replacement = item.getReplacementFormat();
            if (item.isPreparedParameter())
            {
                if (replacement.equalsIgnoreCase("'{value}'") == true || replacement.equalsIgnoreCase("{value}") == true)
                {
                    int indexOf = sql.indexOf(item.getName());
                    if (indexOf != -1)
                    {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * The steps run in a fixed order. Script variables are prepended first, then global and
     * data-set tokens become literal values, and only then does the JavaScript run, so the script
     * reads the substituted values as part of its own source.
     */
    private static String makeGeneralSQL(FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, Log log)
    {
        String queryString = "";
        FormDataSQL formDataSQL = (FormDataSQL) info;

        queryString = formDataSQL.getQueryString();
        if (formDataSQL.getScriptType() == ScriptType.JavaScript)
        {
            queryString = replaceScriptParameter(queryString, formDataSQL);
        }

        queryString = replaceGlobalParameter(formDataSQL.getScriptType(), queryString, globalParameterManager);

        // Every data-set token, prepared or not, is replaced here by the parameter's stored value.
        queryString = replaceDataSetParameter1(queryString, globalParameterManager, recordSetView, formDataSQL.getFieldDataSetParameterList());

        if (formDataSQL.getScriptType() == ScriptType.JavaScript)
        {
            queryString = runJavaScript(queryString, log);
        }
        return queryString;
    }

    /**
     * Follows the same order as makeGeneralSQL, except that replaceDataSetParameter2 leaves the
     * prepared data-set tokens in the text. Those tokens survive the script run and are turned
     * into ? placeholders afterwards.
     */
    private static String makePreparedSQL(FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, Log log)
    {
        String queryString = "";
        FormDataSQL formDataSQL = (FormDataSQL) info;

        queryString = formDataSQL.getQueryString();
        if (formDataSQL.getScriptType() == ScriptType.JavaScript)
        {
            queryString = replaceScriptParameter(queryString, formDataSQL);
        }
        queryString = replaceGlobalParameter(formDataSQL.getScriptType(), queryString, globalParameterManager);
        queryString = replaceDataSetParameter2(queryString, globalParameterManager, recordSetView, formDataSQL.getFieldDataSetParameterList());
        if (formDataSQL.getScriptType() == ScriptType.JavaScript)
        {
            queryString = runJavaScript(queryString, log);
        }

        // This is gated by the form's own isPrepared flag, not by the static isPrepared check that
        // chose this path. When the flag is off, the prepared tokens stay in the returned text.
        if (formDataSQL.isPrepared())
        {
            queryString = replacePreparedDataSetParameter(queryString, globalParameterManager, recordSetView, formDataSQL, log);
            // The ranking must come after all positions are recorded, because it compares every
            // entry in the list with every other.
            adjustReplaceIndex(formDataSQL.getPreparedReplaceInfoList());
        }
        return queryString;
    }

    /**
     * Only SQL data sets are handled; any other data type gives an empty string.
     */
    public static String make(FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, Log log)
    {
        String queryString = "";
        if (info.getDataType() == FormDataType.SQL)
        {
            FormDataSQL dataSQL = (FormDataSQL) info;
            if (isPrepared(dataSQL) == true)
            {
                queryString = makePreparedSQL(info, globalParameterManager, recordSetView, log);

            } else
            {
                queryString = makeGeneralSQL(info, globalParameterManager, recordSetView, log);
            }
        }
        return queryString;
    }

    /**
     * Raises each entry's replace index once for every entry with a smaller recorded position,
     * which turns text positions into an order. Example: positions 40, 10 and 25 get 2, 0 and 1
     * increments. Equal positions add nothing to each other, so ties share a rank. The work is
     * quadratic in the number of entries.
     */
    private static void adjustReplaceIndex(ArrayList<FormPreparedReplaceInfo> preparedReplaceInfoList)
    {
        int count = preparedReplaceInfoList.size();
        for (int i = 0; i < count; i++)
        {
            FormPreparedReplaceInfo current = preparedReplaceInfoList.get(i);
            for (int j = 0; j < count; j++)
            {
                FormPreparedReplaceInfo other = preparedReplaceInfoList.get(j);
                if (current.getIndexOf() > other.getIndexOf())
                {
                    current.increaeReplaceIndex();
                }
            }
        }
    }

    /**
     * Records where the next occurrence of the upper-case token sits, then overwrites that one
     * occurrence with an @ mask of the same length. The next call therefore finds the following
     * occurrence, and all positions stay measured in the same unshifted text. The position is
     * still added to formDataSQL when the search or replacement throws, and it stays -1 if indexOf
     * was never reached.
     */
    private static String getPreparedReplaceInfo(String sql, String replaceTempValue, String dataSetName, FormParameter item, FormDataSQL formDataSQL)
    {
        FormPreparedReplaceInfo info = new FormPreparedReplaceInfo();

        int indexOf = -1;
        try
        {
            indexOf = sql.indexOf(dataSetName);
            info.setIndexOf(indexOf);

            String name = item.getName();
            name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(name) + "\\}";
            sql = sql.replaceFirst(name, replaceTempValue);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        formDataSQL.addPreparedReplaceInfo(indexOf, item.getReplaceValue());
        return sql;

    }

    private static void addPreparedReplaceInfo(String sql, String replaceTempValue, String dataSetName, FormParameter item, FormDataSQL formDataSQL)
    {
        // Runs one recording step per counted occurrence. The masked text lives only inside this
        // loop, so the caller's text is not altered and other parameters are measured in it
        // unmasked.
        int dataSetCount = StringLib.getCountByWordInsideInput(sql, dataSetName);
        for (int i = 0; i < dataSetCount; i++)
        {
            sql = getPreparedReplaceInfo(sql, replaceTempValue, dataSetName, item, formDataSQL);
        }
    }

    /**
     * Positions are taken in an upper-case copy and the ? substitution is made in the original
     * text, both after script and global replacement, so recorded positions refer to the text
     * before any ? is put in. Prepared parameters with an empty replacement format are skipped and
     * keep their tokens.
     */
    private static String replacePreparedDataSetParameter(String sql, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, FormDataSQL formDataSQL, Log log)
    {
        int count = formDataSQL.getFieldDataSetParameterCount();
        List<String> regexParameterNameList = new ArrayList<String>();
        String upperSql = sql.toUpperCase();
        for (int i = 0; i < count; i++)
        {
            FormParameter item = formDataSQL.getFieldDataSetParameter(i);
            if (item.isPreparedParameter() && StringLib.isEmpty(item.getReplacementFormat()) == false)
            {
                String dataSetName = item.getName();
                dataSetName = "{DATASET." + dataSetName.toUpperCase() + "}";
                String name = item.getName();
                String replacement = item.getReplacementFormat();
                String linkName = "";

                FormFieldType linkType = item.getLinkFieldType();
                name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(name) + "\\}";

                int linkFieldIndex = item.getLinkFieldIndex();
                // A linked parameter takes its value from the global parameter, or from the
                // report's parent value, at that index. The value is stored as the replace value
                // only when the format is {value} or '{value}'.
                if (linkFieldIndex != -1)
                {
                    if (linkType == FormFieldType.GlobalParameter)
                    {
                        linkName = globalParameterManager.getValue(linkFieldIndex);
                    } else if (linkType == FormFieldType.ReportParameter)
                    {
                        linkName = recordSetView.getParentValue(linkFieldIndex);
                    }

                    if (replacement.equalsIgnoreCase("'{value}'") == true || replacement.equalsIgnoreCase("{value}") == true)
                    {
                        item.setReplaceValue(linkName);
                    }
                }
                // Reached only for unlinked parameters, whose linkName is still empty. The default
                // value, or an empty string when there is none, becomes the replace value under
                // the same format rule.
                if (StringLib.isEmpty(linkName) && linkFieldIndex == -1)
                {
                    String defaultValue = item.getValue();
                    if (StringLib.isEmpty(defaultValue))
                    {
                        if (replacement.equalsIgnoreCase("'{value}'") == true || replacement.equalsIgnoreCase("{value}") == true)
                        {
                            item.setReplaceValue("");
                        }
                    } else
                    {
                        if (replacement.equalsIgnoreCase("'{value}'") == true || replacement.equalsIgnoreCase("{value}") == true)
                        {
                            item.setReplaceValue(defaultValue);
                        }
                    }
                }

                // The mask has one @ per character of the token, for example 12 for {DATASET.ID},
                // so masked text keeps its length.
                String param = "{DATASET." + item.getName().toUpperCase() + "}";
                String replaceTempValue = "";
                for (int j = 0; j < param.length(); j++)
                {
                    replaceTempValue += "@";
                }

                addPreparedReplaceInfo(upperSql, replaceTempValue, param, item, formDataSQL);
                regexParameterNameList.add(name);
            }
        }

        // Placeholders go in only after every position has been recorded; each pattern matches its
        // token in any letter case.
        for (String regexParameterName : regexParameterNameList)
        {
            sql = sql.replaceAll(regexParameterName, "?");
        }

        return sql;
    }

    /**
     * For each script parameter whose name appears in the text, prepends a JavaScript line that
     * declares a var of that name holding its value as a string literal. Each line goes at the
     * very front, so the last matching parameter's declaration comes first.
     */
    private static String replaceScriptParameter(String sql, FormDataSQL formDataSQL)
    {
        int count = formDataSQL.getScriptParameterCount();
        for (int i = 0; i < count; i++)
        {
            FormParameter item = formDataSQL.getScriptParameter(i);
            String name = item.getName();
            int find = sql.indexOf(name);

            if (find != -1)
            {
                String value = item.getValue();
                // Backslashes are doubled before quotes are escaped; otherwise the backslash added
                // before each quote would be doubled as well. Example: the value a"b\c becomes
                // a\"b\\c in the script.
                value = value.replace("\\", "\\\\").replace("\"", "\\\"");
                value = value.replace("\r\n", "\\r\\n");

                String script = new StringBuilder().append("var ").append(name).append(" =").append("\"").append(value).append("\";").append("\r\n").toString();

                sql = script + sql;
            }
        }
        return sql;
    }

    /**
     * For every global parameter, replaces both {PARAMETER.name} and {?name}, matching the keyword
     * and the name in any letter case. A null value becomes null in script text and '' otherwise,
     * which leaves an empty SQL string literal.
     */
    private static String replaceGlobalParameter(ScriptType scriptType, String sql, GlobalParameterManager globalParameterManager)
    {
        int count = globalParameterManager.getCount();
        for (int i = 0; i < count; i++)
        {
            String name = globalParameterManager.getName(i);
            String value = globalParameterManager.getValue(i);

            // {PARAMETER.이름} 과 {?이름} 두 형식을 모두 치환한다.
            String parmeterName = "\\{[pP][aA][rR][aA][mM][eE][tT][eE][rR]\\." + regexParameterName(name) + "\\}";
            if (value == null)
            {
                if (scriptType == ScriptType.JavaScript)
                {
                    value = "null";
                } else
                {
                    value = "''";
                }
            }
            // quoteReplacement keeps any $ or \ in the value literal; replaceAll would otherwise
            // read them as group references and escapes.
            value = Matcher.quoteReplacement(value);
            sql = replaceValue(sql, parmeterName, value);

            parmeterName = "\\{\\?" + regexParameterName(name) + "\\}";
            sql = replaceValue(sql, parmeterName, value);
        }
        return sql;
    }

    /**
     * Replaces every {DATASET.name} token with the parameter's own value, and replaceValue doubles
     * quotes wherever the token sits inside single quotes.
     */
    private static String replaceDataSetParameter1(String sql, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, ArrayList<FormParameter> fieldDataSetParameterList)
    {
        int count = fieldDataSetParameterList.size();
        for (int i = 0; i < count; i++)
        {
            FormParameter item = fieldDataSetParameterList.get(i);
            String name = item.getName();

            name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(name) + "\\}";
            String linkName = item.getValue();
            sql = replaceValue(sql, name, Matcher.quoteReplacement(linkName));
        }
        return sql;
    }

    /**
     * Works like replaceDataSetParameter1 but leaves the tokens of prepared parameters untouched
     * for replacePreparedDataSetParameter.
     */
    private static String replaceDataSetParameter2(String sql, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, ArrayList<FormParameter> fieldDataSetParameterList)
    {

        int count = fieldDataSetParameterList.size();
        for (int i = 0; i < count; i++)
        {
            FormParameter item = fieldDataSetParameterList.get(i);
            if (item.isPreparedParameter() == false)
            {
                String name = item.getName();
                String linkName = "";

                name = "\\{[dD][aA][tT][aA][sS][eE][tT]\\." + regexParameterName(name) + "\\}";
                
                linkName = item.getValue(); 
                sql = replaceValue(sql, name, Matcher.quoteReplacement(linkName));
            }
        }
        return sql;
    }

    /**
     * Runs the text as the body of a function SQL() and calls it, so the query has to come from a
     * return statement. When the call yields undefined, the input text is returned unchanged, var
     * declarations included. Context.enter is paired with Context.exit in finally, and any failure
     * is logged and also leaves the text unchanged.
     */
    private static String runJavaScript(String sql, Log log)
    {
        try
        {

            String script = new StringBuilder().append("function SQL() {\r\n").append(sql).append("\r\n}\r\nSQL();").toString();
            Context cx = Context.enter();
            try
            {
                Object result = cx.evaluateString(cx.initStandardObjects(), script, "<cmd>", 1, null);
                if (!Context.getUndefinedValue().equals(result))
                {
                    sql = Context.toString(result);
                }
            } finally
            {
                Context.exit();
            }
            
        } catch (Exception e)
        {
            if (log != null)
            {
                log.error(e.getMessage(), e);
            }
        }
        return sql;
    }

    /**
     * Doubles each single quote, as an SQL string literal needs; null passes through as null.
     */
    private static String escapeQuote(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    // A value whose place the text puts between single quotes is an SQL string there: its single quotes are doubled.
    private static String replaceValue(String sql, String regex, String replacement)
    {
        // The quoted form must be replaced first, because the bare pass would leave no token for
        // it. Example: with the value O'Neil, name='{?n}' and x={?n} become name='O''Neil' and
        // x=O'Neil.
        sql = sql.replaceAll("'" + regex + "'", "'" + escapeQuote(replacement) + "'");
        return sql.replaceAll(regex, replacement);
    }

    /**
     * Builds a pattern that matches the name literally but in any letter case. ASCII letters
     * become classes like [aA] and digits a one-character class. Spaces and characters above 127
     * stay as they are, so non-ASCII letters match only in their own case, and every other ASCII
     * character gets a backslash. Example: Ab_1 gives [aA][bB]\_[1].
     */
    private static String regexParameterName(String name)
    {
        StringBuffer regexName = new StringBuffer();
        int length = name.length();
        for (int i = 0; i < length; i++)
        {
            char charIndex = name.charAt(i);
            if (charIndex == 32 || charIndex > 127)
            {
                regexName.append(charIndex);
            } else if (('@' < charIndex && '[' > charIndex) || ('`' < charIndex && '{' > charIndex))
            {
                regexName.append("[");
                // A lowercase letter is followed by its uppercase form, 32 code points lower, and
                // an uppercase letter is preceded by its lowercase form, so each class lists the
                // lowercase letter first.
                if ('`' < charIndex)
                {
                    regexName.append(charIndex);
                    regexName.append((char) (charIndex - (char) 32));
                } else
                {
                    regexName.append((char) (charIndex + (char) 32));
                    regexName.append(charIndex);
                }
                regexName.append("]");
            } else if ('/' < charIndex && ':' > charIndex)
            {
                regexName.append("[").append(charIndex).append("]");
            } else
            {
                regexName.append("\\" + charIndex);
            }
        }
        return regexName.toString();
    }

}
