package com.welnonor.clipreport.export.hwpx.contents;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of the document in output order; section i is written as Contents/section{i}.xml.
 */
public class SectionList {
	private List<Section> sections = new ArrayList<Section>();

	public void addSection(Section section) {
		sections.add(section);
	}

	public int getSectionListSize() {
		return sections.size();
	}

	public Section getSection(int index) {
		return sections.get(index);
	}
}
