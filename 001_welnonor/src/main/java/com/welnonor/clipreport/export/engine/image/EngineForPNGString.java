package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;

import java.io.OutputStream;

/**
 * PNG engine that writes each finished page to the stream given at construction.
 */
public class EngineForPNGString extends EngineForPNG
{
	private OutputStream outputPng;
	private String reportKey = null;
	/*=======================================================================
	 * constructor
	 * 
	 *=======================================================================*/	
	public EngineForPNGString(int dpi, OutputStream outputStream)
	{
		outputPng = outputStream;
		// One dpi value is applied to both axes.
		option.setDpiX(dpi);
		option.setDpiY(dpi);
	}
	
	/**
	 * Keeps the option's existing dpi.
	 */
	public EngineForPNGString(OutputStream outputStream)
	{
		outputPng = outputStream;
	}
	

	/**
	 * Sets the config and the key of the report being exported; the key is given to the
	 * document's style manager when the export starts, where the barcode and log code read it.
	 */
	public void setEngineConfigAndReportKey(EngineConfig config, String reportKey)
	{
		setEngineConfig(config);
		this.reportKey = reportKey;
	}

	@Override
	public void startDocument(Document document)
	{
		super.startDocument(document);
		if (reportKey != null)
			getStyleManager().setReportKey(reportKey);
	}

	/*=======================================================================
	 * User Method
	 * 
	 *=======================================================================*/	
	public void saveImage()
	{
		getImagePainter().savePNGString(outputPng);
	}

	
	 @Override
	protected void endPage() 
	{
		if (option.isMemoExport())
		{
			drawMemoExport();
		}
		if(option.isDoodlePen()){
			drawDoodlePen();
		}
		// Memo and doodle layers are drawn before saving so they end up in the written PNG. The
		// page image is deleted only after it is written.
		saveImage();		
		ip.deleteImage();
	}
	
	public void export(Document document,DocumentPage page,int pageNo)
	{
		
		startDocument(document);
		exportPage(page, pageNo);
		endDocument(document);
		deleteMe();
	}
	
}
