/*
 * Draws dashed and dotted lines directly onto a PdfContentByte. It breaks each line into short
 * solid segments and strokes every segment separately through lineCore. setStyle must be called
 * before any line call: it computes the dot and dash lengths, and its line style chooses the
 * pattern. horizontalLine and verticalLine sort their endpoints so that start is the smaller
 * value. They then move a shared cursor (currentX or currentY) from start toward end, alternating
 * drawn and skipped runs until the cursor reaches end. Any style without its own pattern is drawn
 * as a single solid segment.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.lowagie.text.pdf.PdfContentByte;

public class DashedLineDirectPainter {
	private PdfContentByte content;
	private CoordinateConverter coordinateConverter;
	private StyleLine styleLine;

	/**
	 * Normalized endpoints and the moving cursor are instance state, so one painter cannot draw
	 * two lines at the same time.
	 */
	int startX, startY, endX, endY;
	private double dashLength, dotLength;
	private int currentX, currentY;
	
	public DashedLineDirectPainter(PdfContentByte content, CoordinateConverter coordinateConverter) {
		this.content = content;
		this.coordinateConverter = coordinateConverter;
	}
	
	public void setStyle(StyleLine styleLine) {
		this.styleLine = styleLine;
		calculateDashDotLength();
	}
	
	/**
	 * The width value is divided by 100 after being raised to at least 100, so w is never below 1.
	 * Dot length is w*254/72 + 0.5, and a dash is three dots. Any value up to 100 gives a dot of
	 * about 4.03 and a dash of about 12.1. A value of 200 gives about 7.56 and 22.7.
	 */
	private void calculateDashDotLength(){
		float w = (float)Math.max(this.styleLine.getWidth().getValue(), 100) / 100;
		
		dotLength = (w * 254.0 / 72.0) + 0.5;
		dashLength = dotLength * 3;
	}
	
	public void horizontalLine(int startX, int startY, int endX, int endY) {
		this.setPosition(startX, startY, endX, endY);
		
		switch(this.styleLine.getStyle()){
		case Dash : //점선 
			this.horizontalDashLine();
			break;
		case Dot : //가는 점선
			this.horizontalDotLine();
			break;
		case DashDot : //일점쇄선 형태
			this.horizontalDashDotLine();
			break;
		case DashDotDot: //이점쇄선 형태
			this.horizontalDashDotDotLine();
			break;
		case WideDash : //긴 점선 형태
			this.horizontalWideDashLine();
			break;			
		default:  // 일반 직선인 경우
			// Uses the original arguments, not the sorted ones; for one solid segment the
			// direction makes no difference.
			this.lineCore(startX, startY, endX, endY);
			break;
		}		
	}
	
	/**
	 * The X and Y values are sorted independently, so the loops only ever move the cursor upward
	 * toward end.
	 */
	private void setPosition(int startX, int startY, int endX, int endY){
		this.startX = Math.min(startX, endX);
		this.endX = Math.max(startX, endX);
		
		this.startY = Math.min(startY, endY);
		this.endY = Math.max(startY, endY);
	}
	
	/**
	 * Example with dot 4.03 and dash 12.1 from x = 0 to 30: draw 0 to 12, skip to 16, draw 16 to
	 * 28, skip to 32, then stop because 32 >= 30.
	 */
	private void horizontalDashLine(){
		this.startLine();
		
		while(!finishedHorizontalLine()){
			this.drawForHorizontal(dashLength);
			this.stepForHorizontal(dotLength);
		}
	}
	
	private void horizontalWideDashLine(){
		this.startLine();
		
		while(!finishedHorizontalLine()){
			// A wide dash is five dots long, with a gap of three dots.
			this.drawForHorizontal(dotLength * 5);
			this.stepForHorizontal(dotLength * 3);
		}		
	}
	
	private void horizontalDotLine(){
		this.startLine();
		
		while(!finishedHorizontalLine()){
			this.drawForHorizontal(dotLength);
			this.stepForHorizontal(dotLength);
		}		
	}
	
	private void horizontalDashDotLine(){
		this.startLine();

		while(!finishedHorizontalLine()){
			this.drawForHorizontal(dashLength);			
			this.stepForHorizontal(dotLength);
			this.drawForHorizontal(dotLength);
			this.stepForHorizontal(dotLength);
		}
	}
	
	private void horizontalDashDotDotLine(){
		this.startLine();
		
		while(!finishedHorizontalLine()){
			this.drawForHorizontal(dashLength);			
			this.stepForHorizontal(dotLength);
			this.drawForHorizontal(dotLength);
			this.stepForHorizontal(dotLength);
			this.drawForHorizontal(dotLength);
			this.stepForHorizontal(dotLength);
		}		
	}
	
	/**
	 * Resets the cursor from the sorted start, so it must follow setPosition.
	 */
	private void startLine(){
		currentX = startX;
		currentY = startY;		
	}
	
	private boolean finishedHorizontalLine(){
		if(currentX >= endX){
			return true;
		}

		return false;		
	}
	
	/**
	 * The segment is clipped at endX, so the last dash does not overshoot. The int cast drops the
	 * fractional part, so a step of 4.03 from 0 ends at 4. Every segment is drawn at startY.
	 */
	private void drawForHorizontal(double stepLength){
		if(currentX < endX){
			int temp = Math.min(endX, (int)(currentX + stepLength));
			lineCore(currentX, startY, temp, startY);
			currentX = temp;
		}
	}

	/**
	 * Each call is a separate move, line and stroke, so every dash is its own stroked path in the
	 * PDF.
	 */
	public void lineCore(int startX, int startY, int endX, int endY) {
		this.content.moveTo(coordinateConverter.convertX(startX), coordinateConverter.convertY(startY));
		this.content.lineTo(coordinateConverter.convertX(endX), coordinateConverter.convertY(endY));
		this.content.stroke();
	}
	
	/**
	 * A compound assignment to an int truncates, so currentX += 4.03 moves the cursor by 4.
	 */
	private void stepForHorizontal(double stepLength){
		currentX += stepLength;
	}
	
	public void verticalLine(int startX, int startY, int endX, int endY) {
		this.setPosition(startX, startY, endX, endY);
		
		switch(this.styleLine.getStyle()){
		case Dash : //점선 
			this.verticalDashLine();
			break;
		case Dot : //가는 점선
			this.verticalDotLine();
			break;
		case DashDot : //일점쇄선 형태
			this.verticalDashDotLine();
			break;
		case DashDotDot: //이점쇄선 형태
			this.verticalDashDotDotLine();
			break;
		case WideDash : //긴 점선 형태
			this.verticalWideDashLine();
			break;			
		default:  // 일반 직선인 경우
			this.lineCore(startX, startY, endX, endY);
			break;
		}
	}
	
	private void verticalDashLine(){
		this.startLine();
		
		while(!finishedVerticalLine()){
			this.drawStepForVertical(dashLength);
			this.stepForVertical(dotLength);
		}
	}
	
	private void verticalWideDashLine(){
		this.startLine();
		
		while(!finishedVerticalLine()){
			this.drawStepForVertical(dotLength * 5);
			this.stepForVertical(dotLength * 3);
		}		
	}
	
	private void verticalDotLine(){
		this.startLine();
		
		while(!finishedVerticalLine()){
			this.drawStepForVertical(dotLength);
			this.stepForVertical(dotLength);
		}		
	}
	
	private void verticalDashDotLine(){
		this.startLine();
	
		while(!finishedVerticalLine()){
			this.drawStepForVertical(dashLength);			
			this.stepForVertical(dotLength);
			this.drawStepForVertical(dotLength);
			this.stepForVertical(dotLength);
		}
	}
	
	private void verticalDashDotDotLine(){
		this.startLine();
		
		while(!finishedVerticalLine()){
			this.drawStepForVertical(dashLength);			
			this.stepForVertical(dotLength);
			this.drawStepForVertical(dotLength);
			this.stepForVertical(dotLength);
			this.drawStepForVertical(dotLength);
			this.stepForVertical(dotLength);
		}		
	}
	
	private boolean finishedVerticalLine(){
		if(currentY >= endY){
			return true;
		}

		return false;		
	}
	
	/**
	 * The vertical counterpart keeps every segment at startX and clips at endY.
	 */
	private void drawStepForVertical(double stepLength){
		if(currentY < endY){
			int temp = Math.min(endY, (int)(currentY + stepLength));
			lineCore(startX, currentY, startX, temp);
			currentY = temp;
		}
	}
	
	private void stepForVertical(double stepLength){
		currentY += stepLength;
	}

	public void rectangle(Rect area) {
		// lineGap is half of the width value*254/72/100, truncated. A width value of 100 gives
		// 1.76 / ... about 1.76, which becomes 1. Unlike calculateDashDotLength, this has no
		// floor.
		int lineGap = (int)((styleLine.getWidth().getValue() * 254.0 / 72.0 / 100.0) / 2.0);
		
		//상하
		this.horizontalLine(area.left-lineGap, area.top, area.right+lineGap, area.top);
		this.horizontalLine(area.left-lineGap, area.bottom, area.right+lineGap, area.bottom);

		//좌우
		this.verticalLine(area.left, area.top-lineGap, area.left, area.bottom+lineGap);
		this.verticalLine(area.right, area.top-lineGap, area.right, area.bottom+lineGap);
	}

}
