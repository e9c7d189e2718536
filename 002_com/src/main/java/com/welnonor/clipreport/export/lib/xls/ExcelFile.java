/*
 * Builds an XLS workbook from one globals substream and a list of worksheet substreams, and writes
 * it as the "Workbook" stream of a compound file. Each worksheet added through addWorkSheet gets a
 * matching bundle-sheet record in the globals. writeFile first fills in derived globals fields:
 * drawing-group counts, the tab id list and each sheet's stream offset. It then writes the globals
 * followed by each sheet in list order, keeping a running byte offset. The offsets rely on every
 * part's getSize matching the bytes its write later produces.
 */
package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.export.lib.WriterForCompoundFile;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFDGGBlock;
import com.welnonor.clipreport.export.lib.xls.odw.struct.OfficeArtIDCL;
import com.welnonor.clipreport.export.lib.xls.record.RecordBoundSheet8;
import com.welnonor.clipreport.export.lib.xls.record.RecordRRTabId;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupBundleSheet;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class ExcelFile {
 	private SubstreamsGlobals globals;
 	private Vector<SubstreamsWorksheet> workSheetList;
 	private ODrawUtil drawUtil; 
 	private String tempDirectoryPath;
 	
	public ExcelFile(String tempDirectoryPath) throws IOException {
		super();
		this.tempDirectoryPath = tempDirectoryPath;
		drawUtil = new ODrawUtil();
		globals = new SubstreamsGlobals(drawUtil, tempDirectoryPath);
		workSheetList = new Vector<SubstreamsWorksheet>();
	} 

	
	/**
	 * Returns false when opening or writing fails. IOExceptions are printed, and close failures are
	 * ignored.
	 */
	public boolean writeFile(OutputStream output) {
		// These must run before writing because they change globals records. setGlobalsBoundSheet8
		// comes last because it reads globals.getSize after the other two may have added or
		// removed records.
		setGlobalsMSODrawingGroupOfficeARTFDGGBlock(); 
		setGlobalsRRTabId();
		setGlobalsBoundSheet8();
		 
		WriterForCompoundFile writerForCompound = new WriterForCompoundFile(tempDirectoryPath);
		
		try {
		 	writerForCompound.openFile(output);
			writerForCompound.openStream("Workbook");
				writeExcelFile(writerForCompound);
				 
		 } catch (IOException e) {
			 e.printStackTrace();
			 return false;
		 }
		finally {
			// Closing is reached both after a successful write and after the IOException path has
			// chosen false.
			try { 
				writerForCompound.closeStream();
				writerForCompound.closeOutputStream();
			} catch (IOException e) {  }
		} 
		return true;
	} 
	private void writeExcelFile(WriterForCompoundFile writerForCompound) throws IOException { 
		long startFileIndex = 0;
		
		// Each substream starts where the previous one ended; for example, if the globals write
		// 1200 bytes, the first sheet starts at 1200, and if that sheet writes 800, the second
		// starts at 2000.
		globals.setStartFileIndex(startFileIndex); 
		startFileIndex += globals.write(writerForCompound);
		 

		int count = getWorkSheetCount(); 
		for(int index=0; index < count; index++) {   
			getWorkSheet(index).setStartFileIndex(startFileIndex); 
			startFileIndex += getWorkSheet(index).write(writerForCompound);
		}
	} 
	
	public int getWorkSheetCount() {
		return workSheetList.size();
	} 
	public SubstreamsWorksheet getWorkSheet(int index) {
		return workSheetList.get(index);
	}
	protected SubstreamsWorksheet addNewWorkSheet() {
		SubstreamsWorksheet newWorkSheet = new SubstreamsWorksheet(drawUtil);
		workSheetList.add(newWorkSheet);
		return newWorkSheet;		
	}

	public void deleteAllWorkSheet() {
		workSheetList.clear();
	}
	
	public SubstreamsWorksheet addWorkSheet(String name) {
		SubstreamsWorksheet ret = null; 
  		// A globals bundle sheet is created together with each worksheet, so position i in the
  		// globals bundle list and in workSheetList refer to the same sheet when sheets are added
  		// only here.
  		RecordGroupBundleSheet recordGroupBundleSheet = globals.addNewBundleSheet();
		RecordBoundSheet8 boundSheet8 = recordGroupBundleSheet.getBoundSheet8();
 		boundSheet8.setHsState((short)0);
 		boundSheet8.setDt((short)0);
  		boundSheet8.getStName().setString(name);
  		boundSheet8.getStName().setHighByte(true);

  		ret = addNewWorkSheet();
  		
  		// Only the first sheet added is made active automatically; later additions leave the
  		// selection as it is.
  		if(getWorkSheetCount() == 1) {
  			setActiveWorkSheet(0);
  		}
 		return ret;
	} 

	public void setActiveWorkSheet(int workSheetIndex) {
		int count = getWorkSheetCount();
		for(int index=0; index < count; index++) {
			boolean actived = false;
			// Only the sheet at the given index becomes selected and paged, and every other sheet
			// is cleared; an index outside the list clears all sheets.
			if(index == workSheetIndex) {
				actived = true;
			}
			getWorkSheet(index).getWindow().getWindow2().setSelected(actived);
			getWorkSheet(index).getWindow().getWindow2().setPaged(actived);
		}
	}
	protected void setGlobalsRRTabId() {
		RecordRRTabId rrTabId = globals.getRRTabId();
		
 		// The list is rebuilt from scratch on each call, so repeated writes do not pile up
 		// duplicate ids.
 		rrTabId.deleteAllItemRGTableID();

 		int count = getWorkSheetCount();
		// Ids 1 to count are written only for 1 to 4112 sheets; with zero sheets or more than
		// 4112, the RRTabId record is removed from the globals instead.
		if(count > 0 && count <= 4112) {
	 	 	for(int i=0; i < count; i++) { 
				int iNum = i + 1;
		 		rrTabId.addItemRGTableID(iNum);
			}
		}
		else {
			globals.deleteRRTabId();
		}
	}

	protected void setGlobalsBoundSheet8() {
		// The first sheet's stream position equals the globals size, and each later one adds the
		// previous sheet's size; for example, globals of 1000 and a first sheet of 500 put the
		// second sheet at 1500. A missing bundle sheet is skipped, but the offset still advances.
		long lbPlyPos = globals.getSize();
		int count = getWorkSheetCount();
		
 	 	for(int i=0; i < count; i++) { 
 	 		RecordGroupBundleSheet recordGroupBundleSheet = globals.getBundleSheet(i);
 	 		if(recordGroupBundleSheet != null) {
 	 			recordGroupBundleSheet.getBoundSheet8().setLbPlyPos(lbPlyPos);
	 		} 
 	 		lbPlyPos += getWorkSheet(i).getSize();
		}
	}
	
	
	public void setGlobalsMSODrawingGroupOfficeARTFDGGBlock() {
		int wsCount = getWorkSheetCount();
		// With no images or no sheets, the drawing group block is left untouched.
		if(globals.getImageCount() <= 0 || wsCount <= 0) {
			return;
		}
		OfficeArtIDCL officeArtIDCL;
  		OfficeArtFDGGBlock officeArtFDGGBlock = globals.getOfficeArtFDGGBlock();   
 		// The maximum shape id comes from the last sheet only; for example, a maximum id of 3073
 		// gives 3074.
 		officeArtFDGGBlock.getHead().setSPDIMax(getWorkSheet(wsCount-1).getSPMaxID() + 1);

 		long cspSaved = 0;
 		long cdgSaved = 0;
 		SubstreamsWorksheet workSheet;
 		
 		for(int wsIndex=0; wsIndex < wsCount; wsIndex++) {
 			workSheet = getWorkSheet(wsIndex);
 			// Only sheets with more than one shape are counted. Each adds its shape count to
 			// cspSaved, one to cdgSaved, and one cluster entry whose span is max minus min plus
 			// one; for example, ids 1025 to 1027 give 3.
 			if(workSheet.getSPCount() > 1) {
 				cspSaved += workSheet.getSPCount();
 				cdgSaved++;
 				officeArtIDCL = officeArtFDGGBlock.addNewItemRGIDCL();
 				officeArtIDCL.setDGID(workSheet.getDGID());
 				officeArtIDCL.setCSPIDCur(workSheet.getSPMaxID() - workSheet.getSPMinID() + 1);	 
 			}
 		} 
 		// The cluster count is one more than the number of entries added in the loop.
 		officeArtFDGGBlock.getHead().setCIDCL(cdgSaved + 1);
 		officeArtFDGGBlock.getHead().setCSPSaved(cspSaved);
 		officeArtFDGGBlock.getHead().setCDGSaved(cdgSaved);
	} 

	public SubstreamsGlobals getGlobals() {
		return globals;
	}
	public Vector<SubstreamsWorksheet> getWorkSheetList() {
		return workSheetList;
	} 
}
