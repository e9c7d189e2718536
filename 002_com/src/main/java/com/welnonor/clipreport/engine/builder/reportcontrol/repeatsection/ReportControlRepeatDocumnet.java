/*
 * Holds the report controls of a repeat section in first-in, first-out order, together with a
 * current rectangle and an original rectangle. Controls are queued with addDocumentReportControl
 * and taken back in the same order by pollDocumentReportControl, which returns null once the queue
 * is empty.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;

import java.util.LinkedList;
import java.util.Queue;

public class ReportControlRepeatDocumnet
{
	private Queue<DocumentReportControl> controlList;
	private Rect controlRect;
	private Rect originalRect;
	
	public ReportControlRepeatDocumnet()
	{
		controlList = new LinkedList<DocumentReportControl>();
		controlRect = new Rect(0, 0, 0, 0);
		originalRect = new Rect(0, 0, 0, 0);
	}
	
	public void addDocumentReportControl(DocumentReportControl documentReport)
	{
		controlList.offer(documentReport);
	}
	
	public DocumentReportControl pollDocumentReportControl()
	{
		return controlList.poll();
	}
	
	public int getReportControlCount()
	{
		return controlList.size();
	}
	
	/**
	 * Copies the four edges into the existing Rect instead of keeping the caller's object, so
	 * later changes to the argument do not reach this holder; getRect returns the internal
	 * instance itself.
	 */
	public void setRect(Rect rect)
	{
		this.controlRect.left = rect.left;
		this.controlRect.right = rect.right;
		this.controlRect.top = rect.top;
		this.controlRect.bottom = rect.bottom;
	}
	
	public Rect getRect()
	{
		return controlRect;
	}
	
	public Rect getOriginalRect()
	{
		return originalRect;
	}
	
	/**
	 * Same edge-by-edge copy as setRect, into the separate original rectangle.
	 */
	public void setOriginalRect(Rect rect)
	{
		this.originalRect.left = rect.left;
		this.originalRect.right = rect.right;
		this.originalRect.top = rect.top;
		this.originalRect.bottom = rect.bottom;
	}
}
