package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.export.engine.common.OfficeEncryption;
import com.welnonor.clipreport.export.engine.excelx.core.cellarranger.CellArranger;
import com.welnonor.clipreport.export.engine.excelx.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excelx.file.PageSetter;
import com.welnonor.clipreport.export.engine.excelx.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.engine.excelx.util.MergedAreas;
import com.welnonor.clipreport.export.engine.excelx.util.RowColArranger;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.ExcelXFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.FileWriter;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shared base for the xlsx core engines. The first pass must be a CellArranger and the second a
 * CellSetter, because the getters cast to those types. Both must be set before startDocument.
 */
public abstract class EngineCommon extends TwoPassEngine {
	private OutputStream os; 		///<< 파일 저장 스트림
	protected ExcelXOption option;  ///<< Excel 엔진 생성 정보.
	
	protected ExcelXFile excelFile; ///<< Excel 파일 객체
	protected SheetInfo currentSheet; ///<< 현재 시트
		
	/**
	 * Excel Engine 생성자.
	 * 
	 * @param config 환경변수 설정정보
	 * @param os Excel 파일 저장 스트림
	 * @param option Excel 생성 옵션
	 */
	public EngineCommon(EngineConfig config, OutputStream os, ExcelXOption option) {
		this.config = config;
		this.os = os;
		this.option = option;
	}
	
	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		if (config != null)
			excelFile = new ExcelXFile(config.getEngineBaseProperties().getReportFolderPath());
		else 
			excelFile = new ExcelXFile(null);
		// The cell setter needs the document and the file before the first page arrives.
		// Subclasses therefore call this startDocument first.
		getCellSetter().setDocument(document);
		getCellSetter().setExcelFile(excelFile);
	}
	
	protected CellArranger getCellArranger() {
		return (CellArranger)getFirstPass();
	}
	
	protected RowColArranger getRowColArranger() {
		return getCellArranger().getRowColArranger();
	}
	
	protected MergedAreas getMergingAreas() {
		return getCellArranger().getMergingAreas();
	}
	
	protected CellSetter getCellSetter() {
		return (CellSetter)getSecondPass();
	}
	
	@Override
	public void endDocument(Document document) {
		String password = option.getUserPassword();
		
		FileWriter fw = new FileWriter(excelFile);
		// Without a password, the workbook goes straight to the stream if one was given, otherwise
		// to the output file name.
		if(StringLib.isEmpty(password)){ //패스워드가 없다면 스트림 또는 파일로 바로 쓰기
			try {
				if (os != null)
					fw.write(os);
				else
					fw.write(option.getOutputFilename());
				
			} catch (IOException e) {
				// Write failures are passed on, so endDocument does not return normally.
				throw new RuntimeException(e);
			}
		}else{
			/* 파일 암호화가 필요할 경우
			 *    - 기본 경로에 임시 xlsx 파일을 생성하고, 이를 MS 암호화 작업을 거쳐 output으로 내보낸다.
			 */
			String fileName;
			// With a password, the workbook is first written to a unique temp .xlsx file under
			// config's default path. This branch reads config, so it needs a non-null config.
			try {
				fileName = File.createTempFile("temp", ".xlsx", new File(config.getDefaultPath())).getPath();
				fw.write(fileName);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			// Receives both the stream and the output file name; the encrypted result goes to the
			// output.
			OfficeEncryption.encryption(password, os, fileName, option.getOutputFilename());
			new File(fileName).delete();
		}
	}

	/**
	 * Excel에서는 보이지 않는 항목이라고 해도, 타입이 SubReport 중첩보고서인 경우에는, 그 포함되는 내부 Section 항목이 있을 수 있으므로 무조건 Visible을 true로 반환한다.
	 */
	@Override
	protected boolean isVisble(DocumentControl control) {
		// A sub-report stays visible even if hidden itself, so the sections inside it are still
		// reached.
		if (DocumentControlType.SubReport == control.getType()) return true;
		
		//변환된 결과, Visble로 설정된 개체들만 Export 한다.
		StyleVisibleOption svo = styleManager.forOuputOption().getStyle(control.getVisibleOptionStyleKey());
		// Other controls are exported only when their visible option marks them for XLS.
		return svo.isToXLS();
	}

	/**
	 * Excel Export 옵션 정보 
	 * @return {@link ExcelXOption} 반환.
	 */
	public ExcelXOption getOption() {
		return option;
	}

	/**
	 * 페이지 정보 설정
	 */
	protected void setPageInfo() {
		// currentSheet must already exist, so this runs after createSheet.
		StylePage sp = styleManager.forPage().getStyle(getCurrentPage().getPageStyleKey());
		PageSetter.setInfo(currentSheet.getSheetRels().getSheet(), sp, option);
		
		currentSheet.getSheetRels().getSheet().setFitToPageWhenPrinting(option.isFitToPageWhenPrinting());  
	}
	
	/**
	 * RightLeft 읽기 모드 설정
	 */
	protected void setRightToLeft() {
		if(option.isRightToLeft()){
			currentSheet.setRightToLeft();
		}
	}
	
	protected void setColumnWidthForSheet() {
		// Widths are adjusted before they are read. Each width is scaled by widthRate as a
		// percent, so rate 80 gives 0.8 of the converted width.
		getRowColArranger().adjustExcelWidth();
		int count = getRowColArranger().getColCount();
		for (int index = 0 ; index < count ; index++) {
			int width = getRowColArranger().getColWidth(index);
			// In right-to-left mode columns are mirrored. With 3 columns, index 0 goes to column
			// 2.
			if(!option.isRightToLeft()) {
				currentSheet.setColWidth(index, ValueConverter.changeColWidth(width) * option.getWidthRate() / 100.0);
			}else{
				currentSheet.setColWidth(count-index-1, ValueConverter.changeColWidth(width) * option.getWidthRate() / 100.0);
			}
		}
	}
	
	protected void setRowColArrangerToCellSetter() {
		CellArranger cellArranger = (CellArranger) getFirstPass();
		CellSetter cellSetter = (CellSetter) getSecondPass();
		
		// The second pass must place cells on the same row/column grid the first pass built.
		cellSetter.setRowColArranger(cellArranger.getRowColArranger());
	}
}
