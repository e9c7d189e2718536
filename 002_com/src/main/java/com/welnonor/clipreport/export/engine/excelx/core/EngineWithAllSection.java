package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.export.engine.excelx.core.cellarranger.CellArrangerForAllSection;
import com.welnonor.clipreport.export.engine.excelx.core.cellsetter.CellSetterForAllSection;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.OutputStream;

/**
 * Same flow as AllPageInOneSheet but with section-based passes. The parent is told not to create
 * its passes, and this class installs its own.
 */
public class EngineWithAllSection extends EngineWithAllPage {
	/**
	 * AllSectionInOneSheet 생성자. 섹션 단위의 셀 배치 / 셀 설정 Pass를 사용한다.
	 * @param config
	 * @param os
	 * @param option
	 */
	public EngineWithAllSection(EngineConfig config, OutputStream os, ExcelXOption option) {
		super(config, os, option, false);
		setFirstPass(new CellArrangerForAllSection(this, option));			// 첫번째 Pass : 셀 배치
		setSecondPass(new CellSetterForAllSection(this, option));	// 두번째 Pass : 셀 설정
	}	
}
