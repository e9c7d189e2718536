package com.welnonor.clipreport.export.engine.eform.epp;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.eform.EngineForEForm;

public class EPPForm{
	private StyleManager styleManager;
	private StylePage sp;
	private StringBuffer sb = new StringBuffer();
	private EPPBody body;
	
	public EPPForm(StyleManager styleManager, EngineForEForm engine, EPPGlobal global){
		this.body = new EPPBody(styleManager, engine, global);
		this.styleManager = styleManager;
	}
	
	public EPPBody getBody(){
		return body;
	}

	public String makeTag(){
		addFormStartNode();
		addDefaultBackground();
		addDefaultHeader();
		addBody();
		addDefaultFooter();
		addFormEndNode();
		return sb.toString();
	}

	private void addFormStartNode(){
		sb.append("<form ")
		.append("change-controls-value-by-condition=\"\" ")
		.append("page-orientation=\"").append(pageOrientation()).append("\" ")
		.append("size=\"").append(pageSize()).append("\" ")
		.append("margin=\"").append(pageMargin()).append("\" ")
		.append("required-mode=\"LastCheck\"")
		.append(">");
	}
	
	private String pageOrientation(){
		if(sp.getOrientation() == PaperOrientation.Potrait)
			return "Portrait";
		else
			return "Landscape";
	}
	
	private StringBuffer pageSize(){
		StringBuffer sb = new StringBuffer();
		sb.append("{")
		  .append("width=").append(sp.getWidth())
		  .append(",height=").append(sp.getHeight())
		  .append("}");
		return sb;
	}
	
	private StringBuffer pageMargin(){
		StringBuffer sb = new StringBuffer();
		sb.append("{")
		  .append("left=").append(sp.getLeftMargin())
		  .append(",top=").append(sp.getTopMargin())
		  .append(",right=").append(sp.getRightMargin())
		  .append(",bottom=").append(sp.getBottomMargin())
		  .append("}");
		return sb;
	}
	
	private void addDefaultBackground(){
		sb.append("<background ")
		  .append("background-color=\"{a=255,r=255,g=255,b=255}\" ")
		  .append("background-color-visible=\"True\" ")
		  .append("/>");
	}
	
	private void addDefaultHeader(){
		sb.append("<header ")
		  .append("height=\"50\" ")
		  .append("background-color=\"{a=255,r=255,g=255,b=255}\" ")
		  .append("background-color-visible=\"False\" ")
		  .append("/>");
	}
	
	private void addBody(){
		body.addTag(sb);
	}
	
	private void addDefaultFooter(){
		sb.append("<footer ")
		  .append("height=\"50\" ")
		  .append("background-color=\"{a=255,r=255,g=255,b=255}\" ")
		  .append("background-color-visible=\"False\" ")
		  .append("/>");
	}
	
	private void addFormEndNode(){
		sb.append("</form>");
	}

	public void setPageInfo(DocumentPage page){
		this.sp = this.styleManager.forPage().getStyle(page.getPageStyleKey());
	}
}
