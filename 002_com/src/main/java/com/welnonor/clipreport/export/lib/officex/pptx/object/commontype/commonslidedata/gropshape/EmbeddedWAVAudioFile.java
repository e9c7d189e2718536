package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

/**
 * An embedded WAV sound (r:embed, name, builtIn). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class EmbeddedWAVAudioFile {
	private String embed = null;
	private String name = null;
	private String builtIn = null;

	public String getEmbed() {
		return embed;
	}

	public void setEmbed(String embed) {
		this.embed = embed;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBuiltIn() {
		return builtIn;
	}

	public void setBuiltIn(String builtIn) {
		this.builtIn = builtIn;
	}
}
