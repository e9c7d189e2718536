/*
 * Holds the root setting of a JSON data source alongside the inherited namespace and encoding.
 * toString writes all three as a content element of type json with encoding and root params.
 */
package com.welnonor.clipreport.oof.connection.param;

public class OOFContentParamJSON extends OOFContentParam {
	private String root;
	
	/**
	 * Only this constructor supplies a fixed default root; the three-argument constructor takes
	 * the root from the caller.
	 */
	public OOFContentParamJSON() {
		root = "dataset.json.root";
	}
	
	public OOFContentParamJSON(String namespace, String encoding, String root) {
		setNameSpace(namespace);
		setEncoding(encoding);		
		setRoot(root);
	}
	
	@Override
	public OOFContentParamType getType() {
		return OOFContentParamType.JSON;
	}
	
	public String getRoot() {
		return root;
	}
	
	public void setRoot(String root){
		this.root = root;		
	}

	@Override
	public void toString(StringBuffer sb) {
		sb.append("<content content-type='json' ")
			.append("namespace='").append(getNameSpace()).append("'>");
		
		sb.append("<content-param name='encoding'>").append(getEncoding()).append("</content-param>");
		sb.append("<content-param name='root'>").append(root).append("</content-param>");
		sb.append("</content>");
	}
}
