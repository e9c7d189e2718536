/*
 * Turns each form table cell into a document table cell and appends it to the given row. Normal
 * cells get their text or checkbox, conditional styles, merge data, web link and braille settings.
 * Every other cell type becomes a dummy cell that points at a normal cell already placed in the
 * same table. Callers pass a flag through build for each cell of a table: it starts true and stays
 * true only while every normal cell built so far has empty text. The cell's text is written into
 * the shared ConditionCheckData before any style key is resolved, so conditional styles are tested
 * against the text just built.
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
import com.welnonor.clipreport.engine.form.control.text.FormTextType;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

import java.util.ArrayList;

/**
 * Holds only the engine context and style manager, both set in the constructor, and keeps no
 * per-cell state, so one instance can build any number of cells in turn.
 */
public class ControlTableCellBuilder {
	private Context context;
	private StyleManager styleManager;

	/**
	 * 컨트롤 테이블 셀 빌더
	 * @param context 엔진 컨텍스트
	 * @param styleManager 스타일 매니저
	 */
	public ControlTableCellBuilder(Context context, StyleManager styleManager) {
		this.styleManager = styleManager;
		this.context = context;
	}
	

	
	/**
	 * 테이블 셀 빌드 (정상셀, 더미셀 구분)
	 * @param formTableCell 폼 테이블 셀
	 * @param tableRow 문서 테이블 로우
	 * @param subSectionBuffer 섹션 텍스트 임시 정보 
	 * @param pageIndex 페이지 인덱스
	 * @param tableDeleteEmptyAllRow 빈 테이블 삭제 정책
	 * @return 빈 테이블 삭제 정책
	 */
	public boolean build(FormTableCell formTableCell, DocumentTableRow tableRow, SubSectionKeepBuffer subSectionBuffer, int pageIndex, boolean tableDeleteEmptyAllRow, ConditionCheckData checkData) {

		// Only the Normal type is built as a full cell; any other type is handled as a dummy cell.
		if (formTableCell.getTableCellType() == FormTableCellType.Normal) {
			// Only normal cells can change the empty-table flag; after a dummy cell the flag comes
			// back exactly as it was passed in.
			tableDeleteEmptyAllRow = buildCellNormal( (FormTableCellNormal) formTableCell, tableRow, subSectionBuffer, pageIndex, tableDeleteEmptyAllRow, checkData);
		} else {
			buildCellDumy(formTableCell, tableRow);
		}
		return tableDeleteEmptyAllRow;
	}

	/**
	 * 테이블 정상셀 빌드
	 * @param formTableCellNormal 정상셀
	 * @param tableRow 문서 테이블 로우
	 * @param subSectionBuffer 섹션 텍스트 임시 정보
	 * @param pageIndex 페이지 인덱스
	 * @return 빈 테이블 삭제 정책
	 */
	protected boolean buildCellNormal(FormTableCellNormal formTableCellNormal, DocumentTableRow tableRow, SubSectionKeepBuffer subSectionBuffer, int pageIndex, boolean tableDeleteEmptyAllRow, ConditionCheckData checkData) {
		
		
		// The cell is added to the row before its properties are filled in, so every later setter
		// changes the object the row already holds.
		DocumentTableCellNormal cellNormal = new DocumentTableCellNormal(tableRow);
		tableRow.addTableCell(cellNormal);
		
		cellNormal.setName(formTableCellNormal.getName());
		cellNormal.setRowSpan(formTableCellNormal.getRowSpan());
		cellNormal.setColSpan(formTableCellNormal.getColSpan());
		cellNormal.setCanGrow(formTableCellNormal.isCanGrow());
		cellNormal.setSplitCellCopyText(formTableCellNormal.isSplitCellCopyText());

		if (formTableCellNormal.isCheckbox()) {
			cellNormal.setCheckbox(true);
			DocumentCheckbox documentCheckbox = new DocumentCheckbox();
			setCheckboxStyle(documentCheckbox, formTableCellNormal.getFormCheckbox());
			setCheckboxInfo(documentCheckbox, formTableCellNormal.getFormCheckbox());
			cellNormal.setDocumentCheckbox(documentCheckbox);
			// In the checkbox branch the detail text info has not been filled by the text setter,
			// so accessibility text is built from its initial state.
			cellNormal.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formTableCellNormal.getAccessibility(), cellNormal.getDetailTextInfo()));
			
			if(formTableCellNormal.getAccessibility().getType() == FormAccessibilityType.Content) {
				cellNormal.setAccessibilityPageNum(true);
			}
			
		} else {

			// Fills both the text and the detail text info from the form text, using the
			// conditional style list, the sub-section buffer and the page index; every later text
			// step works on this result.
			TextInfoSetter.setText(context, subSectionBuffer, formTableCellNormal.getConditionalStyleList(), cellNormal, cellNormal.getDetailTextInfo(), formTableCellNormal.getTextInfo(), pageIndex);
			
			//FORMFIELD 의 값이 HTML태그를 포함하고 있는지 확인한다
			if(formTableCellNormal.getTextInfo().getFormTextType() == FormTextType.Field) {
				// HTML conversion runs only for field-type text whose field value is marked as
				// HTML.
				if(formTableCellNormal.isHtmlFieldValue()) {
					String strTag = TextInfoSetter.getHtmlText(cellNormal.getTextInfo().getText());
					cellNormal.getTextInfo().setText(strTag);
				}
			}

			// A tab width of zero leaves tabs as they are; any other value replaces each tab with
			// that many spaces, e.g. width 4 turns "a\tb" into "a    b". A negative width adds no
			// spaces in the loop, so tabs are simply removed.
			int tabWidth = context.getEngineOption().getTabWidth();
			if(tabWidth != 0) {

				String text = cellNormal.getTextInfo().getText();
				StringBuffer buffer = new StringBuffer();

				for(int i=0;i<tabWidth;i++) {
					buffer.append(" ");
				}

				text = text.replaceAll("\t", buffer.toString());
				buffer = null;
				cellNormal.getTextInfo().setText(text);
			}

			// The replacement text is applied first, then the suppress entry for the current
			// record row is added, so suppression works on the text after replacement.
			SuppressReplaceTextInfoSetter.setDataReplaceText(formTableCellNormal.getTextInfo(), cellNormal.getTextInfo());
			
			SuppressReplaceTextInfoSetter.addDataSuppressText(subSectionBuffer,formTableCellNormal.getTextInfo(), cellNormal.getDetailTextInfo(), context.getCurrentRecordSetView().getCurrentRow());

			// The original text is recorded after tab expansion and replacement but before
			// conditional text, output format and extended format change the displayed text.
			cellNormal.getTextInfo().setOriginalText(cellNormal.getTextInfo().getText());


			
			// Conditional styles in setTextStyle and setStyleKey read this value, so it has to be
			// set before either runs.
			checkData.setThisText(cellNormal.getTextInfo().getText());

			
			// Runs before output formatting, so conditional replacement text is formatted too.
			setTextStyle(cellNormal, formTableCellNormal, subSectionBuffer, pageIndex, checkData);
			
			OutPutFormatSetter.setOutputFormat(cellNormal.getTextInfo(), styleManager, context.getLog());
			
			
			//확장서식
			String extendFormatOption = formTableCellNormal.getExtendFormatOption();
			// Extended format needs both a non-empty option and a dictionary manager; a found
			// value replaces the formatted text entirely, and a missing one logs a warning and
			// keeps the text.
			if(StringLib.isEmpty(extendFormatOption) == false && context.getDictionaryManager() != null) {
				String value = context.getDictionaryManager().getValue(extendFormatOption);
				if(StringLib.isEmpty(value) == false) {
					cellNormal.getTextInfo().setText(value);
				} else {
					context.getLog().warning("Key에 해당하는 값이 없습니다");
				}
			}
			
			//웹 접근성
			cellNormal.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formTableCellNormal.getAccessibility(), cellNormal.getDetailTextInfo()));
			
			if(formTableCellNormal.getAccessibility().getType() == FormAccessibilityType.Content) {
				cellNormal.setAccessibilityPageNum(true);
			}
			
		}
		
		// Border, background and image style keys are resolved against the same checkData, which
		// already holds the final cell text.
		setStyleKey(cellNormal, formTableCellNormal, checkData);
		setTableCellMergeAttribute(formTableCellNormal, cellNormal);

		
		WebLinkInfoSetter.setWebLinkInfo(context, formTableCellNormal.getWebLinkInfo(), cellNormal.getWebLinkInfo(), subSectionBuffer);
		
		//CellGrow 를 사용하지 않는 라벨셀이면 패스
		if( (!formTableCellNormal.isCheckbox()) && (formTableCellNormal.isCanGrow() || formTableCellNormal.isUseVerifyBarcode()) ) {

			context.getTextBuilder().buildTextTableCell(cellNormal, formTableCellNormal.isCanGrow());
		}
		cellNormal.setEditable(formTableCellNormal.isEditable());
		
		//빈 테이블 지우기 
		if (tableDeleteEmptyAllRow) {
			// The flag only ever goes from true to false. For a row whose cells hold "", "" and
			// "x", it is still true after the second cell and false after the third, and it stays
			// false for the rest of the table.
			if (!cellNormal.getTextInfo().getText().equals("")) {
				tableDeleteEmptyAllRow = false;
			}
		}

		//Barcode Bar 추가
		cellNormal.setUseVerifyBarcode(formTableCellNormal.isUseVerifyBarcode());
		cellNormal.setVerifyBarcodekey(formTableCellNormal.getVerifyBarcodekey());
		cellNormal.setExportOption(formTableCellNormal.getExportOption());
		
		//접근성 관련
		cellNormal.getBrailleControl().setBrailleType(formTableCellNormal.getBrailleType());
		cellNormal.getBrailleControl().setBraillePreTitle(formTableCellNormal.getBraillePreTitle());
		cellNormal.getBrailleControl().setBrailleFooter(formTableCellNormal.getBrailleFooter());
		cellNormal.getBrailleControl().setBrailleIsPageTitle(formTableCellNormal.isBrailleIsPageTitle());
		
		// Type 0 uses the fixed alternative text; any other value reads the named field from the
		// context.
		if(formTableCellNormal.getBrailleAlternativeValueType() == 0) {
			cellNormal.getBrailleControl().setBrailleAlternativeText(formTableCellNormal.getBrailleAlternativeText());
		}else {
			cellNormal.getBrailleControl().setBrailleAlternativeText(context.getFieldValue(formTableCellNormal.getBrailleAlternativeField()));
		}
		cellNormal.getBrailleControl().setBrailleCommand(formTableCellNormal.getBrailleCommand());
		cellNormal.getBrailleControl().setBrailleUseCommand(formTableCellNormal.isBrailleUseCommand());

		return tableDeleteEmptyAllRow;

	}
	
	/**
	 * 테이블 더미셀 빌드
	 * @param formTableCell 컨트롤 테이블 셀 
	 * @param tableRow 문서 테이블 로우
	 * @return 생성된 테이블 더미셀
	 */
	protected DocumentTableCellDumy buildCellDumy(FormTableCell formTableCell, DocumentTableRow tableRow) {
		// The base cell is looked up in the table by the form cell's base row and column, so that
		// normal cell must already be in the table when the dummy cell is built.
		DocumentTableCellDumy cellDumy = new DocumentTableCellDumy();
		DocumentTableCellNormal baseCell = tableRow.getTable().getTableCell(formTableCell.getBaseRowIndex(), formTableCell.getBaseColIndex());
		cellDumy.setBaseCell(baseCell);
		tableRow.addTableCell(cellDumy);
		// The caller in build ignores the returned dummy cell; it is reachable through the row.
		return cellDumy;
	}
	
	/**
	 * 스타일키 설정
	 * @param dts 문서 테이블 셀
	 * @param formTableCellNormal 정상 테이블 셀
	 */
	private void setStyleKey(DocumentTableCellNormal dts, FormTableCellNormal formTableCellNormal, ConditionCheckData checkData) {
		
		//조건부 스타일 추출 (셀)
		FormConditionalStyleList conditionalStyleList = formTableCellNormal.getConditionalStyleList();
		
		// Each key starts from the form cell's own key and may be overridden by a matching
		// conditional style evaluated against checkData.
		int backStyleKey = StyleKeySetter.setBackStyleKey(formTableCellNormal.getBackgroundStyleKey(), conditionalStyleList, checkData, styleManager);
		dts.setBackgroundStyleKey(backStyleKey);
		
		//Left 라인
		int leftLineStyleKey = StyleKeySetter.setLeftLineStyleKey(formTableCellNormal.getOutterlineLeftStyleKey(), conditionalStyleList, checkData, styleManager);
		dts.setLeftLineStyleKey(leftLineStyleKey);
		
		//Right 라인
		int rightLineStyleKey = StyleKeySetter.setRightLineStyleKey(formTableCellNormal.getOutterlineRightStyleKey(), conditionalStyleList, checkData, styleManager);
		dts.setRightLineStyleKey(rightLineStyleKey);
		
		//Top 라인
		int topLineStyleKey = StyleKeySetter.setTopLineStyleKey(formTableCellNormal.getOutterlineTopStyleKey(), conditionalStyleList, checkData, styleManager);
		dts.setTopLineStyleKey(topLineStyleKey);
		
		//Bottom 라인
		int bottomLineStyleKey = StyleKeySetter.setBottomLineStyleKey(formTableCellNormal.getOutterlineBottomStyleKey(), conditionalStyleList, checkData, styleManager);
		dts.setBottomLineStyleKey(bottomLineStyleKey);
		
		//대각선 /
		int fDiagonalLineStyleKey = StyleKeySetter.setFDiagonalLineStyleKey(formTableCellNormal.getOutterlineFDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		dts.setFrontDiagonalLineStyleKey(fDiagonalLineStyleKey);
		
		//대각선 \
		int bDiagonalLineStyleKey = StyleKeySetter.setBDiagonalLineStyleKey(formTableCellNormal.getOutterlineBDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		dts.setBackDiagonalLineStyleKey(bDiagonalLineStyleKey);
		
		//이미지 스타일키 설정
		ImageDataType imageDataType = formTableCellNormal.getImageInfo().getImageDataType();
		// An image data type of None leaves the cell without image info.
		if(imageDataType != ImageDataType.None) {
			boolean image = true;
			//저장소 이면서 저장소 정보 있는지 정보 가져옵니다.
			if(imageDataType == ImageDataType.Repository) {
				RepositoryManager repositoryManager = context.getConfig().getRepositoryManager();
				String url = repositoryManager.getUrl();
				String token = repositoryManager.getToken();
				if(url.trim().length() == 0 || token.trim().length() == 0) {
					image = false;
				}
			}
			if(image) {
				// The image info is created with the cell as its owner before ImageInfoSetter
				// fills it from the form image and background image style key.
				dts.setImageInfo(new DocumentImageInfo(dts));
				ImageInfoSetter.setImageInfo(styleManager, context, dts.getImageInfo(), formTableCellNormal.getImageInfo(), formTableCellNormal.getBackgroundImageStyleKey(), context.getLog());
			}
		}
	}
	
	/**
	 * 텍스트 스타일키 설정
	 * @param dts 문서 테이블 셀
	 * @param formTableCellNormal 폼 테이블 셀
	 */
	private void setTextStyle(DocumentTableCellNormal dts, FormTableCellNormal formTableCellNormal, SubSectionKeepBuffer subSectionBuffer, int pageIndex, ConditionCheckData checkData) {
		// This is the same object as dts.getTextInfo(), so text changes below and the font
		// settings at the end all land on one text info.
		OriginalTextInfo textInfo = dts.getTextInfo();

		//셀 텍스트 조건부 스타일
		FormConditionalStyle fcsText = formTableCellNormal.getConditionalStyleList().find(7870);
		String valueText = ConditionStyleRun.run(fcsText, checkData);
		
		// A null result means no condition matched, and the existing text and original text stay
		// untouched.
		if (valueText != null) {
			dts.getTextInfo().setText(valueText);
			// The original text recorded in buildCellNormal is overwritten with the conditional
			// text.
			dts.getTextInfo().setOriginalText(valueText);

			//페이지 정보 변경시에 따라 스토어에 등록
			if(valueText.indexOf("@pn@/@pc@") != -1) {
				dts.getDetailTextInfo().setPageCount(true);
				subSectionBuffer.addTemporaryStorage(dts, new PageFieldText(dts, pageIndex, null, 0));
			} else if(valueText.indexOf("@tn@/@tc@") != -1) {
				dts.getDetailTextInfo().setTotalPageCount(true);
				subSectionBuffer.addTemporaryStorage(dts, new PageFieldText(dts, pageIndex, null, 8));
			}
			else if(valueText.indexOf("@pn@") != -1) {
				// Page number placeholders are stored in the sub-section buffer with the page
				// index, so the text can be filled in later.
				subSectionBuffer.addTemporaryStorage(dts, new PageFieldText(dts, pageIndex, null, 1));
			} else if(valueText.indexOf("@tn@") != -1) {
				subSectionBuffer.addTemporaryStorage(dts, new PageFieldText(dts, pageIndex, null, 9));

			}
			else if(valueText.indexOf("@pc@") != -1) {
				// A lone page count placeholder clears the visible text and only sets the count
				// flag; nothing is added to the buffer.
				dts.getTextInfo().setText("");
				dts.getDetailTextInfo().setPageCount(true);
			}
			else if(valueText.indexOf("@tc@") != -1) {
				dts.getTextInfo().setText("");
				dts.getDetailTextInfo().setTotalPageCount(true);
			}
		}
		
		// These settings are copied whether or not conditional text was applied.
		textInfo.setOriginalFontSize(formTableCellNormal.getTextInfo().getFontSize());
		textInfo.setTextRotation(formTableCellNormal.getTextInfo().getTextRotation());
		textInfo.setCharDirection(formTableCellNormal.getTextInfo().getCharDirection());
			
		//fontStyleKey@
		int fontStyleKey = StyleKeySetter.setFontStyleKey(formTableCellNormal.getTextInfo().getFontStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		// The font, text option, margin and tag keys each follow the same rule: form key first,
		// then a conditional override for the current checkData.
		textInfo.setFontStyleKey(fontStyleKey);
		
		//textOptionStyleKey@
		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(formTableCellNormal.getTextInfo().getTextOptionStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);
		
		//textMarginStyleKey@
		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(formTableCellNormal.getTextInfo().getTextMarginStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextMarginStyleKey(textMarginStyleKey);

		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(formTableCellNormal.getTextInfo().getTextTagStyleKey(), formTableCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextTagStyleKey(textTagStyleKey);
	}
	
	
	private void setCheckboxStyle(DocumentCheckbox documentCheckbox, FormControlCheckbox formCheckbox) {
		// The rectangle starts at 0,0, so the checkbox is sized by its form width and height and
		// placed relative to its cell.
		documentCheckbox.getRect().set(0, 0, formCheckbox.getWidth(), formCheckbox.getHeight());
		documentCheckbox.setShapeStyleKey(formCheckbox.getShapeStyleKey());
		documentCheckbox.setOutterlineStyleKey(formCheckbox.getOutterlineStyleKey());
	}
	
	private void setCheckboxInfo(DocumentCheckbox documentCheckbox, FormControlCheckbox formCheckbox) {
		// With no condition the form's default check value is used; otherwise the condition is
		// compared against the current record row.
		if(formCheckbox.getCondition().isEmpty()) {
			documentCheckbox.setCheckValue(formCheckbox.isCheckValueDefault());
		}else {
			boolean checkValue = ConditionCheck.compare(formCheckbox.getCondition(), context.getCurrentRecordSetView().getCurrentRow(), context.getRecordSetViewManager());
			documentCheckbox.setCheckValue(checkValue);
		}
		documentCheckbox.setCheckColor(formCheckbox.getCheckColor());
		documentCheckbox.setCheckType(formCheckbox.getCheckType());
	}
	
	
	/**
	 * 테이블 셀 병합 속성값
	 * @param formTableCellNormal	폼-테이블-일반셀
	 * @param documentTableCell		문서-테이블-일반셀
	 */
	private void setTableCellMergeAttribute(FormTableCellNormal formTableCellNormal, DocumentTableCellNormal documentTableCell){
		// Merge info is created only when at least one of these four flags is set; the
		// except-space flag alone does not create it.
		if( ! (formTableCellNormal.isCellMergeRowDataDuplication() || 
				formTableCellNormal.isCellMergeColumnDataDuplication() || 
				formTableCellNormal.isCellMergeNextDataIfSpace() || 
				formTableCellNormal.isCellMergeColumnNextDataIfSpace()) ) {
			return;
		}
		
		DocumentCellMergeInfo cellMergeInfo = new DocumentCellMergeInfo();
		cellMergeInfo.setCellMergeColumnDataDuplication(formTableCellNormal.isCellMergeColumnDataDuplication());
		cellMergeInfo.setCellMergeColumnNextDataIfSpace(formTableCellNormal.isCellMergeColumnNextDataIfSpace());
		cellMergeInfo.setCellMergeExceptSpaceData(formTableCellNormal.isCellMergeExceptSpaceData());
		cellMergeInfo.setCellMergeNextDataIfSpace(formTableCellNormal.isCellMergeNextDataIfSpace());
		cellMergeInfo.setCellMergeRowDataDuplication(formTableCellNormal.isCellMergeRowDataDuplication());
		
		// Starts empty, so a cell with no reference fields gets an empty merge value.
		String mergeFieldValue = "";
		ArrayList<FormTextField> fieldList = formTableCellNormal.getMergeReferenceFieldList();
		for(FormTextField field : fieldList){
			// Field values are joined in list order with no separator, so "A" then "01" gives
			// "A01", the same value as "A0" then "1".
			mergeFieldValue = mergeFieldValue + context.getFieldValue(field.getField());
		}
		cellMergeInfo.setMergeFieldValue(mergeFieldValue);
		
		documentTableCell.setCellMergeInfo(cellMergeInfo);
	}
	
}
