/*
 * Splits a report control at a vertical position into the part kept above and a new control
 * holding the rest. Subsections wholly above the position stay, those starting below it move, and
 * the one that crosses it is divided by SubSectionSplitControls.splitSubSection. The lower part
 * returned by that call goes to the new control. Both rects are then resized, and the subsections
 * in the new control are stacked again from top 0.
 */
package com.welnonor.clipreport.engine.builder.manager.split;

import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.engine.builder.manager.SubSectionSplitControls;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

import java.util.ArrayList;

public class ReportControlSpliter {
	static public DocumentReportControl split(DocumentReportControl reportControl, boolean Split, int splitHeight, TextBuilder textBuilder) {
		int splitPositionY = splitHeight - reportControl.getRect().getTop();
		DocumentReportControl newReportControl = new DocumentReportControl();
		copyProperties(reportControl, newReportControl);
	    newReportControl.getRect().setRect(reportControl.getRect());
		
		int height = 0;
		int splitIndex = 0;
		int oldReportControlHeight = 0;
		int newReportConrolHeight = 0;
		int count = reportControl.getSubSectionCount();
		for (int i = 0; i < count; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);

			int subSectionHeight = subSection.getHeight();
			// Take heights 100, 100, 100 and position 150. The first subsection is kept, the
			// second is split 50 into itself, and the third starts at 200 and moves. A subsection
			// ending exactly at the position is also split.
			if (height + subSectionHeight < splitPositionY)  // 나누어질 위치 이전의 subsection
			{
				oldReportControlHeight += subSectionHeight;
				splitIndex = i + 1;
			}
			else if (height > splitPositionY) // 나누어질 위치 이후의 subsection
			{
				newReportControl.addSubSection(subSection);
				newReportConrolHeight += subSectionHeight;
			} else // 나누어질 subsection
			{
				// Every subsection after this one is removed from the original below. Subsections
				// wholly above the split also advance splitIndex, so they are always kept.
				splitIndex = i + 1;
				int subSectionSplit = splitPositionY - height;
				ArrayList<DocumentInstance> instanceList = new ArrayList<DocumentInstance>();
				DocumentReportControlSubSection newSubSection = SubSectionSplitControls.splitSubSection(subSection, Split, subSectionSplit,
						textBuilder, instanceList);
				
				newReportControl.addSubSection(newSubSection); 
				// The height is read after the split call, so it reflects any shrinking done by
				// that call.
				oldReportControlHeight += subSection.getHeight();
				newReportConrolHeight += newSubSection.getHeight();
				
			}
			height += subSectionHeight;
		}

		for (int i = count - 1; i >= splitIndex; i--) {
			reportControl.getSubSectionList().remove(i);
		}
		// The new part's bottom matches the original's old bottom: top 0, height 300 and a new
		// part of 150 give a new top of 150.
		int newTop = reportControl.getRect().getTop() + reportControl.getRect().getHeight() -newReportConrolHeight; 
		reportControl.getRect().setHeight(oldReportControlHeight);
		newReportControl.getRect().setTop(newTop);
		newReportControl.getRect().setHeight(newReportConrolHeight);
		
		// 재분배
		int top = 0;
		// Area tops are rewritten in order from 0, so that they are relative to the new control.
		int count2 = newReportControl.getSubSectionCount();
		for (int i = 0; i < count2; i++) {
			DocumentReportControlSubSection subSection = newReportControl.getSubSection(i);
			int hh = subSection.getHeight();
			subSection.getArea().setTop(top);
			subSection.getArea().setHeight(hh);
			top += hh;
		}
		return newReportControl;

	}
	
	static protected void copyProperties(DocumentReportControl src,
			DocumentReportControl dest) {
		dest.setVisibleOptionStyleKey(src.getVisibleOptionStyleKey());		
		dest.setGrowMethod(src.getGrowMethod());

	}
}
