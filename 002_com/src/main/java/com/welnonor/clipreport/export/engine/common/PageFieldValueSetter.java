/*
 * Fills in page-dependent text for text boxes and normal table cells once a document's page
 * numbers are known. A caller first sets the document, which also gives its style manager and
 * multi-language flag to the shared TextBuilder, then sets the page index, then calls set for each
 * control; every path reads the document, so it must be set first. Each call to set picks one job
 * from the control's flags, in a fixed order: page count, total page count, page formula, then
 * deferred post expressions. Each job writes new text and rebuilds the control's layout through
 * TextBuilder, and all but the page formula job clear the flag they served once they have written
 * text.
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

public class PageFieldValueSetter {
	/**
	 * One builder serves every control; setDocument gives it the document's style manager and
	 * language flag.
	 */
	private TextBuilder textBuilder;
	private Document document;
	/**
	 * Zero-based index of the page being filled, -1 until setPageIndex is called; it is shown as
	 * pageIndex + 1.
	 */
	private int pageIndex;

	public PageFieldValueSetter(EngineConfig engineConfig) {
		this.textBuilder = new TextBuilder(engineConfig, null);
		this.document = null;
		this.pageIndex = -1;
	}

	public void setDocument(Document document) {
		this.document = document;
		textBuilder.setStyleManager(document.getStyleManager());
		textBuilder.setUseMultiLanguage(document.getUseMultiLanguage());
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	/**
	 * Overrides the multi-language flag that setDocument copied from the document; calling
	 * setDocument again resets it.
	 */
	public void setUseMultiLanguage(boolean useMultiLanguage) {
		textBuilder.setUseMultiLanguage(useMultiLanguage);
	}

	/**
	 * Only the first matching flag is served on each call. Any exception is printed and swallowed,
	 * so a failure on one label does not stop the caller.
	 */
	public void set(DocumentTextBox label) {
		try {
			if (label.getDetailTextInfo().isPageCount()) {
				setPageCount(label);
			} else if (label.getDetailTextInfo().isTotalPageCount()) {
				setTotalPageCount(label);
			} else if (label.getDetailTextInfo().isPageFormula()) {
				setPageFormula(label);
			} else if (label.getTextInfo().isPost()) {
				setPageField(label);
			}
		}catch (Exception e) {
			e.printStackTrace();		
		}
	}

	public String getPageFormulaValue(String text) {

		text = text.replaceAll("@tn@", Integer.toString(pageIndex + 1));
		// @pc@ stays in the text when the document has no checked page counts.
		if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
			int nPageCount = document.getCheckedPageCount(pageIndex);
			if (nPageCount == 0)
				nPageCount = 1;
			text = text.replaceAll("@pc@", Integer.toString(nPageCount));
		}
		int nTotalPageCount = document.getCheckedTotalPageCount();
		if (nTotalPageCount == 0)
			nTotalPageCount = 1;
		text = text.replaceAll("@tc@", Integer.toString(nTotalPageCount));

		return text;
	}

	/**
	 * Appends this page's count to the existing text, so "Page " becomes "Page 4", then rebuilds
	 * the label. Clearing the flag stops a later call from appending a second time; with no
	 * checked page counts nothing changes and the flag stays set.
	 */
	private void setPageCount(DocumentTextBox label) throws Exception {
		if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
			int nPageCount = document.getCheckedPageCount(pageIndex);
			if(nPageCount == 0)
				nPageCount = 1;
			String strText = label.getTextInfo().getText() + nPageCount;
			label.getTextInfo().setText(strText);	
			
			textBuilder.buildTextLabel(label);
			label.getDetailTextInfo().setPageCount(false);
		}
	}

	/**
	 * Unlike the formula path, a total of zero is not raised to 1: the label is left untouched and
	 * keeps its flag.
	 */
	private void setTotalPageCount(DocumentTextBox label) throws Exception {
		int nTotalPageCount = document.getCheckedTotalPageCount();
		if (nTotalPageCount != 0) {
			String strText = label.getTextInfo().getText() + nTotalPageCount;
			label.getTextInfo().setText(strText);
			
			textBuilder.buildTextLabel(label);
			label.getDetailTextInfo().setTotalPageCount(false);
		}
	}

	/**
	 * Evaluates the label's deferred expression now that page numbers exist. The result holds
	 * token lists: the last list is the main expression, and each earlier list is a sub-expression
	 * found through the name list, whose positions match those of the result list.
	 */
	private void setPageField(DocumentTextBox label) {

		String strText = "";
		ArrayList<String> alExp;
		ArrayList<ArrayList<String>> alResult = label.getTextInfo().getResult();
		// With no result the label is left as it is, post flag included.
		if (alResult == null)
			return;
			
		int nResultCount = alResult.size();
		// Placeholders are replaced in place in every token of every list, so the stored
		// expression keeps the numbers afterwards.
		for(int i = 0; i < nResultCount; i++) {
			alExp = label.getTextInfo().getResult().get(i);
			for(int j = 0; j < alExp.size(); j++) {
				strText =  alExp.get(j);
				strText = strText.replaceAll("@tn@", Integer.toString( pageIndex + 1));		
				if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
					int nPageCount = document.getCheckedPageCount(pageIndex);
					if (nPageCount == 0)
						nPageCount = 1;
					strText = strText.replaceAll("@pc@", Integer.toString(nPageCount));
				}
				
				int nTotalPageCount = document.getCheckedTotalPageCount();
				if(nTotalPageCount == 0)
					nTotalPageCount = 1;
				strText = strText.replaceAll("@tc@", Integer.toString(nTotalPageCount));	
				alExp.set(j, strText);
			}
			label.getTextInfo().getResult().set(i, alExp);
		}
		
		TextCalculation textCal = new TextCalculation();
		// With several lists, each token of the main expression that names a sub-expression is
		// replaced by that sub-expression's value before the main expression is computed.
		if (nResultCount != 1) {
			int nPos = -1;	
			alExp = label.getTextInfo().getResult().get(nResultCount - 1);
			for(int i = 0; i < alExp.size(); i++) {
				strText = (String)alExp.get(i);
				nPos = textCal.getNameIndex(label.getTextInfo().getNameList(), strText.trim());		
				if (nPos != -1) {
					// A format entry holds the word format, the name of the sub-expression to
					// compute, and the output pattern at index 2. The computed value is formatted
					// and given a leading quote, and the entry is then cut down to hold only that
					// value.
					String strCalSign = label.getTextInfo().getResult().get(nPos).get(0);
					if (strCalSign.equalsIgnoreCase("format")) {					
						Tree tSub = new Tree();							
						textCal.parse(tSub, label.getTextInfo().getResult().get(
								textCal.getNameIndex(label.getTextInfo().getNameList(), label.getTextInfo().getResult().get(nPos).get(1))));
						strText = textCal.traverseCalculate(tSub);
						String strFormat = label.getTextInfo().getResult().get(nPos).get(2);
						strText = OutputFormat.setOutputFormat(strText, strFormat, null);
						strText = "\"" + strText;
						label.getTextInfo().getResult().get(nPos).clear();
						label.getTextInfo().getResult().get(nPos).add(strText);					
						alExp.set(i, strText);
					}
					else {				
						Tree tSub = new Tree();							
						textCal.parse(tSub, label.getTextInfo().getResult().get(nPos));
						strText = textCal.traverseCalculate(tSub);					
						label.getTextInfo().getResult().get(nPos).clear();
						label.getTextInfo().getResult().get(nPos).add(strText);					
						alExp.set(i, strText);
					}
				}											
			}
			Tree tSub = new Tree();	
			textCal.parse(tSub, alExp);
			strText = textCal.traverseCalculate(tSub);
			// A leading double quote is dropped from the final text.
			if (strText.length() > 0 && strText.charAt(0) == '"')
				strText = strText.substring(1, strText.length());
			
			label.getTextInfo().setText( strText);
		}
		else {
			// An empty single list leaves the text unchanged, but the label is still rebuilt and
			// its flag cleared.
			if (label.getTextInfo().getResult().get(0).size() > 0) {						
				Tree tree = new Tree();
				textCal.parse(tree, label.getTextInfo().getResult().get(0));
				strText = textCal.traverseCalculate(tree);
				if (strText.length() > 0 && strText.charAt(0) == '"')
					strText = strText.substring(1, strText.length());
				label.getTextInfo().setText(strText);
			}
		}
		textBuilder.buildTextLabel(label);
		// The flag is cleared last, so an exception thrown above leaves the label marked.
		label.getTextInfo().setPost(false);
	}

	/**
	 * Replaces the placeholders in the label text and stores the result as both text and original
	 * text; this job does not clear the page formula flag.
	 */
	private void setPageFormula(DocumentTextBox label) throws Exception {
		String strText = getPageFormulaValue(label.getTextInfo().getText());
		label.getTextInfo().setText(strText);
		label.getTextInfo().setOriginalText(strText);
		textBuilder.buildTextLabel(label);
	}
	
	/**
	 * Same dispatch as for text boxes, but cells are rebuilt through buildTableText.
	 */
	public void set(DocumentTableCellNormal cell) {
		try {
			if (cell.getDetailTextInfo().isPageCount()) {
				setPageCount(cell);
			} else if (cell.getDetailTextInfo().isTotalPageCount()) {
				setTotalPageCount(cell);
			} else if (cell.getDetailTextInfo().isPageFormula()) {
				setPageFormula(cell);
			} else if (cell.getTextInfo().isPost()) {
				setPageField(cell);
			}
		}catch (Exception e) {
			e.printStackTrace();		
		}
	}
	
	/**
	 * Cell version of the page count job; unlike the label version, it also overwrites the
	 * original text.
	 */
	private void setPageCount(DocumentTableCellNormal cell) throws Exception {
		if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
			int nPageCount = document.getCheckedPageCount(pageIndex);
			if(nPageCount == 0)
				nPageCount = 1;
			String strText = cell.getTextInfo().getText() + nPageCount;
			cell.getTextInfo().setText(strText);	
			cell.getTextInfo().setOriginalText(strText);
			textBuilder.buildTableText(cell);
			
			cell.getDetailTextInfo().setPageCount(false);
		}
	}
	
	/**
	 * When the total is zero, the cell and its flag are left untouched.
	 */
	private void setTotalPageCount(DocumentTableCellNormal cell) throws Exception {
		int nTotalPageCount = document.getCheckedTotalPageCount();
		if (nTotalPageCount != 0) {
			String strText = cell.getTextInfo().getText() + nTotalPageCount;
			cell.getTextInfo().setText(strText);
			cell.getTextInfo().setOriginalText(strText);
			
			textBuilder.buildTableText(cell);
			cell.getDetailTextInfo().setTotalPageCount(false);
		}
	}
	
	/**
	 * Same evaluation as the label version, except that sub-expression entries, format ones
	 * included, are not overwritten with their values; only the tokens of the main expression are
	 * replaced.
	 */
	private void setPageField(DocumentTableCellNormal cell) {
		String strText = "";
		ArrayList<String> alExp;
		ArrayList<ArrayList<String>> alResult = cell.getTextInfo().getResult();
		if (alResult == null)
			return;
		int nResultCount = alResult.size();
		for (int i = 0; i < nResultCount; i++) {
			alExp = cell.getTextInfo().getResult().get(i);
			for (int j = 0; j < alExp.size(); j++) {
				strText =  alExp.get(j);
				strText = strText.replaceAll("@tn@", Integer.toString( pageIndex + 1));		
				if (document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0) {
					int nPageCount = document.getCheckedPageCount(pageIndex);
					if (nPageCount == 0)
						nPageCount = 1;
					strText = strText.replaceAll("@pc@", Integer.toString(nPageCount));
				}
				int nTotalPageCount = document.getCheckedTotalPageCount();
				if(nTotalPageCount == 0) 
					nTotalPageCount = 1;
				
				strText = strText.replaceAll("@tc@", Integer.toString(nTotalPageCount));	
				alExp.set(j, strText);
			}
			
			cell.getTextInfo().getResult().set(i, alExp);
		}
		
		TextCalculation textCal = new TextCalculation();
		if (nResultCount != 1) {
			int nPos = -1;
			alExp = cell.getTextInfo().getResult().get(nResultCount - 1);
			for (int i = 0; i < alExp.size(); i++) {
				strText = alExp.get(i);
				nPos = textCal.getNameIndex(cell.getTextInfo().getNameList(), strText.trim());		
				if (nPos != -1) {
					String strCalSign = cell.getTextInfo().getResult().get(nPos).get(0);
					if (strCalSign.equalsIgnoreCase("format")) {					
						Tree tSub = new Tree();							
						textCal.parse(tSub, cell.getTextInfo().getResult().get(
								textCal.getNameIndex(cell.getTextInfo().getNameList(), cell.getTextInfo().getResult().get(nPos).get(1))));
						strText = textCal.traverseCalculate(tSub);
						// strCalSign is reused here to hold the output pattern.
						strCalSign = cell.getTextInfo().getResult().get(nPos).get(2);
						strText = OutputFormat.setOutputFormat(strText, strCalSign, null);
						strText = "\"" + strText;
						alExp.set(i, strText);
					}
					else {				
						Tree tSub = new Tree();							
						textCal.parse(tSub, cell.getTextInfo().getResult().get(nPos));
						strText = textCal.traverseCalculate(tSub);					
						alExp.set(i, strText);
					}
				}											
			}
			Tree tSub = new Tree();	
			textCal.parse(tSub, alExp);
			strText = textCal.traverseCalculate(tSub);
			if (strText.length() > 0 && strText.charAt(0) == '"')
				strText = strText.substring(1, strText.length());
			
			cell.getTextInfo().setText(strText);
			cell.getTextInfo().setOriginalText(strText);
		}
		else {
			if (cell.getTextInfo().getResult().get(0).size() > 0) {						
				Tree tree = new Tree();
				textCal.parse(tree, cell.getTextInfo().getResult().get(0));
				strText = textCal.traverseCalculate(tree);
				if (strText.length() > 0 && strText.charAt(0) == '"')
					strText = strText.substring(1, strText.length());
				cell.getTextInfo().setText(strText);
				cell.getTextInfo().setOriginalText(strText);
			}
		}
		
		textBuilder.buildTableText(cell);
		cell.getTextInfo().setPost(false);
	}

	/**
	 * With no script, the placeholders are replaced in the cell text. With a script, they are
	 * replaced in the script first, so the compiled formula sees plain numbers, and the cell text
	 * becomes the script's result.
	 */
	private void setPageFormula(DocumentTableCellNormal cell) throws Exception {
		String strText = "";
		String strScript = cell.getDetailTextInfo().getScriptString();
		if (StringLib.isEmpty(strScript)) {
			strText = getPageFormulaValue(cell.getTextInfo().getText());
		} else {
			strScript = getPageFormulaValue(strScript);
			FormulaCalculater formulaCalculater = new FormulaCalculater();
			strText = formulaCalculater.run(formulaCalculater.getCompileScript(strScript));
		}
		
		cell.getTextInfo().setText(strText);
		cell.getTextInfo().setOriginalText(strText);
		textBuilder.buildTableText(cell);
	}
}
