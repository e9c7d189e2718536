/*
 * Uses the all-pages sheet flow but swaps in section-based arranger and setter passes.
 */
package com.welnonor.clipreport.export.engine.excel.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.export.engine.excel.core.cellarranger.CellArrangerForAllSection;
import com.welnonor.clipreport.export.engine.excel.core.cellsetter.CellSetterForAllSection;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.io.OutputStream;

public class EngineWithAllSection extends EngineWithAllPage {
    public EngineWithAllSection(EngineConfig config, OutputStream os, ExcelOption option) {
        // Passing false stops the parent from installing its own passes; the two set below take
        // their place.
        super(config, os, option,false);

        setFirstPass(new CellArrangerForAllSection(this,option));
        setSecondPass(new CellSetterForAllSection(this,option));
    }
}
