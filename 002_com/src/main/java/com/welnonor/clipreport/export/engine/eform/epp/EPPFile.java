package com.welnonor.clipreport.export.engine.eform.epp;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.eform.EngineForEForm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class EPPFile{
	private EPPForm form;
	private EPPGlobal global = new EPPGlobal();
	
	public EPPFile(StyleManager styleManager, EngineForEForm engine){
		form = new EPPForm(styleManager, engine, global);
	}
	
	public void write(String filePath){
		try(OutputStream outputStream = createOutputStream(filePath)){
			write(outputStream);
		}catch (IOException e){
			e.printStackTrace();
		}
	}
	
	public void write(OutputStream outputStream){
		writeString(outputStream, xmlStartTag());
		writeString(outputStream, documentStartNode());
		writeString(outputStream, global.tags());
		writeString(outputStream, form.makeTag());
		writeString(outputStream, documentEndNode());
	}
	
	private OutputStream createOutputStream(String filePath) throws IOException{
		return new FileOutputStream(new File(filePath));
	}
	
	private void writeString(OutputStream outputStream, String str){
		try{
			outputStream.write(str.getBytes("UTF-8"));
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		};
	}
	
	private String xmlStartTag(){
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	}
	
	private String documentStartNode(){
		StringBuffer sb = new StringBuffer();
		sb.append("<document ")
		  .append("id=\"").append(UUID.randomUUID()).append("\" ")
		  .append("name=\"새 서식1\" ")
		  .append("version=\"1\" ")
		  .append("designer-version=\"1\" ")
		  .append("designer-build-version=\"x.x.x.x\" ")
		  .append("tag=\"\" ")
		  .append("document-state=\"None\" ")
		  .append("first-initialize-date=\"\">");
		
		return sb.toString();
	}
	
	private String documentEndNode(){
		return "</document>";
	}
	
	public EPPForm getForm(){
		return this.form;
	}
}
