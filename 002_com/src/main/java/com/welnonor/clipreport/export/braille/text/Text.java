/*
 * Turns one braille-capable report control into the braille text output for that control.
 * Construction can end in one of three ways. A control with braille type 0 that is not a table or
 * crosstab cell is rejected with IGNORE_DATA. A page-title control yields only a PageTitle. Any
 * other control yields an optional name, one paragraph per CRLF-separated row, an optional tail
 * and an optional command. buildBytes then concatenates the parts that are set, in a fixed order.
 */
package com.welnonor.clipreport.export.braille.text;

import com.welnonor.clipreport.document.control.BrailleTextControl;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.export.braille.BrailleObject;
import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.common.BrailleCommand;
import com.welnonor.clipreport.export.braille.page.PageTitle;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Text implements BrailleObject {
	/**
	 * Braille type value that marks a control to be skipped, unless the control is a table cell or
	 * a crosstab cell.
	 */
	private static final int IGNORE_BRAILLE = 0;
	private TextName textName;
	private ArrayList<TextParagraph> lpList;
	private TextTail textTail;
	private BrailleCommand brailleCommand;
	private PageTitle pageTitle;
	
	/**
	 * Everything is built here, so a Text object is complete once it is constructed. A
	 * ClipServerException with IGNORE_DATA means this control produces no braille output.
	 */
	public Text(BrailleTextControlIF controlIF) throws ClipServerException {
		textName = null;
		textTail = null;
		pageTitle = null;
		lpList = new ArrayList<TextParagraph>();
		
		if (!(controlIF instanceof BrailleTextControlIF)) {
			throw new ClipServerException(ClipServerResult.SERVER_LOGIC_ERROR);
		}
		
		buildFromControl(controlIF);
	}
	
	private void buildFromControl(BrailleTextControlIF controlIF) throws ClipServerException {
		isNoneTableIgnoreBraille(controlIF);
		BrailleTextControl control = controlIF.getBrailleControl();
		// A page-title control stops here, so textName, textTail and brailleCommand stay null and
		// lpList stays empty; buildBytes then writes only the title.
		if (buildPageTitleFromControl(controlIF, control)) { return; }
		buildTextNameFromControl(control);
		buildParagraphFromControl(controlIF, control);
		buildTextTailFromControl(control);
		buildBrailleCommandFromControl(control);
	}

	/**
	 * 이 Text Element가 table cell이 아닌 경우 이 오브젝트는 브레일이 아니므로 무시한다.
	 * column이 table cell인 경우나 브레일 옵션이 켜져 있는 경우는 이 텍스트 오브젝트를 무시하면 안된다.
	 * @param controlIF
	 * @throws ClipServerException 
	 */
	private void isNoneTableIgnoreBraille(BrailleTextControlIF controlIF) throws ClipServerException {				
		// The exception is thrown only when all three checks hold: the braille type is 0, and the
		// control is neither a table cell nor a crosstab cell.
		if (controlIF.getBrailleControl().getBrailleType() == IGNORE_BRAILLE) {
			if (!(controlIF instanceof DocumentTableCellNormal)) {
				if (!(controlIF instanceof DocumentCrosstabCellNormal)) {
					throw new ClipServerException(ClipServerResult.IGNORE_DATA);
				}
			}
		}
	}

	private void buildTextNameFromControl(BrailleTextControl control) {
		TextName object = (TextName)BrailleTag.TEXT_NAME.getObject();
		object.setName(control.getBraillePreTitle()); 
		// The TextName is always created, but it is kept only for a non-empty pre-title. An empty
		// pre-title leaves textName null, so no name tag is written.
		if (!control.getBraillePreTitle().equals("")) {
			textName = object;
		}
	}

	private void buildTextTailFromControl(BrailleTextControl control) {
		TextTail object = (TextTail)BrailleTag.TEXT_TAIL.getObject();
		object.setTail(control.getBrailleFooter()); 
		if (!control.getBrailleFooter().equals("")) {
			textTail = object;
		}
	}
	
	private void buildBrailleCommandFromControl(BrailleTextControl control) {
		BrailleCommand object = (BrailleCommand)BrailleTag.BRAILLE_CMD.getObject();
		object.setCmd(control.getBrailleCommand()); 
		// The command is kept whenever getBrailleCommand returns non-null, even if it is an empty
		// string.
		if (control.getBrailleCommand() != null && control.getBrailleCommand() != null) {
			brailleCommand = object;
		}
	}
	
	private boolean buildPageTitleFromControl(BrailleTextControlIF controlIF, BrailleTextControl control) {
		if (!controlIF.getBrailleControl().isBrailleIsPageTitle()) {
			return false;
		}
		
		PageTitle object = (PageTitle)BrailleTag.PAGE_TITLE.getObject();
		if (controlIF.getBrailleControl().isBrailleIsPageTitle()) {
			object.setTitle(getTextFromControl(controlIF, control)); 
		}
		if (controlIF.getBrailleControl().isBrailleIsPageTitle()) {
			// The title is kept only when the resolved text is non-null. The method still returns
			// true either way, so a page-title control never gets paragraphs.
			if (getTextFromControl(controlIF, control) != null) {
				pageTitle = object;
			}
		}
		return true;
	}

	private void buildParagraphFromControl(BrailleTextControlIF controlIF, BrailleTextControl control) {
		// Rows split only on CRLF, so a lone "\n" stays inside a row. For example, "A\r\nB" gives
		// two paragraphs, "A\r\n" gives one, and "" gives one empty paragraph.
		String[] rows = getTextFromControl(controlIF, control).split("\r\n");

		for (String row : rows) {
			TextParagraph lp = (TextParagraph)BrailleTag.TEXT_PARAGRAPH.getObject();
			lp.setText(row);
			lpList.add(lp);
		}
	}
	
	/**
	 * Picks the text by control kind. Table and crosstab cells use their braille description.
	 * Labels use their braille description when the alternative text is null or empty. Every other
	 * control uses the alternative text.
	 */
	private String getTextFromControl(BrailleTextControlIF controlIF, BrailleTextControl control) {
		if (controlIF instanceof DocumentTableCellNormal) {
			return ((DocumentTableCellNormal) controlIF).getBrailleDescription();
		} else if (controlIF instanceof DocumentCrosstabCellNormal) {
			return ((DocumentCrosstabCellNormal) controlIF).getBrailleDescription();
		} else {
			if (controlIF instanceof DocumentLabel && notEmptyAlternativeText(control)) {
				// 라벨의 대체 텍스트가 없다면 텍스트를 사용하도록 한다.
				return ((DocumentLabel) controlIF).getBrailleDescription();
			}
			return control.getBrailleAlternativeText();
		}
	}

	/**
	 * Returns true when the alternative text is null or "", and false when it has any content.
	 */
	private boolean notEmptyAlternativeText(BrailleTextControl control) {
		String alternativeText = control.getBrailleAlternativeText();
		if (alternativeText != null) {
			if (!alternativeText.equals("")) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean isPageTitle() {
		return (pageTitle != null ? true : false);
	}

	@Override
	public byte[] buildBytes() throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		// The write order is fixed: name, paragraphs, tail, command, page title. For a page-title
		// control only the last part is set.
		try {
			// TAG 이름 (있어도 되고 없어도 된다.)
			if (textName != null) baos.write(textName.buildByteArray());
			
			// 문단 (여러개 있을 수 있다.)
			for (TextParagraph bt : lpList) {
				baos.write(bt.buildByteArray());
			}
			
			// TAG 설명 (있어도 되고 없어도 된다.)
			if (textTail != null) baos.write(textTail.buildByteArray());
			
			// CMD (있어도 되고 없어도 된다.)
			if (brailleCommand != null) baos.write(brailleCommand.buildByteArray());
			
			// 페이지 제목 (있어도 되고 없어도 된다.)
			if (pageTitle != null) baos.write(pageTitle.buildByteArray());
			
			return baos.toByteArray();
		} finally {
			baos.close();
		}
		
	}

}
