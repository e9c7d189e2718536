package com.welnonor.clipreport.base;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Resolves the references read from a form once all of it is read. The managers in scope are
 * set and released around the parts they own (global, report, control); the innermost manager
 * that includes the reference's type answers.
 */
public class RefObjectLinker {

	private RexRefObjectManager globalObjectManager;
	private final Deque<RexRefObjectManager> reportObjectManagers = new ArrayDeque<RexRefObjectManager>();
	private final Deque<RexRefObjectManager> controlObjectManagers = new ArrayDeque<RexRefObjectManager>();

	public void setGlobalObjectManager(RexRefObjectManager manager) {
		globalObjectManager = manager;
	}

	public void releaseGlobalObjectManager() {
		globalObjectManager = null;
	}

	public void setReportObjectManager(RexRefObjectManager manager) {
		reportObjectManagers.push(manager);
	}

	public void releaseReportObjectManager() {
		reportObjectManagers.poll();
	}

	public void setControlObjectManager(RexRefObjectManager manager) {
		controlObjectManagers.push(manager);
	}

	public void releaseControlObjectManager() {
		controlObjectManagers.poll();
	}

	/** The object the reference names, or null for no reference or an unknown one. */
	public RexRefObject getRefObject(RefInfomation info) {
		if (info == null || !info.isRefinformation()) {
			return null;
		}
		return getRefObject(info.id, info.index);
	}

	public RexRefObject getRefObject(int objectType, int index) {
		RexRefObjectManager control = controlObjectManagers.peek();
		if (control != null && control.getIncludedObjectType(objectType)) {
			return control.getRefObject(objectType, index);
		}
		RexRefObjectManager report = reportObjectManagers.peek();
		if (report != null && report.getIncludedObjectType(objectType)) {
			return report.getRefObject(objectType, index);
		}
		if (globalObjectManager != null && globalObjectManager.getIncludedObjectType(objectType)) {
			return globalObjectManager.getRefObject(objectType, index);
		}
		return null;
	}
}
