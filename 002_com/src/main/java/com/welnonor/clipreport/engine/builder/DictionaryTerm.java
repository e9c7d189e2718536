package com.welnonor.clipreport.engine.builder;

/**
 * One term of the dictionary file: its ID and its full, short and alias texts.
 */
public class DictionaryTerm {
	private String id;
	private String baseName;
	private String fullName;
	private String shortName;
	private String aliasName;

	public DictionaryTerm(String id, String baseName, String fullName, String shortName, String aliasName) {
		this.id = id;
		this.baseName = baseName;
		this.fullName = fullName;
		this.shortName = shortName;
		this.aliasName = aliasName;
	}

	public String getFullName() {
		return fullName;
	}

	public String getShortName() {
		return shortName;
	}

	public String getAliasName() {
		return aliasName;
	}
}
