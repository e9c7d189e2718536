/*
 * Builds one HWP paragraph as a group of records: a header, text, character shapes, line segments,
 * and a list of inline controls. Each addControl and addCharacterString variant appends marker
 * characters to the text record and, where needed, a matching control object to ctrlList, which
 * keeps markers and controls in the same order. write fills the header's text count, control mask
 * and char-shape count from the other records just before serializing. It writes the text record
 * and controls only when the paragraph has characters.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.Control;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlClickHere;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlCold;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoEllipse;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoLine;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoRectangle;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlHyperlink;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlPgnp;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlSecd;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaHeader;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaLineSeg;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaText;

import java.io.IOException;

public class Paragraph extends HWPObject {
	private RecordParaHeader ph;
	private RecordParaText pt;
	private RecordParaCharShape pcs;
	private RecordParaLineSeg pls;
	private ObjectList ctrlList;
	
	public Paragraph() {
		super();
		
		ph = new RecordParaHeader();
		pt = new RecordParaText();
		pcs = new RecordParaCharShape();
		pls = new RecordParaLineSeg();
		ctrlList = new ObjectList();
	}
	
	@Override
	public long write(Writer writer) throws IOException {
		// The end-of-paragraph character is appended before the counts are computed, so the
		// header's text count includes it.
		if (pt.getItemCountCharacter() > 0)
		{
			pt.addCharacterEndParagraph();
			setParaHeaderTextCountControlMaskCharShapeCount();
			long size = 0;
			size += ph.write(writer);
			size += pt.write(writer);
			size += pcs.write(writer);
			size += pls.write(writer);
			size += ctrlList.write(writer);
			return size;
		}
		else
		{
			// For an empty paragraph the text record and controls are not written. The text count
			// is raised by one for the implicit paragraph end and the control mask is zeroed, so
			// with 0 bytes of text a prior count of 0 becomes 1.
			setParaHeaderTextCountControlMaskCharShapeCount();
			getParaHeader().setTextCount(getParaHeader().getTextCount() + 1L);
			getParaHeader().setControlMask(0);
			long size = 0;
			size += ph.write(writer);
			size += pcs.write(writer);
			size += pls.write(writer);
			return size;
		}
	}
	protected void setParaHeaderTextCountControlMaskCharShapeCount() {
		// The byte size is halved to get a character count, so 12 bytes of text add 6. This value
		// is added to the count already in the header rather than replacing it.
		ph.setTextCount(getParaHeader().getTextCount() + getParaText().getSize() / 2);
		ph.setControlMask(getParaText().getControlMask());
		ph.setCharShapeCount(getParaCharShape().getItemCountPositedCharShapeID());
	}
	
	public void setLevel(int level) {
		ph.setLevel(level);
		// Child records and controls sit one level below the header.
		pt.setLevel(level + 1);
		pcs.setLevel(level + 1);
		pls.setLevel(level + 1);
		{
			// Only controls already in the list are re-levelled here, so controls added after
			// setLevel keep whatever level they were given.
			int count = ctrlList.getItemCount();
			for (int index = 0; index < count; index++) {
				Control control = (Control) ctrlList.getItem(index);
				control.setLevel(level + 1);
			}
		}
	}
	
	public ControlSecd addControlSecd() {
		// The marker character goes into the text first, so the order of markers in the text
		// matches the order of objects in ctrlList.
		pt.addCharacterSecd();
		ControlSecd controlSecd = new ControlSecd();
		ctrlList.addItem(controlSecd);
		return controlSecd;
	}
	public ControlCold addControlCold() {
		pt.addCharacterCold();
		ControlCold controlCold = new ControlCold();
		ctrlList.addItem(controlCold);
		return controlCold;
	}
	public ControlPgnp addControlPgnp() {
		pt.addCharacterPgnp();
		ControlPgnp controlPgnp = new ControlPgnp();
		ctrlList.addItem(controlPgnp);
		return controlPgnp;
	}
	public ControlTbl addControlTbl() {
		pt.addCharacterTbl();
		ControlTbl controlTbl = new ControlTbl();
		ctrlList.addItem(controlTbl);
		return controlTbl;
	}
	public ControlGsoLine addControlGsoLine() {
		pt.addCharacterGso();
		ControlGsoLine controlGsoLine = new ControlGsoLine();
		ctrlList.addItem(controlGsoLine);
		return controlGsoLine;
	}
	public ControlGsoRectangle addControlGsoRectangle() {
		pt.addCharacterGso();
		ControlGsoRectangle controlGsoRectangle = new ControlGsoRectangle();
		ctrlList.addItem(controlGsoRectangle);
		return controlGsoRectangle;
	}
	public ControlGsoEllipse addControlGsoEllipse() {
		pt.addCharacterGso();
		ControlGsoEllipse controlGsoEllipse = new ControlGsoEllipse();
		ctrlList.addItem(controlGsoEllipse);
		return controlGsoEllipse;
	}
	
	public void addCharacterString(final String str) {
		pt.addCharacterString(str);
	}
	public void addCharacterStringWithHyperLink(final String str, final String hyperLink, final long hyperLinkID) {
		// The string is wrapped between hyperlink start and end markers, and one ControlHyperlink
		// holding the link and its id is appended to match them.
		pt.addCharacterHyperlinkStart();
		pt.addCharacterString(str);
		pt.addCharacterHyperlinkEnd();
		{
			ControlHyperlink controlHyperlink = new ControlHyperlink();
			controlHyperlink.getCtrlHeaderHyperlink().setHyperLink(hyperLink);
			controlHyperlink.getCtrlHeaderHyperlink().setHyperLinkID(hyperLinkID);
			ctrlList.addItem(controlHyperlink);
		}
	}

	public void addCharacterStringWithClickHere(final String data, final long clickHereID) {
		// The same data string is used both as the visible text between the click-here markers and
		// as the control's data.
		pt.addCharacterClickHereStart();
		pt.addCharacterString(data);
		pt.addCharacterClickHereEnd();
		{
			ControlClickHere controlClickHere = new ControlClickHere();
			controlClickHere.getCtrlClickHere().setData(data);
			controlClickHere.getCtrlClickHere().setId(clickHereID);
			ctrlList.addItem(controlClickHere);
		}
	}
	
	public RecordParaHeader getParaHeader()
	{
		return ph;
	}
	public RecordParaText getParaText()
	{
		return pt;
	}
	public RecordParaCharShape getParaCharShape()
	{
		return pcs;
	}
	public RecordParaLineSeg getParaLineSeg()
	{
		return pls;
	}

	public ObjectList getControlList()
	{
		return ctrlList;
	}
}
