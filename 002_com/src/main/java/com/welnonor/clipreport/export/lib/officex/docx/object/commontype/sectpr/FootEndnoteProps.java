/*
 * Groups the number format, numbering restart, start number and position settings that footnote
 * and endnote properties share, and SectPr keeps one instance for each.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;

	public class FootEndnoteProps
	{
		/**
		 * Each element stays null until its create_ method runs, so a null getter result means the
		 * setting was never created.
		 */
		private OnlyStringValueElement numFmt = null;
		private OnlyStringValueElement numRestart = null;
		private OnlyStringValueElement numStart = null;
		private OnlyStringValueElement pos = null;
		
		/**
		 * Unlike the create methods in SectPr, these return nothing, so fetch the new element
		 * through the matching getter. Calling create again replaces the earlier element.
		 */
		public void create_numFmt(){numFmt = new OnlyStringValueElement("");}
		public OnlyStringValueElement get_numFmt(){return numFmt;}

		public void create_numRestart(){numRestart = new OnlyStringValueElement("");}
		public OnlyStringValueElement get_numRestart(){return numRestart;}

		public void create_numStart(){numStart = new OnlyStringValueElement("");}
		public OnlyStringValueElement get_numStart(){return numStart;}

		public void create_pos(){pos = new OnlyStringValueElement("");}
		public OnlyStringValueElement get_pos(){return pos;}
	}
