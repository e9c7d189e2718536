/*
 * Gathers the braille-relevant controls of one document page and serializes them after the page's
 * number tag and optional mission tag. The constructor flattens the control lists of every
 * subsection. It wraps text controls as LabelCell and tables or crosstabs as Table. buildBytes
 * emits the page number, then the mission, then each control in collection order.
 */
package com.welnonor.clipreport.export.braille.page;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.braille.BrailleControlObject;
import com.welnonor.clipreport.export.braille.labelcell.LabelCell;
import com.welnonor.clipreport.export.braille.table.Table;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Page {
	private PageNumber pg;
	private OrgMission om;
	private ArrayList<BrailleControlObject> controlList = new ArrayList<BrailleControlObject>();
	
	public Page(DocumentPage docPage, PageNumber pageNumberTag, OrgMission orgMissionTag) throws Exception{
		this.pg = pageNumberTag;
		List<DocumentControl> pageControlList = getPageControlList(docPage);
		
		if(orgMissionTag != null){
			this.om = orgMissionTag;
		} else {
			this.om = null;
		}
		
		// A control that is both a text control and a table is treated as text, since that check
		// comes first.
		for(DocumentControl control : pageControlList){
			if(control instanceof BrailleTextControlIF){
				try{
					this.controlList.add(new LabelCell(control));
				} catch (ClipServerException cse){
					// IGNORE_DATA means the control is skipped; any other server error stops the
					// page from being built.
					if(!cse.getError().equals(ClipServerResult.IGNORE_DATA)){
						throw cse;
					}
				}
			} else if(control instanceof DocumentTable || control instanceof DocumentCrosstab){
				try{
					this.controlList.add(new Table(control));
				} catch (ClipServerException cse){
					if(!cse.getError().equals(ClipServerResult.IGNORE_DATA)){
						throw cse;
					}
				}
			}
		}
	}

	
	public byte[] buildBytes() throws Exception{
		// A page with no usable controls yields null, so its number and mission tags are not
		// written either.
		if(this.controlList.size() == 0) return null;
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try{
			outputStream.write(buildContentBytes());
			return outputStream.toByteArray();
		} finally{
			outputStream.close();
		}
	}
	
	private List<DocumentControl> getPageControlList(DocumentPage docPage){
		List<DocumentControl> controlList = new ArrayList<DocumentControl>();
		
		for(DocumentSubSection subSection : docPage.getSubSectionList()){
			// A subsection may span several pages, and the controls from all of them are taken in
			// order.
			for(int i = 0; i < subSection.getPageCount(); i++){
				DocumentControlList documnetControlList = subSection.getControlList(i);
				
				for(int j = 0; j < documnetControlList.getControlCount(); j++){
					DocumentControl control = documnetControlList.getControl(j);

					// Only the kinds the constructor can wrap are kept; other controls are dropped
					// here.
					if(control instanceof BrailleTextControlIF || control instanceof DocumentTable ||
							control instanceof DocumentCrosstab)
					{
						controlList.add(control);
					}
				}
			}
		}
		
		return controlList;
	}
	
	private byte[] buildContentBytes() throws Exception{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		
		try{
			// The page number always comes first and must have been supplied to the constructor.
			outputStream.write(this.pg.buildByteArray());
			
			if(om != null){ 
				outputStream.write(this.om.buildByteArray());
			}

			for(BrailleControlObject obj : this.controlList){
				outputStream.write(obj.buildBytes());
			}

			return outputStream.toByteArray();
		} finally{
			outputStream.close();
		}
	}
}
