/*
 * Keeps one CrossControlBuilder per report form and routes the engine's lifecycle events to them.
 * Builders are created on first use by getBuilder. Report and subreport start and end calls go to
 * that report's own builder. Page events and the adjust step are sent to every builder. addSection
 * goes to the first builder whose section index contains the section's form sub-section.
 */
package com.welnonor.clipreport.engine.builder.cross;

import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;
import com.welnonor.clipreport.engine.form.FormReport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrossControlManager {

	/**
	 * Looking up the same report again returns the same builder, so that builder's one-time setup
	 * carries over across repeated starts.
	 */
	private Map<FormReport, CrossControlBuilder> cbMap;

	public CrossControlManager() {
		cbMap = new HashMap<FormReport, CrossControlBuilder>();
	}

	public void startReport(FormReport formReport) {
		CrossControlBuilder cb = getBuilder(formReport);
		cb.startReport(formReport);
	}

	/**
	 * Unlike startReport, this opens a page on the builder straight away, without waiting for the
	 * manager-wide newPage.
	 */
	public void startSubReport(FormReport formReport) {
		CrossControlBuilder cb = getBuilder(formReport);
		cb.startReport(formReport);
		cb.newPage();

	}

	/**
	 * Only this report's builder ends its page. The other builders are left as they are.
	 */
	public void endSubReport(FormReport formReport) {
		CrossControlBuilder cb = getBuilder(formReport);
		cb.endPage();
		cb.endReport();
	}

	/**
	 * Creates the builder on a miss, so this method never returns null.
	 */
	private CrossControlBuilder getBuilder(FormReport formReport) {

		CrossControlBuilder builder = null;
		if (cbMap.containsKey(formReport)) {
			builder = cbMap.get(formReport);
		} else {
			builder = new CrossControlBuilder();
			cbMap.put(formReport, builder);
		}
		return builder;
	}

	public void endReport(FormReport formReport) {
		CrossControlBuilder cb = getBuilder(formReport);
		cb.endReport();
	}

	public void addSection(CrossControlTemporaryStorage crossControlTemporaryStorage) {

		CrossControlBuilder builder = findBuilder(crossControlTemporaryStorage);
		if (builder != null) {
			builder.addSection(crossControlTemporaryStorage);
		}
	}

	/**
	 * HashMap order is unspecified, so "first" means the first match found. The result is null
	 * when no builder indexes the sub-section, and addSection then drops the storage.
	 */
	private CrossControlBuilder findBuilder(CrossControlTemporaryStorage crossControlTemporaryStorage) {
		Iterator iterator = cbMap.values().iterator();
		CrossControlBuilder builder;
		while (iterator.hasNext()) {
			builder = (CrossControlBuilder) iterator.next();
			if (builder.findSubSection(crossControlTemporaryStorage.getFormSubSection())) {
				return builder;
			}
		}
		return null;
	}

	/**
	 * The call goes to every builder. For reports without cross controls it does nothing, because
	 * their context is null.
	 */
	public void newPage() {
		Iterator<CrossControlBuilder> iterator = cbMap.values().iterator();
		while (iterator.hasNext()) {
			CrossControlBuilder builder = iterator.next();
			builder.newPage();
		}
	}

	public void endPage() {
		Iterator<CrossControlBuilder> iterator = cbMap.values().iterator();
		while (iterator.hasNext()) {
			CrossControlBuilder builder = iterator.next();
			builder.endPage();
		}
	}

	/**
	 * The adjust step is likewise sent to every builder, and builders without cross controls skip
	 * it.
	 */
	public void adjustCrossControl() {
		Iterator<CrossControlBuilder> iterator = cbMap.values().iterator();
		while (iterator.hasNext()) {
			CrossControlBuilder builder = iterator.next();
			builder.adjustCrossControl();
		}
	}

}
