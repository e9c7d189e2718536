package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.oof.output.OOFOutputEXCEL;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForExcel extends OOFOutputReader
{
	/**
	 * Excel 출력 정보로부터 생성한다.
	 * 
	 * @param item
	 * @return
	 */
	public static OOFOutputEXCEL read(Element item)
	{
		// Each option is read on its own, and a missing param leaves the default from
		// OOFOutputEXCEL untouched, so the order of these calls does not change the result.
		OOFOutputEXCEL config = new OOFOutputEXCEL();
		readPath(item, config);
	
		readExportMethod(item, config);
		
		readMergeCell(item, config);

		readMergeEmptyCell(item, config);

		readCoordinateErrorLimit(item, config);

		readPrintingMagnification(item, config);

		readSplitCellAtPageSize(item, config);

		readProcessGeneralFormat(item, config);
		
		readWidthRate(item, config);
		
		readHeightRate(item, config);

		readRightToLeft(item, config);
		
		readInsertBackgroundImage(item, config);
		
		readFitToPageWhenPrinting(item, config);
		
		readRemoveHyperlink(item, config);

		readImageDPI(item, config);

		readRepeatPageSectionWhenAllSectionInOneSheet(item, config);
		return config;
	}// end read

	/**
	 * 출력 방법
	 * 
	 * @param item
	 * @param config
	 */
	private static void readExportMethod(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("exportMethod", item);
		// Mapping text that does not name a method is left to ExcelExportMethod.fromString.
		if (value != null)
			config.setExportMethod(ExcelExportMethod.fromString(value));
	}

	/**
	 * 셀 병합 여부
	 * 
	 * @param item
	 * @param config
	 */
	private static void readMergeCell(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("mergeCell", item);
		// Only the exact, case-sensitive text "true" yields true. "TRUE", "1" or "yes" all set
		// false rather than keeping the default, and the same rule holds for every boolean option
		// below.
		if (value != null)
			config.setMergeCell("true".equals(value) ? true : false);
	}

	/**
	 * 빈 셀 병합 여부
	 * 
	 * @param item
	 * @param config
	 */
	private static void readMergeEmptyCell(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("mergeEmptyCell", item);
		if (value != null)
			config.setMergeEmptyCell("true".equals(value) ? true : false);
	}

	/**
	 * 좌표 오차 허용 범위
	 * 
	 * @param item
	 * @param config
	 */
	private static void readCoordinateErrorLimit(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("coordinateErrorLimit", item);
		// Integer.parseInt throws NumberFormatException for text such as "5px" or "1.5", and that
		// ends the whole read. No range is checked, so "-3" is stored as -3.
		if (value != null)
			config.setCoordinateErrorLimit(Integer.parseInt(value));
	}

	/**
	 * 인쇄 배율
	 * 
	 * @param item
	 * @param config
	 */
	private static void readPrintingMagnification(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("printingMagnification", item);
		if (value != null)
			config.setPrintingMagnification(Integer.parseInt(value));
	}

	/**
	 * 페이지 크기에서 셀 분할 여부
	 * 
	 * @param item
	 * @param config
	 */
	private static void readSplitCellAtPageSize(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("splitCellAtPageSize", item);
		if (value != null)
			config.setSplitCellAtPageSize("true".equals(value) ? true : false);
	}

	/**
	 * 일반 서식 처리 방법
	 * 
	 * @param item
	 * @param config
	 */
	private static void readProcessGeneralFormat(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("processGeneralFormat", item);
		if (value != null)
			config.setProcessGeneralFormat(ExcelProcessGeneralFormat.fromString(value));
	}

	/**
	 * 가로 크기 비율 설정
	 * 
	 * @param item
	 * @param config
	 */
	private static void readWidthRate(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("widthRate", item);
		// Parsed the same way as coordinateErrorLimit, so "120" sets 120 and "120%" throws.
		if (value != null)
			config.setWidthRate(Integer.parseInt(value));
	}

	/**
	 * 세로 크기 비율 설정
	 * 
	 * @param item
	 * @param config
	 */
	private static void readHeightRate(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("heightRate", item);
		if (value != null)
			config.setHeightRate(Integer.parseInt(value));
	}

	/**
	 * 우에서 좌로 작성하기
	 * 
	 * @param item
	 * @param config
	 */
	private static void readRightToLeft(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("rightToLeft", item);
		if (value != null)
			config.setRightToLeft("true".equals(value) ? true : false);
	}

	/**
	 * 배경 이미지 삽입 여부
	 * 
	 * @param item
	 * @param config
	 */
	private static void readInsertBackgroundImage(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("insertBackgroundImage", item);
		if (value != null)
			config.setInsertBackgroundImage("true".equals(value) ? true : false);
	}

	/**
	 * 인쇄 시 페이지에 맞추기
	 * 
	 * @param item
	 * @param config
	 */
	private static void readFitToPageWhenPrinting(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("fitToPageWhenPrinting", item);
		if (value != null)
			config.setFitToPageWhenPrinting("true".equals(value) ? true : false);
	}

	/**
	 * 하이퍼링크 제거
	 * 
	 * @param item
	 * @param config
	 */
	private static void readRemoveHyperlink(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("removeHyperlink", item);
		if (value != null)
			config.setRemoveHyperlink("true".equals(value) ? true : false);
	}

	/**
	 * 이미지 해상도
	 * 
	 * @param item
	 * @param config
	 */
	private static void readImageDPI(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("imageDPI", item);
		// Parsed like the other integer options, so a decimal DPI such as "96.0" throws.
		if (value != null)
			config.setImageDPI(Integer.parseInt(value));
	}

	/**
	 * 모든 섹션을 한 시트에 출력할 때 페이지 섹션 반복 여부
	 * 
	 * @param item
	 * @param config
	 */
	private static void readRepeatPageSectionWhenAllSectionInOneSheet(Element item, OOFOutputEXCEL config)
	{
		String value = getOptionValue("repeatPageSectionWhenAllSectionInOneSheet", item);
		if (value != null)
			config.setRepeatPageSectionWhenAllSectionInOneSheet("true".equals(value) ? true : false);
	}
}// end class
