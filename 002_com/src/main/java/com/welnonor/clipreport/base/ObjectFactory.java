package com.welnonor.clipreport.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates form objects by type id: asks each package's factory in turn.
 */
public final class ObjectFactory {
	// The factories are named, not imported, so this foundation class does not depend on every
	// package of the model; a factory class that is absent is skipped.
	private static final String[] FACTORIES = {
		"com.welnonor.clipreport.base.globe.GlobeObjectFactory",
		"com.welnonor.clipreport.base.reports.ReportObjectFactory",
		"com.welnonor.clipreport.base.page.PageObjectFactory",
		"com.welnonor.clipreport.base.sections.SectionObjectFactory",
		"com.welnonor.clipreport.base.controls.ControlObjectFactory",
		"com.welnonor.clipreport.base.controls.crosstabs.CrosstabObjectFactory",
		"com.welnonor.clipreport.base.groups.GroupObjectFactory",
		"com.welnonor.clipreport.base.functions.FunctionObjectFactory",
		"com.welnonor.clipreport.base.datas.fields.FieldObjectFactory",
		"com.welnonor.clipreport.base.datas.conections.ConnectionObjectFactory",
		"com.welnonor.clipreport.base.datas.DataObjectFactory",
	};
	private static final List<IObjectFactory> list = new ArrayList<IObjectFactory>();
	static {
		for (String name : FACTORIES) {
			try {
				list.add((IObjectFactory) Class.forName(name).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				// not in this build
			}
		}
	}

	private ObjectFactory() {
	}

	/** The object the first factory that knows the id creates, or null if none does. */
	public static RexObject create(int objectID) {
		for (IObjectFactory factory : list) {
			RexObject obj = factory.create(objectID);
			if (obj != null) {
				return obj;
			}
		}
		return null;
	}
}
