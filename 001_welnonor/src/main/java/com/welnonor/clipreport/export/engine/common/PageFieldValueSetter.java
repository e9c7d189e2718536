/*
 * Fills in page-dependent text on text boxes and table cells once page numbers are known, and then
 * lays out the changed text again with the TextBuilder. It replaces the tokens @tn@, @pc@ and @tc@
 * in plain text, in scripts or in parsed expression lists, and then evaluates those lists with
 * TextCalculation. Callers must call setDocument before either set method, because all page counts
 * are read from the Document. setPageIndex chooses the zero-based page that the tokens refer to.
 * Each set method runs only the first branch whose flag is on, and prints any exception instead of
 * throwing it.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.script.TextCalculation;
import com.welnonor.clipreport.common.script.Tree;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.OutputFormat;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.util.data.FormulaCalculater;

import java.util.ArrayList;
import java.util.List;

public class PageFieldValueSetter {
	
	/**
	 * Lays out each label or cell after its text changes; setDocument pushes the document's style
	 * manager and multi-language flag into it.
	 */
	private TextBuilder textBuilder;
	/**
	 * Stays null until setDocument is called; every substitution path reads it without a null
	 * check.
	 */
	private Document document;

	private int pageIndex;
	
	/**
	 * Builds a private TextBuilder from the engine configuration.
	 */
	public PageFieldValueSetter(EngineConfig engineConfig){
		
		this.textBuilder = new TextBuilder(engineConfig, null);
		this.document = null;
		this.pageIndex = -1;
		
	}
	
	 
	/**
	 * Uses the caller's TextBuilder, so setDocument and setUseMultiLanguage change settings on
	 * that shared builder.
	 */
	public PageFieldValueSetter(TextBuilder textBuilder, EngineConfig engineConfig){
		
		this.textBuilder = textBuilder;
		this.document = null;
		this.pageIndex = -1;
		
	}
	
	/**
	 * Must come before set; a null document fails here on getStyleManager.
	 */
	public void setDocument(Document document){
		this.document = document;
		textBuilder.setStyleManager(document.getStyleManager());
		textBuilder.setUseMultiLanguage(document.getUseMultiLanguage());
	}
	
	public void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}
	
	/**
	 * Overrides the flag that setDocument copied from the document; a later setDocument call
	 * resets it.
	 */
	public void setUseMultiLanguage(boolean useMultiLanguage){
		textBuilder.setUseMultiLanguage(useMultiLanguage);
	}
	
	/**
	 * The flags are checked in a fixed order, so a label with several flags set is handled only by
	 * the first match on this call.
	 */
	public void set(DocumentTextBox label){
		
		try{
			if(label.getDetailTextInfo().isPageCount()){
				setPageCount(label);
			}else if(label.getDetailTextInfo().isTotalPageCount()){
				setTotalPageCount(label);
			}else if(label.getDetailTextInfo().isPageFormula()){
				setPageFormula(label);
			}else if(label.getTextInfo().isPost()){
				setPageField(label);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getPageFormulaValue(String str){
		
		str = str.replaceAll("@tn@", Integer.toString(pageIndex + 1));
		
		if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
			
			int pageCount = document.getCheckedPageCount(pageIndex);
			if(pageCount == 0){
				// A zero count is shown as 1.
				pageCount = 1;
			}
			str = str.replaceAll("@pc@", Integer.toString(pageCount));
		}
		
		int toTalPageCount = document.getCheckedTotalPageCount();
		
		// As with the page count, a zero total becomes 1 so the text never shows 0.
		if(toTalPageCount == 0){
			toTalPageCount = 1;
		}
		
		str = str.replaceAll("@tc@", Integer.toString(toTalPageCount));
		
		return str;
	}
	
	/**
	 * Appends the number to the existing text, e.g. "Page " with a count of 4 gives "Page 4". With
	 * no recorded counts the flag stays set and nothing changes.
	 */
	private void setPageCount(DocumentTextBox label) throws Exception{
		
		if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
			int pageCount = document.getCheckedPageCount(pageIndex);
			if(pageCount == 0){
				pageCount = 1;
			}
			String text = label.getTextInfo().getText() + pageCount;
			label.getTextInfo().setText(text);
			textBuilder.buildTextLabel(label);
			label.getDetailTextInfo().setPageCount(false);
		}
	}
	
	private void setTotalPageCount(DocumentTextBox label) throws Exception{
		
		// Unlike getPageFormulaValue, a zero total does not become 1; the method returns early and
		// leaves the flag set.
		int pageCount = document.getCheckedTotalPageCount();
		if(pageCount==0){
			return;
		}
		
		String text = label.getTextInfo().getText() + pageCount;
		label.getTextInfo().setText(text);
		textBuilder.buildTextLabel(label);
		
		label.getDetailTextInfo().setTotalPageCount(false);
	}
	
	/**
	 * The result holds token lists, and the name list maps names to their positions. Every token
	 * in every list gets page substitution first. When there is more than one list, the last one
	 * is the main expression, and any of its tokens that name another list are evaluated before
	 * it.
	 */
	private void setPageField(DocumentTextBox label){
		
		ArrayList<ArrayList<String>> resultList = label.getTextInfo().getResult();
		if(resultList==null){
			return;
		}
		
		int count = resultList.size();
		
		for(int x=0; x<count; x++){
			
			ArrayList<String> result = label.getTextInfo().getResult().get(x);
			for(int y=0; y<result.size(); y++){
				String str = result.get(y);
				
				str = str.replaceAll("@tn@", Integer.toString(pageIndex + 1));
				
				if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
					
					int pageCount = document.getCheckedPageCount(pageIndex);
					if(pageCount == 0){
						pageCount = 1;
					}
					str = str.replaceAll("@pc@", Integer.toString(pageCount));
				}
				
				int toTalPageCount = document.getCheckedTotalPageCount();
				if(toTalPageCount == 0){
					toTalPageCount = 1;
				}
				
				str = str.replaceAll("@tc@", Integer.toString(toTalPageCount));
				result.set(y, str);
			}
			
			label.getTextInfo().getResult().set(x, result);
		}
		
		TextCalculation textCalculation = new TextCalculation();
		// A single list is evaluated directly. An empty result makes get(count - 1) throw, and set
		// catches that.
		if(count!=1){
			
			ArrayList<String> result = label.getTextInfo().getResult().get(count - 1);
			for (int y =0; y<result.size(); y++){
				String str = result.get(y);
				// getNameIndex gives -1 when the trimmed token is not a name in the name list.
				int inx = textCalculation.getNameIndex(label.getTextInfo().getNameList(), str.trim());
				
				if(inx!=-1){
					
					String type = label.getTextInfo().getResult().get(inx).get(0);
						
					// A format entry holds "format", then the name of the value list, then the
					// format type in its first three elements.
					if(type.equalsIgnoreCase("format")){
						
						Tree tree = new Tree();
						textCalculation.parse(tree, label.getTextInfo().getResult().get(
								textCalculation.getNameIndex(label.getTextInfo().getNameList(), label.getTextInfo().getResult().get(inx).get(1))));
						str = textCalculation.traverseCalculate(tree);
						type = label.getTextInfo().getResult().get(inx).get(2);
						str = OutputFormat.setOutputFormat(str, type, null);
						// This leading quote is the same marker that is stripped from the final
						// value below.
						str = "\"" + str;
						
						// Replaces the named list with its computed value, so a repeated reference
						// parses that one value and does not run the calculation again.
						label.getTextInfo().getResult().get(inx).clear();
						label.getTextInfo().getResult().get(inx).add(str);
						result.set(y, str);
						
					}else{
						
						Tree tree = new Tree();
						textCalculation.parse(tree, label.getTextInfo().getResult().get(inx));
						str = textCalculation.traverseCalculate(tree);
						label.getTextInfo().getResult().get(inx).clear();
						label.getTextInfo().getResult().get(inx).add(str);
						result.set(y, str);
					}
				}
			}
			
			Tree tree = new Tree();
			textCalculation.parse(tree, result);
			String str = textCalculation.traverseCalculate(tree);
			// Drops the leading quote from a string result, e.g. "\"3 / 12" becomes "3 / 12".
			if(str.length() > 0 && str.charAt(0) == '\"'){
				str = str.substring(1, str.length());
			}
			label.getTextInfo().setText(str);
			
		}else{
			// An empty single list leaves the text as it is, but the label is still laid out again
			// and its post flag cleared.
			if(label.getTextInfo().getResult().get(0).size()>0){
				Tree tree = new Tree();
				textCalculation.parse(tree, label.getTextInfo().getResult().get(0));
				String str = textCalculation.traverseCalculate(tree);
				if(str.length() > 0 && str.charAt(0) == '\"'){
					str = str.substring(1, str.length());
				}
				label.getTextInfo().setText(str);
			}
		}
		
		textBuilder.buildTextLabel(label);
		
		// Clearing the flag stops a later set call from evaluating the field again.
		label.getTextInfo().setPost(false);
	}
	
	/**
	 * Replaces only the tokens and sets the original text too. The page-formula flag stays set, so
	 * each call substitutes again.
	 */
	private void setPageFormula(DocumentTextBox label) throws Exception{
		
		String strText = getPageFormulaValue(label.getTextInfo().getText());
		
		label.getTextInfo().setText(strText);
		label.getTextInfo().setOriginalText(strText);
		
		textBuilder.buildTextLabel(label);
	}
	
	/**
	 * Same dispatch as the text-box version; cells are laid out with buildTableText.
	 */
	public void set(DocumentTableCellNormal cell){
		
		try{
			if(cell.getDetailTextInfo().isPageCount()){
				setPageCount(cell);
			}else if(cell.getDetailTextInfo().isTotalPageCount()){
				setTotalPageCount(cell);
			}else if(cell.getDetailTextInfo().isPageFormula()){
				setPageFormula(cell);
			}else if(cell.getTextInfo().isPost()){
				setPageField(cell);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as the text-box version, but it also updates the original text, which the text-box
	 * version does not.
	 */
	private void setPageCount(DocumentTableCellNormal cell) throws Exception{
		
		if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
			
			int pageCount = document.getCheckedPageCount(pageIndex);
			if(pageCount == 0){
				pageCount = 1;
			}
			String text = cell.getTextInfo().getText() + pageCount;
			cell.getTextInfo().setText(text);
			cell.getTextInfo().setOriginalText(text);
			textBuilder.buildTableText(cell);
			
			cell.getDetailTextInfo().setPageCount(false);
		}
		
	}
	
	private void setTotalPageCount(DocumentTableCellNormal cell) throws Exception{
		
		int pageCount = document.getCheckedTotalPageCount();
		if(pageCount == 0){
			return;
		}
		
		String text = cell.getTextInfo().getText() + pageCount;
		cell.getTextInfo().setText(text);
		cell.getTextInfo().setOriginalText(text);
		textBuilder.buildTableText(cell);
		
		cell.getDetailTextInfo().setTotalPageCount(false);
	}
	
	/**
	 * Mirrors the text-box version, but a non-format named entry is evaluated again for each
	 * reference and its list is not replaced.
	 */
	private void setPageField(DocumentTableCellNormal cell){
		ArrayList<ArrayList<String>> resultList = cell.getTextInfo().getResult();
		if(resultList==null){
			return;
		}
		
		int count = resultList.size();

		for(int x=0; x<count; x++){
			
			ArrayList<String> result = cell.getTextInfo().getResult().get(x);
			for(int y=0; y<result.size(); y++){
				String str = result.get(y);
				
				str = str.replaceAll("@tn@", Integer.toString(pageIndex + 1));
				
				if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
					
					int pageCount = document.getCheckedPageCount(pageIndex);
					if(pageCount == 0){
						pageCount = 1;
					}
					str = str.replaceAll("@pc@", Integer.toString(pageCount));
				}
				
				int toTalPageCount = document.getCheckedTotalPageCount();
				if(toTalPageCount == 0){
					toTalPageCount = 1;
				}
				
				str = str.replaceAll("@tc@", Integer.toString(toTalPageCount));
				result.set(y, str);
			}
			
			cell.getTextInfo().getResult().set(x, result);
		}
		
		TextCalculation textCalculation = new TextCalculation();
		if(count!=1){
			
			ArrayList<String> result = cell.getTextInfo().getResult().get(count - 1);
			for (int y =0; y<result.size(); y++){
				
				String str = result.get(y);
				
				int inx = textCalculation.getNameIndex(cell.getTextInfo().getNameList(), str.trim());
				if(inx != -1){
					
					String type = cell.getTextInfo().getResult().get(inx).get(0);
						
					if(type.equalsIgnoreCase("format")){
						// Finds the list that holds the value to be formatted, using the name
						// stored in the format entry's second element.
						int valueInx = textCalculation.getNameIndex(cell.getTextInfo().getNameList(), cell.getTextInfo().getResult().get(inx).get(1));
						
						Tree tree = new Tree();
						textCalculation.parse(tree, cell.getTextInfo().getResult().get(valueInx));
						
						//계산된 값이 문자열
						str = textCalculation.traverseCalculate(tree);
						type = cell.getTextInfo().getResult().get(inx).get(2);
						str = OutputFormat.setOutputFormat(str, type, null);
						str = "\"" + str;
						cell.getTextInfo().getResult().get(inx).clear();
						cell.getTextInfo().getResult().get(inx).add(str);
						result.set(y, str);
						
					}else{
						Tree tree = new Tree();
						textCalculation.parse(tree, cell.getTextInfo().getResult().get(inx));
						str = textCalculation.traverseCalculate(tree);
						result.set(y, str);
					}
				}
			}
			
			Tree tree = new Tree();
			textCalculation.parse(tree, result);
			
			String str = textCalculation.traverseCalculate(tree);
			if(str.length() > 0 && str.charAt(0) == '\"'){
				str = str.substring(1, str.length());
			}
			
			cell.getTextInfo().setText(str);
			cell.getTextInfo().setOriginalText(str);
			
		}else{
			if(cell.getTextInfo().getResult().get(0).size()>0){
				
				Tree tree = new Tree();
				textCalculation.parse(tree, cell.getTextInfo().getResult().get(0));
				
				String str = textCalculation.traverseCalculate(tree);
				
				if(str.length() > 0 && str.charAt(0) == '\"'){
					str = str.substring(1, str.length());
				}
				
				cell.getTextInfo().setText(str);
				cell.getTextInfo().setOriginalText(str);
			}
		}
		
		textBuilder.buildTableText(cell);
		
		cell.getTextInfo().setPost(false);
	}
	
	/**
	 * When the cell has a script, the tokens are replaced in the script, which is then compiled
	 * and run. Its result becomes the cell text, and the calculator is released afterwards. With
	 * no script, only the cell text gets the tokens replaced.
	 */
	private void setPageFormula(DocumentTableCellNormal cell) throws Exception{
		
		String script = cell.getDetailTextInfo().getScriptString();
		String strText = "";
		if(StringLib.isEmpty(script)){
			strText = getPageFormulaValue(cell.getTextInfo().getText());
		}else{
			script = getPageFormulaValue(script);
			FormulaCalculater formulaCalculater = new FormulaCalculater();
			strText = formulaCalculater.run(formulaCalculater.getCompileScript(script));
			formulaCalculater.deleteMe();
		}
		
		cell.getTextInfo().setText(strText);
		cell.getTextInfo().setOriginalText(strText);
		
		textBuilder.buildTableText(cell);
	}

}
