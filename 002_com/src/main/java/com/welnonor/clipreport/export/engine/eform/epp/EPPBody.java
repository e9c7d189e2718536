package com.welnonor.clipreport.export.engine.eform.epp;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.eform.EngineForEForm;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;
import com.welnonor.clipreport.export.engine.eform.epp.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ShapeAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.CameraAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.CheckGroupAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.MultilineTextEditAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.RadioGroupAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.SignAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.image.ImageAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.table.TableAdder;

public class EPPBody{
	private ShapeAdder shapeAdder;
	private LabelAdder labelAdder;
	private ImageAdder imageAdder;
	private TableAdder tableAdder;
	private CrosstabAdder crosstabAdder;
	private SignAdder signAdder;
	private CameraAdder cameraAdder;
	private MultilineTextEditAdder textEditorAdder;
	private CheckGroupAdder checkGroupAdder;
	private RadioGroupAdder radioGroupAdder;
	
	private int pageIndex;
	private ControlID controlID;
	private StringBuffer sbForBody = new StringBuffer();
	private EPPPage currentPage;
	private StyleManager styleManager;
	
	public EPPBody(StyleManager styleManager, EngineForEForm engine, EPPGlobal global){
		controlID = new ControlID();
		this.shapeAdder = new ShapeAdder(controlID, styleManager, sbForBody);
		this.labelAdder = new LabelAdder(controlID, styleManager, sbForBody, engine);
		this.imageAdder = new ImageAdder(controlID, styleManager, sbForBody);
		this.tableAdder = new TableAdder(controlID, styleManager, sbForBody, labelAdder, imageAdder);
		this.crosstabAdder = new CrosstabAdder(controlID, styleManager, sbForBody, labelAdder, imageAdder);
		this.signAdder = new SignAdder(sbForBody, global);
		this.cameraAdder = new CameraAdder(sbForBody, global);
		this.textEditorAdder = new MultilineTextEditAdder(sbForBody, global);
		this.checkGroupAdder = new CheckGroupAdder(sbForBody, global);
		this.radioGroupAdder = new RadioGroupAdder(sbForBody, global);
		this.styleManager = styleManager;
	}
	
	public void addTag(StringBuffer sb){
		addBodyStartNode(sb);
		sb.append(sbForBody);
		addEndStartNode(sb);
	}
	
	private void addBodyStartNode(StringBuffer sb){
		sb.append("<body>");
	}
	
	private void addEndStartNode(StringBuffer sb){
		sb.append("</body>");
	}

	public EPPPage addNewPage(){
		// Create Page
		currentPage = new EPPPage(++pageIndex, styleManager, sbForBody,
				shapeAdder, labelAdder, imageAdder, tableAdder, crosstabAdder, signAdder, cameraAdder, textEditorAdder, checkGroupAdder, radioGroupAdder);
		
		// Start Page
		currentPage.startPageNode();
		
		// Return
		return currentPage;
	}
	
	public void storePage(){
		// End Page
		currentPage.endPageNode();
	}
}
