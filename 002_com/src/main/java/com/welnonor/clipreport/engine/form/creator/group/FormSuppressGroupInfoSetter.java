/*
 * Copies the group suppression settings from the grouping summary onto the form's suppress info:
 * the method, the first number, whether suppressed groups are gathered into an extra group, and
 * that group's name.
 */
package com.welnonor.clipreport.engine.form.creator.group;

import com.welnonor.clipreport.base.groups.GroupingSummary;
import com.welnonor.clipreport.engine.form.group.FormSuppressGroupInfo;

public class FormSuppressGroupInfoSetter {

	public static void set(FormSuppressGroupInfo suppressInfo, GroupingSummary groupingSummary) {
		suppressInfo.setMethod(groupingSummary.getSuppressGroupMethod());
		suppressInfo.setNumber1(groupingSummary.getSuppressGroupNumber1());
		suppressInfo.setAddGroupForSuppressed(groupingSummary.getSuppressGroupIncludedOthers());
		suppressInfo.setGroupNameForSuppressed(groupingSummary.getSuppressGroupOthersName());
	}

}
