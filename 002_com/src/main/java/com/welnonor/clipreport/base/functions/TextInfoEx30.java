/*
 * Holds text tag and line settings and converts them onto a TextInfoEx through convertFor35. That
 * method copies the underline and strike line styles and colors, then turns the bold and
 * circle-character options into that object's tag settings. Only the start tags feed the
 * conversion; the end tags are stored and exposed by accessors but convertFor35 never reads them.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.CircleCharType;
import com.welnonor.clipreport.common.enums.LineStyle;

public class TextInfoEx30 extends RexObject {
	
	// 기본 값
		protected CircleCharType circleCharType = CircleCharType.None;
		/**
		 * convertFor35 reads the start tags with their first and last characters cut off, so "<@>"
		 * becomes "@". Any replacement needs at least two characters, or substring throws
		 * StringIndexOutOfBoundsException.
		 */
		protected String circleCharTagStart = "<@>";
		protected String circleCharTagEnd = "</@>";
		
		// 기본 값
		protected boolean useBoldTag = false;
		protected String boldCharTagStart = "<B>";
		protected String boldCharTagEnd = "</B>";
		
		protected LineStyle underlineStyle = LineStyle.Solid;
		protected int underlineColor=-1;
		
		// 기본 값
		protected LineStyle strikelineStyle = LineStyle.Solid;
		protected int strikelineColor=-1;
	
	
		/**
		 * 3.5용으로 변환
		 * @param ti35 3.5용 TextInfo
		 */
		public void convertFor35( TextInfoEx ti35 ){
			// Line styles and colors are copied unconditionally, before and independent of the tag
			// decision below.
			ti35.setUnderlineStyle( getUnderlineStyle() );
			ti35.setUnderlineColor( getUnderlineColor() );
			ti35.setStrikelineStyle( getStrikelineStyle() );
			ti35.setStrikelineColor( getStrikelineColor() );
			
			// Tags are switched off only when bold is off and the circle type is None. For
			// example, a circle type other than None or Normal still sets useTag true but leaves
			// the round tag empty.
			if( getUseBoldTag() == false && getCircleCharType()==CircleCharType.None ){
				ti35.setUseTag(false);
			} else {
				ti35.setUseTag(true);
				if( getUseBoldTag() == true ) {
					//Begin: <B> End: </B>
					String boldTag = getBoldCharTagStart();
					// With the default "<B>", the length is 3, so substring(1, 2) yields "B".
					boldTag = boldTag.substring(1, boldTag.length() - 1);
					ti35.setTagBold( boldTag );
				} else {
					ti35.setTagBold( "" );
				}
				
				if( getCircleCharType()==CircleCharType.Normal ) {
					//Begin: <@> End: </@>
					String roundTag = getCircleCharTagStart();
					roundTag = roundTag.substring(1, roundTag.length() - 1);
					ti35.setTagCharRound( roundTag );
				} else {
					ti35.setTagCharRound( "" );
				}
				
				// Whenever tags are on, the italic, underline and strike tags on the target are
				// overwritten with empty strings, whatever they held before.
				ti35.setTagItalic( "" );
				ti35.setTagUnderline( "" );
				ti35.setTagStrike( "" );
			}
		}
		////////////// getter and setter //////////////
		public CircleCharType getCircleCharType() {
			return circleCharType;
		}
		public void setCircleCharType(CircleCharType circleCharType) {
			 this.circleCharType = circleCharType;
		}
		public String getCircleCharTagStart() {
			return circleCharTagStart;
		}
		public void setCircleCharTagStart(String circleCharTagStart) {
			 this.circleCharTagStart = circleCharTagStart;
		}
		public String getCircleCharTagEnd() {
			return circleCharTagEnd;
		}
		public void setCircleCharTagEnd(String circleCharTagEnd) {
			 this.circleCharTagEnd = circleCharTagEnd;
		}
		public boolean getUseBoldTag() {
			return useBoldTag;
		}
		public void setUseBoldTag(boolean useBoldTag) {
			 this.useBoldTag = useBoldTag;
		}
		public String getBoldCharTagStart() {
			return boldCharTagStart;
		}
		public void setBoldCharTagStart(String boldCharTagStart) {
			 this.boldCharTagStart = boldCharTagStart;
		}
		public String getBoldCharTagEnd() {
			return boldCharTagEnd;
		}
		public void setBoldCharTagEnd(String boldCharTagEnd) {
			 this.boldCharTagEnd = boldCharTagEnd;
		}
		public LineStyle getUnderlineStyle() {
			return underlineStyle;
		}
		public void setUnderlineStyle(LineStyle underlineStyle) {
			 this.underlineStyle = underlineStyle;
		}
		public int getUnderlineColor() {
			return underlineColor;
		}
		public void setUnderlineColor(int underlineColor) {
			 this.underlineColor = underlineColor;
		}
		public LineStyle getStrikelineStyle() {
			return strikelineStyle;
		}
		public void setStrikelineStyle(LineStyle strikelineStyle) {
			 this.strikelineStyle = strikelineStyle;
		}
		public int getStrikelineColor() {
			return strikelineColor;
		}
		public void setStrikelineColor(int strikelineColor) {
			 this.strikelineColor = strikelineColor;
		}
		
		
		
		
	}
