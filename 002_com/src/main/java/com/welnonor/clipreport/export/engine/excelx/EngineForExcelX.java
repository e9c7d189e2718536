package com.welnonor.clipreport.export.engine.excelx;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.Engine;
import com.welnonor.clipreport.export.engine.excelx.core.EngineCommon;
import com.welnonor.clipreport.export.engine.excelx.core.EngineWithAllPage;
import com.welnonor.clipreport.export.engine.excelx.core.EngineWithAllPageForEachReport;
import com.welnonor.clipreport.export.engine.excelx.core.EngineWithAllSection;
import com.welnonor.clipreport.export.engine.excelx.core.EngineWithAllSectionForEachReport;
import com.welnonor.clipreport.export.engine.excelx.core.EngineWithEachPage;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.OutputStream;

/**
 * EXCELX 변환 주 엔진
 * Export 방식에 따라 핵심 엔진을 선택한다. 각 엔진에서 수행하는 것은 
 * <ul>
 * <li> 문서 시작 - 설정, 초기화 작업
 * <li> 페이지 별 - 내용 Cell에 삽입하여 엑셀 문서에 작성함.
 * <li> 문서 끝 - 저장 / 파일 압축 & 암호화
 * </ul>
 * 
 *
 */
public class EngineForExcelX extends Engine {
	/**
	 * The export method is read from this option only when startDocument creates the core engine,
	 * so setOption must come before export.
	 */
	private ExcelXOption option = new ExcelXOption();
	/**
	 * When null, the core engine writes the workbook to the option's output file name instead of a
	 * stream.
	 */
	private OutputStream os = null;
	
	private EngineCommon coreEngine;  ///<< 핵심 처리 엔진

	/**
	 * 생성자. 별도의 스트림 지정 없이 실행하면 옵션의 출력 파일명으로 저장한다.
	 */
	public EngineForExcelX() {}
	
	/**
	 * 생성자. 생성할 파일에 대한 스트림을 받아, 파일 저장을 한다. 단, 2단 처리하므로 temp 디렉토리가 필요하다. 
	 * 
	 * @param os 파일저장 스트림
	 */
	public EngineForExcelX(OutputStream os) {
		this();
		this.os = os;
	}
	
	@Override
	public String[] export(Document document) {
		startDocument(document);

		int cnt = document.getPageCount();
		for (int i = 0; i < cnt; i++)
		{
			DocumentPage page = document.getPage(i);
			// Each page's text is rebuilt from the document styles before the core engine lays it
			// out.
			PageTextBuilder.update(page, document.getStyleManager(), null, document.getUseMultiLanguage());
			exportPage(page, i);
		}
		endDocument(document);
		
		// Holds one slot per page, but every entry stays null. The workbook itself goes to the
		// stream or the output file.
		return new String[cnt];
	}

	@Override
	public void startDocument(Document document) {
		// A new core engine is built for every document, so no sheet or grid state carries over
		// between exports.
		coreEngine = createCoreEngine();
		coreEngine.startDocument(document);
	}

	/**
	 * Data 추출 방식에 따라 Engine을 생성
	 * @return 생성된 핵심 엔진
	 */
	private EngineCommon createCoreEngine() {
		switch (option.getExportMethod()) {
		case PagePerSheet:
			return new EngineWithEachPage(config, os, option);
		case AllPageInOneSheet:
			return new EngineWithAllPage(config, os, option);
		case AllPageInOneSheetForEachReport:
			return new EngineWithAllPageForEachReport(config, os, option);
		case AllSectionInOneSheet:
			return new EngineWithAllSection(config, os, option);
		case AllSectionInOneSheetForEachReport:
			return new EngineWithAllSectionForEachReport(config, os, option);
		// Any other export method falls back to one sheet per page.
		default: 
			return new EngineWithEachPage(config, os, option);
		}
	}
	
	@Override
	public void exportPage(DocumentPage page, int pageIndex) {
		coreEngine.exportPage(page, pageIndex);
	}

	@Override
	public void endDocument(Document document) {
		coreEngine.endDocument(document);
	}
	
	/**
	 * Excel 생성 정보 리턴
	 */
	public ExcelXOption getOption() {
		return option;
	}
	
	/**
	 * 엑셀 생성 정보 설정 
	 */
	public void setOption(ExcelXOption option) {
		this.option = option;
	}
}
