package com.welnonor.clipreport.export.lib.officex.common.object.relationshlip;

/**
 * One relationship of a part: id, type, target and, for external targets, the target mode.
 */
public class Relationship {

	private String id;
	private String type;
	private String target;
	private String targetMode;

	public Relationship(String id, String type, String target) {
		this(id, type, target, null);
	}

	public Relationship(String id, String type, String target, String targetMode) {
		this.id = id;
		this.type = type;
		this.target = target;
		this.targetMode = targetMode;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTarget() {
		return target;
	}

	public String getTargetMode() {
		return targetMode;
	}
}
