/*
 * Fills a document text control's TextInfo from a form text definition, choosing the path by the
 * text's type: literal text, a data field, a multi-line name=formula script, a summary, or a call
 * to a global function. Values available now are written into the OriginalTextInfo. Page-dependent
 * values are handled another way: the code sets flags on TextInfo (page count, total page count,
 * page formula, post) or queues PageFieldText or SummarizedText objects for the control in the
 * SubSectionKeepBuffer. Both script overloads share the two split tokenizers, and both field
 * references and function arguments pass through the GlobalSpecial index checks.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.control.text.FormTextFunction;
import com.welnonor.clipreport.engine.form.control.text.FormTextSummary;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.enums.FormSummaryType;
import com.welnonor.clipreport.engine.form.functions.FormLinkParameter;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

import java.util.ArrayList;

public class TextInfoSetter {
	/**
	 * Dispatches on getFormTextType and casts text to the matching subtype. The Field, Summary and
	 * Function cases therefore require a FormTextField, FormTextSummary or FormTextFunction. A
	 * type not listed in the switch leaves textInfo unchanged.
	 */
	public static void setText(Context context, SubSectionKeepBuffer subSectionBuffer, FormConditionalStyleList conditionalStyleList
			, DocumentControlBase control, TextInfo textInfo, FormText text, int pageIndex)
	{
		switch(text.getFormTextType())
		{
			case Text:
				setTextToText(textInfo.getOriginalTextInfo(),text);
				break;
			case Field:
				setTextToField(context, subSectionBuffer, control, textInfo, (FormTextField) text, pageIndex);
				break;
			case Script:
				setTextToScript(context, subSectionBuffer, control, textInfo, text, pageIndex);
				break;
			case Summary:
				setTextToSummary(context, subSectionBuffer, control, textInfo.getOriginalTextInfo(), (FormTextSummary) text);
				break;
			case Function:
				setTextToFunction(context, subSectionBuffer, control, textInfo, (FormTextFunction) text, pageIndex);
				break;
		}
	}
	
	private static void setTextToText(OriginalTextInfo textInfo, FormText text)
	{
		String sValue = ((FormText)text).getText();
		textInfo.setText(sValue);
	}
	
	private static void setTextToField(Context context, SubSectionKeepBuffer subSectionBuffer
			, DocumentControlBase control, TextInfo textInfo, FormTextField text, int pageIndex) 
	{
		// Special page fields are handled inside previewPageCheckControl, which returns false for
		// them, so no value is read here; any other field is read from the context, and a null
		// value leaves the text unset.
		if(previewPageCheckControl(context, subSectionBuffer, control, textInfo, text, pageIndex)) 
		{
			String sValue = context.getFieldValue(text.getField());
			if(sValue != null)
			{
				// A value containing the @pn@ token queues a PageFieldText with index 1 for this
				// control, the same entry setTextToFunction queues for GlobalSpecial indexes 0 and
				// 1.
				if(sValue.indexOf("@pn@") > -1) {
					subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, 1));
				}
				// Any of the other three tokens only marks the text as a page formula; the value
				// itself is still stored as is below.
				if(sValue.indexOf("@tn@") > -1 || sValue.indexOf("@pc@") > -1 || sValue.indexOf("@tc@") > -1) {
					textInfo.setPageFormula(true);
				}
				textInfo.getOriginalTextInfo().setText(sValue);
			}
		}		
	}
	
	/**
	 * Parses the script source given as a string, in the same way as the private FormText
	 * overload. Each "\r\n"-separated line is expected in the form name = expression.
	 */
	public static void setTextToScript(Context context, SubSectionKeepBuffer subSectionBuffer
			, DocumentControlBase control, TextInfo textInfo, String sValue, int pageIndex) 
	{
		ArrayList<String> nameList = new ArrayList<String>();
		ArrayList<ArrayList<String>> valueList = new ArrayList<ArrayList<String>>();
		
		String[] sValueList = sValue.split("\r\n");
		final int length = sValueList.length;
		for(int index=0;index<length;index++) 
		{
			sValue = sValueList[index];
			int find = sValue.indexOf('=');
			// Parsing stops at the first line without '=', so later lines are ignored; a first
			// line without '=' leaves textInfo untouched.
			if(find == -1) break;
			
			String name = sValue.substring(0, find).trim();

			// Only non-empty names are added to nameList, while every parsed line still adds one
			// token list to valueList.
			if(!StringLib.isEmpty(name)) nameList.add(name);
			
			// The kept part starts with the '=' itself, which both split overloads expect at index
			// 0.
			sValue = sValue.substring(find, sValue.length());
			StringBuffer input = new StringBuffer(sValue);
			
			ArrayList<String> result = null;  

			// Characters 1 to 7 are the text right after '='. For example, =format({a},"0.0")
			// takes the format path, and anything else goes through the formula tokenizer.
			if(sValue.length()> 8 && sValue.substring(1,8).equalsIgnoreCase("format("))  
				result = split(input);		  
			else 
				result = split(context, subSectionBuffer, control, textInfo, input, pageIndex); 
			valueList.add(result);
			// The same list objects are stored again on each pass, so after the loop
			// OriginalTextInfo holds every parsed line and the post flag is set whenever at least
			// one line was parsed.
			textInfo.getOriginalTextInfo().setPost(true);
			textInfo.getOriginalTextInfo().setNameList(nameList);
			textInfo.getOriginalTextInfo().setResult(valueList);
		}
		/* PDO 형태 스크립트필드 수식
		 * name1 = func(args, args, args..)
		 * name2 = func(args, args, args..)
		 * name3 = func(args, args, args..)
		 * name4 = func(args, args, args..)
		 * */
		  
	}

	/**
	 * Reads the script from the FormText's text and parses it exactly as the public string
	 * overload does.
	 */
	private static void setTextToScript(Context context, SubSectionKeepBuffer subSectionBuffer
			, DocumentControlBase control, TextInfo textInfo, FormText text, int pageIndex) 
	{
		ArrayList<String> nameList = new ArrayList<String>();
		ArrayList<ArrayList<String>> valueList = new ArrayList<ArrayList<String>>();
		
		String sValue = ((FormText)text).getText();
		String[] sValueList = sValue.split("\r\n"); 
		final int length = sValueList.length;
		for(int index=0;index<length;index++) 
		{
			sValue = sValueList[index];
			int find = sValue.indexOf('=');
			if(find == -1) break;
			
			String name = sValue.substring(0, find).trim();

			if(!StringLib.isEmpty(name)) nameList.add(name);
			
			sValue = sValue.substring(find, sValue.length());
			StringBuffer input = new StringBuffer(sValue);
			
			ArrayList<String> result = null;  

			if(sValue.length()> 8 && sValue.substring(1,8).equalsIgnoreCase("format("))  
				result = split(input);		  
			else 
				result = split(context, subSectionBuffer, control, textInfo, input, pageIndex); 
			valueList.add(result);
			textInfo.getOriginalTextInfo().setPost(true);
			textInfo.getOriginalTextInfo().setNameList(nameList);
			textInfo.getOriginalTextInfo().setResult(valueList);
		}
		/* PDO 형태 스크립트필드 수식
		 * name1 = func(args, args, args..)
		 * name2 = func(args, args, args..)
		 * name3 = func(args, args, args..)
		 * name4 = func(args, args, args..)
		 * */
		  
	}
	
	
	/**
	 * Splits a call written as =name(arg1, "arg2") into three entries: the name with spaces
	 * removed, the raw first argument up to the first comma, and the quoted second argument
	 * without its quotes. For example, =format({x},"#,##0") gives [format, {x}, #,##0]. Input
	 * without a leading '=' gives an empty list. The loop body always ends in break, so only one
	 * call is read and text after ')' is ignored.
	 */
	private static ArrayList<String> split(StringBuffer input)
	{		 
		ArrayList<String> result = new ArrayList<String>(); 
		if (input.length() > 0 && input.charAt(0) == '=')// 문자열 의미 파악하기  
		{  
			//함수이름 (인자1, "인자2")
			String text = "";
			input.deleteCharAt(0);
			// = 다음에 함수이름 부터 나옴. 
			while (input.length() > 0 ) 
			{  
				char c = input.charAt(0);
				
				while(c != '(')
				{
					if(c != ' ') text += c;
					input.deleteCharAt(0);
					c = input.charAt(0);
				}
				//함수이름 기록하기
				result.add(text);
				//( 기호 삭제
				input.deleteCharAt(0);
				c = input.charAt(0);
				text = "";  
				while(c != ',')
				{
					text += c;  
					//인자 문자 삭제
					input.deleteCharAt(0); 
					c = input.charAt(0); 
				} 
				//인자 기록, 
				result.add(text); 
				//, 기호 삭제
				input.deleteCharAt(0);
				
				// 다음 " 기호 으로 넘기기
				while(c != '"')
				{
					// The loop is entered with c still holding the comma, and it deletes
					// characters until a '"' has been removed, so the opening quote is consumed
					// here.
					c = input.charAt(0);
					input.deleteCharAt(0);  
				}
				
				c = input.charAt(0);
				text = "";  
				while(true)
				{  
					if(c == '"')
						break;  
					else {
						// A backslash is dropped and the character after it is taken as text, so
						// \" adds a quote instead of ending the argument.
						if(c=='\\') {
							input.deleteCharAt(0); 
							c = input.charAt(0);  
						}
					}
					text += c;

					//인자 문자 삭제  
					input.deleteCharAt(0);

					c = input.charAt(0);
				} 
				//인자 기록 
				result.add(text); 
				// " 기호 삭제
				input.deleteCharAt(0);
				// ) 기호 삭제
				input.deleteCharAt(0);
				break;
			} 
		}
 
		return result;
	}

	/**
	 * Tokenizes a formula that starts with '=' into a list. Each operator + - * / ( ) is its own
	 * entry, and field references are replaced by their current values. Quoted strings get a
	 * leading '"' marker, and other runs of characters become literals. The record set view
	 * manager is switched into formula field mode first. For example, ={a} * -2 gives [value of a,
	 * *, -2].
	 */
	private static ArrayList<String> split(Context context, SubSectionKeepBuffer subSectionBuffer
			, DocumentControlBase control, TextInfo textInfo, StringBuffer input, int pageIndex)
	{		 
		ArrayList<String> result = new ArrayList<String>();

		context.getRecordSetViewManager().setFormulaField(true);
		 
		char c;
		String text;
		boolean minus = false, operator;
		// Unlike the format overload there is no length check, so input must be non-empty;
		// setTextToScript always passes text starting with '='.
		if (input.charAt(0) == '=')// 문자열 의미 파악하기  
		{  
			text = "";
			input.deleteCharAt(0);

			operator = false;
			// = 다음에 함수이름 부터 나옴.
			while (input.length() > 0 )
			{
				// The operator flag is true right after + - * / or (. A '-' there sets minus to
				// false and falls to the literal branch, becoming the sign of the following
				// number. At the start of the formula, or after ')' or a value, '-' is a binary
				// operator, so =-5 gives [-, 5].
				c = input.charAt(0);

				// 연산자 바로 뒤의 - 는 부호로 처리
				if(operator == true && c == '-')
					minus = false;
				else
					minus = true;
				//연산자 있으면 그대로 있음
				if(minus == true && (c == '+' || c == '-'
						|| c == '*' || c == '/' || c == '('|| c == ')'))
				{
					// ')' closes a value, so a '-' right after it is treated as subtraction.
					operator = c != ')';
					result.add( c+"");
					//연산자 삭제
					input.deleteCharAt(0);
				}
				else
				if(c == '"')
				{
					
					//" 기호 삭제
					input.deleteCharAt(0);
					c = input.charAt(0);
					
					// A quoted {field} is looked up like an unquoted one, but its value gets the
					// '"' prefix; spaces and '}' are dropped from the field name.
					if(c == '{')
					{
						//{ 기호 삭제
						input.deleteCharAt(0);
						c = input.charAt(0);
					
						text = "";
						//필드에 쓰이는 " 까지 인식.
						while(c != '"')
						{
							if(c != ' ' && c != '}') 
								text += c;
							
							//필드 문자 삭제
							input.deleteCharAt(0); 
							c = input.charAt(0);
						}  
						
						//" 기호 삭제
						input.deleteCharAt(0);
						
						FormReferenceField fieldRef = new FormReferenceField();
						context.getRecordSetViewManager().setReferenceFieldForFormula(fieldRef, text);
						text = context.getRecordSetViewManager().getFieldValue(fieldRef);

						// Special page fields used in the formula mark the text for
						// post-processing through setPost.
						setPost(subSectionBuffer, control, textInfo, fieldRef, pageIndex);

						//숫자에 붙이기 위해.. 앞에 " 붙인다.
						text = "\"" + text;
						result.add(text); 

						operator = false;
						
					} 
					else
					{
						text = "";
						// 일반 문자열에서 " 까지 인식.
						while(c != '"')
						{
							// \n, \r 이 아닌 이스케이프는 \ 기호 제거
							if(c == '\\' && input.charAt(1) != 'n' && input.charAt(1) != 'r') {
								// Escapes other than \n and \r lose their backslash; \n and \r
								// stay as two characters so the check below can find them.
								input.deleteCharAt(0);
								c = input.charAt(0);
							}
							text += c;  
							//문자 삭제
							input.deleteCharAt(0); 
							c = input.charAt(0);
						}  
						
						//" 기호 삭제
						input.deleteCharAt(0);

						//개행일 경우는 \r\n으로 들어감으로 그대로 전달.
						if(text.indexOf("\\r") != -1 || text.indexOf("\\n") != -1)
						{
							// A string containing an escaped line break is replaced as a whole by
							// a real CRLF token, so "a\nb" yields just the line break.
							text = "\r\n";
						}
						else
						{
							//아닌 경우는 쓰일수 있도록 앞에 " 붙인다. 
							text = "\"" + text;
						}
						result.add(text); 

						operator = false;
						
					}
					
				}
				else
				if(c == '{')
				{
					//{ 기호 삭제
					input.deleteCharAt(0);
					c = input.charAt(0);

					text = "";
					//필드에 쓰이는 } 까지 인식.
					while(c != '}')
					{
						if(c != ' ')
						{
							text += c;
						}

						//필드 문자 삭제
						input.deleteCharAt(0); 
						c = input.charAt(0);
					}  
					
					//} 기호 삭제
					input.deleteCharAt(0); 
				 
					// An unquoted {field} is resolved the same way but added without the '"'
					// prefix.
					FormReferenceField fieldRef = new FormReferenceField();
					context.getRecordSetViewManager().setReferenceFieldForFormula(fieldRef, text);
					text = context.getRecordSetViewManager().getFieldValue(fieldRef);
					
					setPost(subSectionBuffer, control, textInfo, fieldRef, pageIndex);
					
					result.add(text); 
					operator = false;
					
				}
				else
				if(c == ' ') 
				{
					input.deleteCharAt(0);

				}
				else
				{
					// A literal runs until + * / ) or, when minus is true, '-', or until the input
					// ends. Spaces and '(' do not end it, so =sum(1+2) gives [sum(1, +, 2, )].
					text = "";
					//함수 이름 인식 종료 
					while(c != '+' && (c != '-' || minus == false) 
							&& c != '*' && c != '/'
							&&  c != ')')
					{
						text += c; 
						//문자 삭제
						input.deleteCharAt(0); 
						if(input.length() <= 0)
							break;
						c = input.charAt(0);
					} 
					
					result.add(text); 
					operator = false;
				}
			} 
		}
 
		return result;
	}
	
	/**
	 * Acts only on GlobalSpecial references. Indexes 0 and 1 set the post flag and queue a
	 * PageFieldText carrying that index; 2, 8, 9 and 10 only set the post flag, and any other
	 * reference changes nothing.
	 */
	private static void setPost(SubSectionKeepBuffer subSectionBuffer
			, DocumentControlBase control, TextInfo textInfo, FormReferenceField fieldRef, int pageIndex) 
	{
		if(fieldRef.getType() == FormFieldType.GlobalSpecial)
		{
			switch (fieldRef.getIndex()) 
			{
			case 0:
			case 1: 
				textInfo.getOriginalTextInfo().setPost(true);
				subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, fieldRef.getIndex())); 
				break;
			case 2:							
			case 8: 
			case 9:  
			case 10: 
				textInfo.getOriginalTextInfo().setPost(true);
				break;
			}
		}  	
	}

	private static void setTextToSummary(Context context, SubSectionKeepBuffer subSectionBuffer, DocumentControlBase control, OriginalTextInfo textInfo, FormTextSummary text)
	{
		// Summaries of any type other than Page are computed now from the record set view manager;
		// a Page summary is queued as SummarizedText for the control and leaves the text unset.
		if(FormSummaryType.Page != text.getSummary().getType())
		{
			textInfo.setText(context.getRecordSetViewManager().getSummaryValue(text.getSummary()));
		}		
		else
		{
			subSectionBuffer.addTemporaryStorage(control, new SummarizedText(control, text));
		}
	}
	
	/**
	 * Builds a call string name(arg, arg); for the global function at the text's function index,
	 * which must lie within the function list. For example, function f with a String text
	 * parameter hi and a numeric field parameter holding 3 gives f("hi", 3);.
	 */
	private static void setTextToFunction(Context context, SubSectionKeepBuffer subSectionBuffer
			, DocumentControlBase control, TextInfo textInfo, FormTextFunction text, int pageIndex) 
	{		 
		ArrayList<FormGlobalFunction> functionList = context.getRecordSetViewManager().getDataInfo().getGlobalFunctionList();		
		int count = functionList.size();
		
		if(count > 0 && text.getFunctionIndex() > -1)
		{
			FormGlobalFunction globalFunction = functionList.get(text.getFunctionIndex()); 

			if(globalFunction != null) 
			{  
				String callFunc = globalFunction.getName();

				boolean postScript = false;

				callFunc += "(";
				int paramCount = text.getParameterList().size();
				for(int paramIndex=0;paramIndex<paramCount;paramIndex++)
				{
					String val = "";
					FormLinkParameter param = text.getParameterList().get(paramIndex);
					// String parameters are wrapped in quotes; field values have quotes and backslashes escaped.
					if(param.getDataType() == DataType.String) val += "\"";
					if(param.getValueType() == ApplyValueType.Field)
					{
						// The first three GlobalSpecial indexes become the tokens @pn@/@pc@, @pn@
						// and @pc@ instead of values and force the deferred path below; indexes 0
						// and 1 also queue a PageFieldText with index 1.
						if(param.getValueField().getType() == FormFieldType.GlobalSpecial && param.getValueField().getIndex() == 0)
						{
							val += "@pn@/@pc@";
							postScript = true;
							
							subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, 1));
						}
						else if(param.getValueField().getType() == FormFieldType.GlobalSpecial && param.getValueField().getIndex() == 1)
						{
							val += "@pn@";
							postScript = true;

							subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, 1));
						}
						else if(param.getValueField().getType() == FormFieldType.GlobalSpecial && param.getValueField().getIndex() == 2)
						{
							val += "@pc@";
							postScript = true;
						}												 
						else
						{
							String fieldValue = context.getFieldValue(param.getValueField());
							if(param.getDataType() == DataType.String && fieldValue != null)
								fieldValue = fieldValue.replace("\\", "\\\\").replace("\"", "\\\"");
							val += fieldValue;
						}
					}
					else
					{
						val += param.getValueText();
					}
					if(param.getDataType() == DataType.String) val += "\"";

					// Real line breaks become the four characters \r\n. CRLF is replaced first so
					// it yields one pair, and a remaining lone CR or LF then yields one pair each.
					val = val.replaceAll("\r\n", "\\\\r\\\\n");
					val = val.replaceAll("\r", "\\\\r\\\\n");
					val = val.replaceAll("\n", "\\\\r\\\\n");
					
					callFunc += val;
					if(paramIndex < paramCount-1)
						callFunc += ", ";
				}
				callFunc += ");";

				// With no page-dependent argument the function runs immediately and its result
				// becomes the text.
				if(!postScript)
				{
					String value = context.getRecordSetViewManager().getFormulaCalculater().runFunction(functionList, callFunc);    
					textInfo.getOriginalTextInfo().setText(value); 
				}
				else
				{
					// Otherwise nothing is evaluated here: the scripts of all global functions are
					// concatenated, followed by the call and an extra ';', and stored on textInfo
					// with the page formula flag set.
					String scriptString = "";
					if(functionList != null)
					{
						int funcCount = functionList.size();
						for(int fIndex=0;fIndex<funcCount;fIndex++)
						{
							FormGlobalFunction function = functionList.get(fIndex); 

							scriptString += function.getScriptString();
						}
					}

					scriptString += callFunc;
					scriptString += ";";

					textInfo.setScriptString(scriptString);
					textInfo.setPageFormula(true);
				}
			}
		}
	}
	
	/**
	 * Decides whether setTextToField may read the field now. Non-GlobalSpecial references and
	 * GlobalSpecial indexes not in the switch return true. Indexes 0, 1, 2, 8, 9 and 10 return
	 * false after setting a page-count or total-page-count flag, queueing a PageFieldText with the
	 * same index, or both, as each case shows.
	 */
	private static boolean previewPageCheckControl(Context context, SubSectionKeepBuffer subSectionBuffer
			, DocumentControlBase control, TextInfo textInfo, FormTextField text, int pageIndex) 
	{
		FormReferenceField refField = text.getField();
		if(refField.getType() != FormFieldType.GlobalSpecial) 
			return true;
		
		switch (refField.getIndex()) 
		{
			case 0:
				//미리보기 페이지 필드나 전체페이지필드는 사전에 업는 상태이므로 실제 페이지값을 삽입해주는 클래스에게 문자를 던저주는 용도로 사용,
				textInfo.setPageCount(true);
				subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, refField.getIndex()));			
				return false;
			case 1:
			case 9:
				subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, refField.getIndex()));
				return false;
			case 2:
				textInfo.setPageCount(true);
				return false;			
			case 8:
				textInfo.setTotalPageCount(true);
				subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, refField.getIndex()));
				return false; 
			case 10:
				textInfo.setTotalPageCount(true);
				return false;
		}
		
		return true;
	}
}
