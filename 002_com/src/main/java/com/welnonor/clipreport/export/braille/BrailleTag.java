/*
 * Registry of the two-letter braille tag codes. Each constant maps a code to the class that
 * implements it, a group type and a boolean flag. getObject creates the tag's class by reflection
 * and gives it its code. getTag resolves a code, given as a string or as the first two bytes of a
 * serialized tag, back to its constant. values(type) filters the constants by group in declaration
 * order.
 */
package com.welnonor.clipreport.export.braille;

import com.welnonor.clipreport.export.braille.common.BrailleCommand;
import com.welnonor.clipreport.export.braille.labelcell.CellAttribute;
import com.welnonor.clipreport.export.braille.labelcell.LabelHeader;
import com.welnonor.clipreport.export.braille.page.OrgMission;
import com.welnonor.clipreport.export.braille.page.PageNumber;
import com.welnonor.clipreport.export.braille.page.PageTitle;
import com.welnonor.clipreport.export.braille.table.TableAttribute;
import com.welnonor.clipreport.export.braille.table.TableBottomCaption;
import com.welnonor.clipreport.export.braille.table.TableHeader;
import com.welnonor.clipreport.export.braille.table.TableTitle;
import com.welnonor.clipreport.export.braille.table.TableTopCaption;
import com.welnonor.clipreport.export.braille.text.TextName;
import com.welnonor.clipreport.export.braille.text.TextParagraph;
import com.welnonor.clipreport.export.braille.text.TextTail;
import com.welnonor.org.apache.log4j.Logger;

import java.util.ArrayList;

public enum BrailleTag {
	// page tag
	PAGE_NUMBER("PG", false,  PageNumber.class, BrailleTagType.PAGE)
	, PAGE_TITLE("PT", true, PageTitle.class, BrailleTagType.PAGE)
	, PAGE_ORG_MISSION("OM", true, OrgMission.class, BrailleTagType.PAGE)

	// text tag
	, TEXT_NAME("LN", true, TextName.class, BrailleTagType.TEXT)
	, TEXT_PARAGRAPH("LP", false, TextParagraph.class, BrailleTagType.TEXT)
	, TEXT_TAIL("LT", true, TextTail.class, BrailleTagType.TEXT)

	// table tag
	, TABLE_HEADER("TH", false, TableHeader.class, BrailleTagType.TABLE)
	, TABLE_TITLE("TT", true, TableTitle.class, BrailleTagType.TABLE)
	, TABLE_TOP_CAPTION("TM", true, TableTopCaption.class, BrailleTagType.TABLE)
	, TABLE_BOTTOM_CAPTION("TN", true, TableBottomCaption.class, BrailleTagType.TABLE)
	, TABLE_ATTRIBUTE("TB", false, TableAttribute.class, BrailleTagType.TABLE)

	// label cell tag
	, CELL_ATTRIBUTE("TC", false, CellAttribute.class, BrailleTagType.LABEL_CELL)
	, LABEL_HEADER("LH", false, LabelHeader.class, BrailleTagType.LABEL_CELL)

	// common tag
	, BRAILLE_CMD("BC", true, BrailleCommand.class, BrailleTagType.COMMON)
	;

	private static Logger logger = Logger.getLogger(BrailleTag.class.getName());

	private String tagStr;
	private BrailleTagType tagType;
	private boolean isOption;
	/**
	 * The class needs an accessible no-argument constructor, because getObject creates instances
	 * reflectively.
	 */
	private Class<? extends BrailleTagObject> tag;

	private BrailleTag(String tagStr, boolean isOption, Class<? extends BrailleTagObject> tag, BrailleTagType tagType) {
		this.tagStr = tagStr;
		this.tagType = tagType;
		this.isOption = isOption;
		this.tag = tag;
	}

	public BrailleTagObject getObject(){
		try {
			// Any failure in reflective creation, including an exception thrown by the
			// constructor, is logged and returned as null rather than thrown.
			BrailleTagObject obj = tag.newInstance();
			// Each new instance receives this constant's two-letter code.
			obj.setTagString(this.tagStr);
			return obj;
		} catch (Exception e) {
			logger.error("class creation error : ", e);
			return null;
		}
	}

	public String getTagStr() {
		return tagStr;
	}

	public static BrailleTag getTag(byte[] bytes){
		// Needs at least two bytes. These are decoded with the platform default charset, as
		// buildTagData encodes them, so the bytes 'T','H' resolve to TABLE_HEADER.
		byte[] tagByte = new byte[]{bytes[0], bytes[1]};
		String tagStr = new String(tagByte);
		return getTag(tagStr);
	}

	public static BrailleTag getTag(String tagStr){
		for(BrailleTag tag : BrailleTag.values()){
			// Matching ignores case, so "th" also finds TABLE_HEADER. An unknown code falls
			// through to null.
			if(tag.tagStr.equalsIgnoreCase(tagStr)){
				return tag;
			}
		}
		return null;
	}

	/**
	 * Keeps declaration order: for TABLE the result is TH, TT, TM, TN, TB. A group with no tags
	 * gives an empty array.
	 */
	public static BrailleTag[] values(BrailleTagType type) {
		ArrayList<BrailleTag> tagList = new ArrayList<BrailleTag>();

		for(BrailleTag tag : BrailleTag.values()) {
			if(tag.tagType == type) {
				tagList.add(tag);
			}
		}

		BrailleTag[] result = new BrailleTag[tagList.size()];

		tagList.toArray(result);

		return result;
	}

	/**
	 * Returns the flag given to the constant. It is true for PT, OM, LN, LT, TT, TM, TN and BC.
	 */
	public boolean isOption() {
		return isOption;
	}
}
