/*
 * Turns one form-design table cell into a document cell that is appended to the given row. It uses
 * the shared Context for current record data and the StyleManager for style keys. build dispatches
 * on the cell type. Normal cells get text or a checkbox, conditional styles, borders, an image,
 * merge, link, editing and braille settings. Any other type becomes a dummy cell that points at a
 * base cell. A boolean used for the empty-row check is passed through each call and comes back
 * false once a normal cell has non-empty text.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.table.DocumentCellMergeInfo;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.ImageInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.OutPutFormatSetter;
import com.welnonor.clipreport.engine.builder.setter.PageFieldText;
import com.welnonor.clipreport.engine.builder.setter.SuppressReplaceTextInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.TextInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.WebLinkInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlCheckbox;
import com.welnonor.clipreport.engine.form.control.table.FormTableCell;
import com.welnonor.clipreport.engine.form.control.table.FormTableCellNormal;
import com.welnonor.clipreport.engine.form.control.table.FormTableCellType;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

import java.util.ArrayList;

public class ControlTableCellBuilder {

	/**
	 * Both fields are set once in the constructor and shared by every build step; style keys are
	 * resolved and image and output-format settings are applied through styleManager.
	 */
	private StyleManager styleManager;
	private Context context;
	public ControlTableCellBuilder(Context context, StyleManager styleManager) {
		this.styleManager = styleManager;
		this.context = context;
	}

	/**
	 * Returns the updated empty-row flag. Non-normal cells pass it back unchanged, while normal
	 * cells may clear it. Feeding each result into the next call keeps it true only while every
	 * normal cell so far had empty text.
	 */
	public boolean build(FormTableCell formTableCell, DocumentTableRow tableRow, SubSectionKeepBuffer subSectionBuffer, int pageIndex, boolean tableDeleteEmptyAllRow, ConditionCheckData checkData){

		if(formTableCell.getTableCellType() == FormTableCellType.Normal){
			tableDeleteEmptyAllRow = buildCellNormal((FormTableCellNormal)formTableCell, tableRow, subSectionBuffer, pageIndex, tableDeleteEmptyAllRow, checkData);
		}else{
			buildCellDumy(formTableCell, tableRow);
		}
		return tableDeleteEmptyAllRow;
	}

	protected boolean buildCellNormal(FormTableCellNormal formTableCellNormal, DocumentTableRow tableRow, SubSectionKeepBuffer subSectionBuffer, int pageIndex, boolean tableDeleteEmptyAllRow, ConditionCheckData checkData){

		// The new cell joins the row at once and is then filled in place by the steps below.
		DocumentTableCellNormal cellNormal = new DocumentTableCellNormal(tableRow);
		tableRow.addTableCell(cellNormal);
		cellNormal.setName(formTableCellNormal.getName());
		cellNormal.setRowSpan(formTableCellNormal.getRowSpan());
		cellNormal.setColSpan(formTableCellNormal.getColSpan());
		cellNormal.setCanGrow(formTableCellNormal.isCanGrow());
		cellNormal.setSplitCellCopyText(formTableCellNormal.isSplitCellCopyText());

		// Checkbox cells skip the whole text pipeline; their checked state comes from the form
		// checkbox's condition or its default.
		if(formTableCellNormal.isCheckbox()){
			cellNormal.setCheckbox(true);
			DocumentCheckbox documentCheckbox = new DocumentCheckbox();
			setCheckboxStyle(documentCheckbox, formTableCellNormal.getFormCheckbox());
			setCheckboxInfo(documentCheckbox, formTableCellNormal.getFormCheckbox());
			cellNormal.setDocumentCheckbox(documentCheckbox);
			cellNormal.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formTableCellNormal.getAccessibility(), cellNormal.getTextInfo().getText()));

		}else{

			/***
			 *	텍스트
			 */
			TextInfoSetter.setText(context, subSectionBuffer, formTableCellNormal.getConditionalStyleList(),cellNormal, cellNormal.getDetailTextInfo(),
					formTableCellNormal.getTextInfo(), pageIndex);

			//텍스트 치환
			SuppressReplaceTextInfoSetter.setDataReplaceText(formTableCellNormal.getTextInfo(), cellNormal.getTextInfo());
			// Suppression is registered in the sub-section buffer together with the current record
			// row, so it is tied to the row being rendered.
			SuppressReplaceTextInfoSetter.addDataSuppressText(subSectionBuffer, formTableCellNormal.getTextInfo(),  cellNormal.getDetailTextInfo(), context.getCurrentRecordSetView().getCurrentRow());


			// This snapshot is taken after data replacement but before the conditional text in
			// setTextStyle and the dictionary lookup below can replace the text.
			cellNormal.getTextInfo().setOriginalText(cellNormal.getTextInfo().getText());
			// The conditions checked in setTextStyle and setStyleKey read this text through
			// checkData, so it must be stored first.
			checkData.setThisText(cellNormal.getTextInfo().getText());

			setTextStyle( cellNormal, formTableCellNormal, subSectionBuffer, pageIndex, checkData);
			cellNormal.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formTableCellNormal.getAccessibility(), cellNormal.getTextInfo().getText()));
			OutPutFormatSetter.setOutputFormat(cellNormal.getTextInfo(), styleManager, context.getLog());
			// When an extended format option is present and a dictionary manager exists, the
			// displayed text is swapped for the dictionary entry. An empty lookup result keeps the
			// current text and only logs a warning.
			String extendFormatOption = formTableCellNormal.getExtendFormatOption();
			if(!StringLib.isEmpty(extendFormatOption) && context.getDictionaryManager() != null){
				String value = context.getDictionaryManager().getValue(extendFormatOption);
				if(!StringLib.isEmpty(value))
				{
					cellNormal.getTextInfo().setText(value);
				}
				else {
					context.getLog().warning("Key에 해당하는 값이 없습니다");
				}
			}
		}

		// Runs for checkbox and text cells alike. For a checkbox cell, checkData still holds
		// whatever text it had before this call.
		setStyleKey(cellNormal, formTableCellNormal, checkData);

		//셀병합 관련

		setTableCellMergeAttribute(formTableCellNormal, cellNormal);	

		WebLinkInfoSetter.setWebLinkInfo(context, formTableCellNormal.getWebLinkInfo(), cellNormal.getWebLinkInfo(), subSectionBuffer);

		// Growth handling by the text builder applies only to non-checkbox cells marked as able to
		// grow.
		if(!formTableCellNormal.isCheckbox() && formTableCellNormal.isCanGrow()){	
			context.getTextBuilder().buildTextTableCell(cellNormal, formTableCellNormal.isCanGrow());	
		}

		cellNormal.setEditable(formTableCellNormal.isEditable());		

		// Example: with the flag true, text "0" turns it false, while text "" leaves it true. Once
		// false, it is never set back to true here.
		if(tableDeleteEmptyAllRow && !cellNormal.getTextInfo().getText().equals("")){
			tableDeleteEmptyAllRow = false;
		}

		//검증바코드
		cellNormal.setUseVerifyBarcode(formTableCellNormal.isUseVerifyBarcode());
		cellNormal.setVerifyBarcodekey(formTableCellNormal.getVerifyBarcodekey());

		cellNormal.setExportOption(formTableCellNormal.getExportOption());

		cellNormal.getBrailleControl().setBrailleType(formTableCellNormal.getBrailleType());
		cellNormal.getBrailleControl().setBraillePreTitle(formTableCellNormal.getBraillePreTitle());
		cellNormal.getBrailleControl().setBrailleFooter(formTableCellNormal.getBrailleFooter());
		cellNormal.getBrailleControl().setBrailleIsPageTitle(formTableCellNormal.isBrailleIsPageTitle());
		// Type 0 takes the fixed alternative text; any other value reads the named field from the
		// current data.
		if( formTableCellNormal.getBrailleAlternativeValueType()==0)
			cellNormal.getBrailleControl().setBrailleAlternativeText(formTableCellNormal.getBrailleAlternativeText());
		else
			cellNormal.getBrailleControl().setBrailleAlternativeText(context.getFieldValue(formTableCellNormal.getBrailleAlternativeField()));
		cellNormal.getBrailleControl().setBrailleCommand(formTableCellNormal.getBrailleCommand());
		return tableDeleteEmptyAllRow;

	}


	/**
	 * A dummy cell carries no content of its own. It links to the normal cell found at the form
	 * cell's base row and column index in this row's table, and is then appended to the row.
	 */
	protected DocumentTableCellDumy buildCellDumy(FormTableCell formTableCell, DocumentTableRow tableRow){

		DocumentTableCellDumy cellDumy = new DocumentTableCellDumy();

		DocumentTableCellNormal baseCell = tableRow.getTable().getTableCell(formTableCell.getBaseRowIndex(), formTableCell.getBaseColIndex());

		cellDumy.setBaseCell(baseCell);

		tableRow.addTableCell(cellDumy);

		return cellDumy;

	}

	/**
	 * StyleKeySetter resolves the background and each border key from the form's key, the
	 * conditional style list and checkData, so the same cell can get different keys per record.
	 */
	private void setStyleKey(DocumentTableCellNormal documentTableCell, FormTableCellNormal formTableCellNormal, ConditionCheckData checkData){

		FormConditionalStyleList conditionalStyleList = formTableCellNormal.getConditionalStyleList();

		int backStyleKey = StyleKeySetter.setBackStyleKey(formTableCellNormal.getBackgroundStyleKey(), conditionalStyleList, checkData, styleManager);
		documentTableCell.setBackgroundStyleKey(backStyleKey);

		//외곽선 설정

		int leftLineStyleKey = StyleKeySetter.setLeftLineStyleKey(formTableCellNormal.getOutterlineLeftStyleKey(), conditionalStyleList, checkData, styleManager);
		documentTableCell.setLeftLineStyleKey(leftLineStyleKey);

		int rightLineStyleKey = StyleKeySetter.setRightLineStyleKey(formTableCellNormal.getOutterlineRightStyleKey(), conditionalStyleList, checkData, styleManager);
		documentTableCell.setRightLineStyleKey(rightLineStyleKey);

		int topLineStyleKey = StyleKeySetter.setTopLineStyleKey(formTableCellNormal.getOutterlineTopStyleKey(), conditionalStyleList, checkData, styleManager);
		documentTableCell.setTopLineStyleKey(topLineStyleKey);

		int bottomLineStyleKey = StyleKeySetter.setBottomLineStyleKey(formTableCellNormal.getOutterlineBottomStyleKey(), conditionalStyleList, checkData, styleManager);
		documentTableCell.setBottomLineStyleKey(bottomLineStyleKey);

		int fDiagonalLineStyleKey = StyleKeySetter.setFDiagonalLineStyleKey(formTableCellNormal.getOutterlineFDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		documentTableCell.setFrontDiagonalLineStyleKey(fDiagonalLineStyleKey);

		int bDiagonalLineStyleKey = StyleKeySetter.setBDiagonalLineStyleKey(formTableCellNormal.getOutterlineBDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		documentTableCell.setBackDiagonalLineStyleKey(bDiagonalLineStyleKey);

		//이미지 설정
		ImageDataType imageDataType = formTableCellNormal.getImageInfo().getImageDataType();
		// No image info is created for None. None is created for Repository images either when the
		// repository URL or token is blank.
		if(imageDataType != ImageDataType.None){

			boolean image = true;
			if(imageDataType == ImageDataType.Repository){
				// Repository URL and token come from the config; a blank value disables the image
				// for this cell only.
				RepositoryManager repositoryManager = context.getConfig().getRepositoryManager();
				String url = repositoryManager.getUrl();
				String token = repositoryManager.getToken();
				if(url.trim().length() == 0 || token.trim().length() == 0){
					image = false;
				}
			}

			if(image){
				// A fresh image info bound to this cell is created before ImageInfoSetter fills it
				// from the form image and the background image style key.
				documentTableCell.setImageInfo(new DocumentImageInfo(documentTableCell));
				ImageInfoSetter.setImageInfo(styleManager, context, documentTableCell.getImageInfo(), formTableCellNormal.getImageInfo(), formTableCellNormal.getBackgroundImageStyleKey(), context.getLog());
			}

		}

	}

	private void setTextStyle(DocumentTableCellNormal documentTableCell, FormTableCellNormal formTableCellNormal, SubSectionKeepBuffer subSectionBuffer, int pageIndex,  ConditionCheckData checkData){
		OriginalTextInfo textInfo = documentTableCell.getTextInfo();
		// The conditional style with id 7870 can supply replacement text. A null result from run
		// means no override, and the text is left unchanged.
		FormConditionalStyle  fcsText = formTableCellNormal.getConditionalStyleList().find(7870);
		String valueText = ConditionStyleRun.run(fcsText, checkData);
		if(valueText != null)
		{
			documentTableCell.getTextInfo().setText(valueText);
			// Order matters here, because each combined pattern contains the single tokens.
			// Example: for "@pn@/@pc@ page", the first branch sets the page-count flag and
			// registers a PageFieldText with argument 0, instead of falling into the "@pn@"
			// branch. Each registered field carries pageIndex through the sub-section buffer.
			if(valueText.indexOf("@pn@/@pc@")!=-1)
			{
				documentTableCell.getDetailTextInfo().setPageCount(true);
				subSectionBuffer.addTemporaryStorage(documentTableCell,  new PageFieldText(documentTableCell, pageIndex, null, 0));
			}
			else if(valueText.indexOf("@tn@/@tc@")!=-1)
			{
				documentTableCell.getDetailTextInfo().setTotalPageCount(true);
				subSectionBuffer.addTemporaryStorage(documentTableCell,  new PageFieldText(documentTableCell, pageIndex, null, 8));
			}
			else if(valueText.indexOf("@pn@")!=-1)
			{
				subSectionBuffer.addTemporaryStorage(documentTableCell,  new PageFieldText(documentTableCell, pageIndex, null, 1));
			}
			else if(valueText.indexOf("@tn@")!=-1)
			{
				subSectionBuffer.addTemporaryStorage(documentTableCell,  new PageFieldText(documentTableCell, pageIndex, null, 9));
			}
			else if(valueText.indexOf("@pc@")!=-1)
			{
				// A lone count token clears the text and only sets the flag, without registering a
				// page field.
				documentTableCell.getTextInfo().setText("");
				documentTableCell.getDetailTextInfo().setPageCount(true);
			}
			else if(valueText.indexOf("@tc@")!=-1)
			{
				documentTableCell.getTextInfo().setText("");
				documentTableCell.getDetailTextInfo().setTotalPageCount(true);
			}
		}
		// These settings are copied from the form whether or not conditional text was applied.
		textInfo.setOriginalFontSize(formTableCellNormal.getTextInfo().getFontSize());// <= 원본 폰트 크기
		textInfo.setTextRotation(formTableCellNormal.getTextInfo().getTextRotation());// <= 텍스트 각도

		textInfo.setCharDirection(formTableCellNormal.getTextInfo().getCharDirection());

		//폰트
		int fontStyleKey = StyleKeySetter.setFontStyleKey(formTableCellNormal.getTextInfo().getFontStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setFontStyleKey(fontStyleKey);
		//텍스트 옵션

		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(formTableCellNormal.getTextInfo().getTextOptionStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);

		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(formTableCellNormal.getTextInfo().getTextMarginStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextMarginStyleKey(textMarginStyleKey);


		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(formTableCellNormal.getTextInfo().getTextTagStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextTagStyleKey(textTagStyleKey);
	}


	//체크 박스
	private void setCheckboxStyle(DocumentCheckbox documentCheckbox, FormControlCheckbox formCheckbox){
		// The checkbox rectangle is local to the cell, anchored at 0,0 with the form checkbox's
		// width and height.
		documentCheckbox.getRect().set(0, 0, formCheckbox.getWidth(), formCheckbox.getHeight());
		documentCheckbox.setShapeStyleKey(formCheckbox.getShapeStyleKey());
		documentCheckbox.setOutterlineStyleKey(formCheckbox.getOutterlineStyleKey());
	}

	private void setCheckboxInfo(DocumentCheckbox documentCheckbox, FormControlCheckbox formCheckbox){
		// An empty condition uses the design default; otherwise the condition is compared against
		// the current record row.
		if(formCheckbox.getCondition().isEmpty()){
			documentCheckbox.setCheckValue(formCheckbox.isCheckValueDefault());
		}else{
			boolean checkValue = ConditionCheck.compare(formCheckbox.getCondition(), context.getCurrentRecordSetView().getCurrentRow(), context.getRecordSetViewManager());

			documentCheckbox.setCheckValue(checkValue);
		}
		documentCheckbox.setCheckColor(formCheckbox.getCheckColor());
		documentCheckbox.setCheckType(formCheckbox.getCheckType());
	}

	private void setTableCellMergeAttribute(FormTableCellNormal formTableCellNormal,	DocumentTableCellNormal documentTableCell)
	{
		// Merge info is created only when one of these four merge modes is on. The
		// except-space-data flag alone creates none, and the cell then keeps no merge info.
		if(!formTableCellNormal.isCellMergeRowDataDuplication() &&
				!formTableCellNormal.isCellMergeColumnDataDuplication() &&
				!formTableCellNormal.isCellMergeNextDataIfSpace() &&
				!formTableCellNormal.isCellMergeColumnNextDataIfSpace()	){

		}
		else{
			DocumentCellMergeInfo cellMergeInfo = new DocumentCellMergeInfo();

			cellMergeInfo.setCellMergeColumnDataDuplication(formTableCellNormal.isCellMergeColumnDataDuplication());
			cellMergeInfo.setCellMergeColumnNextDataIfSpace(formTableCellNormal.isCellMergeColumnNextDataIfSpace());
			cellMergeInfo.setCellMergeExceptSpaceData(formTableCellNormal.isCellMergeExceptSpaceData());
			cellMergeInfo.setCellMergeNextDataIfSpace(formTableCellNormal.isCellMergeNextDataIfSpace());
			cellMergeInfo.setCellMergeRowDataDuplication(formTableCellNormal.isCellMergeRowDataDuplication());

			// Field values are joined with no separator. For example, fields with values "A1" and
			// "B" give "A1B", and an empty list gives "".
			String mergeFieldValue = "";
			ArrayList<FormTextField> fieldList = formTableCellNormal.getMergeReferenceFieldList();
			for(FormTextField field : fieldList){
				mergeFieldValue += context.getFieldValue(field.getField());
			}
			cellMergeInfo.setMergeFieldValue(mergeFieldValue);
			documentTableCell.setCellMergeInfo(cellMergeInfo);
		}
	}


}
