package com.welnonor.clipreport.export.engine.eform.epp;

import java.util.ArrayList;

public class EPPGlobal{
	private StringBuffer sb = new StringBuffer();
	private ArrayList<String> dataFieldList = new ArrayList<String>();
	
	public String tags(){
		startGlobal();
		addFields();
		addConnection();
		endGlobal();
		
		return sb.toString();		
	}
	
	public void addDataField(String field){
		dataFieldList.add(field);
	}

	private void startGlobal(){
		sb.append("<global>");
	}
	
	private void addFields(){
		sb.append("<fields>");
		addDataFields();
		sb.append("<field-set field-type=\"parameter\" />")
		  .append("<field-set field-type=\"transform\" />")
		  .append("<field-set field-type=\"system\" />")
		  .append("</fields>");
	}
	
	private void addDataFields(){
		if(dataFieldList.size() != 0){
			sb.append("<field-set field-type=\"data\">");
			for(String df : dataFieldList){
				sb.append("<field xpath=\"\" name=\"").append(df).append("\" description=\"\" value=\"\" />");
			}
			sb.append("</field-set>");
		}else{
			sb.append("<field-set field-type=\"data\" />");
		}
	}
	
	private void addConnection(){
		sb.append("<connection name=\"noname\" connection-type=\"xml\">")
		.append("<connection-prop prop-type=\"data-schema-url\" value=\"\" data-post-key=\"\" />")
		.append("<connection-prop prop-type=\"setdata-service-url\" value=\"\" data-post-key=\"\" />")
		.append("<connection-prop prop-type=\"getdata-service-url\" value=\"\" data-post-key=\"\" />")
		.append("<connection-prop prop-type=\"tempsetdata-service-url\" value=\"\" data-post-key=\"\" />")
		.append("<connection-prop prop-type=\"tempgetdata-service-url\" value=\"\" data-post-key=\"\" />")
		.append("</connection>");
	}
	
	private void endGlobal(){
		sb.append("</global>");
	}

}
