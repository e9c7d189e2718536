/*
 * Owns one HTMLImageGenerator and keeps its output folder in step with its own. setFolderPath
 * passes the path on to the generator, and makeFolder creates the folder and adopts it only once
 * it exists as a directory. Each imageGenerate call is forwarded unchanged, so a folder should be
 * set first; otherwise the generator builds paths on its empty default.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.util.FileUtils;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.style.StyleManager;

import java.awt.image.BufferedImage;
import java.io.File;

public class HTMLImageManager {
	/**
	 * Stays null until a folder is set, while the generator's own copy starts as an empty string.
	 */
	private String folderPath = null; 
	private HTMLImageGenerator htmlImgeGenerator = null;
	
	public HTMLImageManager(StyleManager styleManager, boolean remoteExport)
	{
		htmlImgeGenerator = new HTMLImageGenerator(styleManager, remoteExport);
	}
	
	public String getFolderPath()
	{
		return folderPath;
	}
	
	public void setFolderPath(String folderPath)
	{
		this.folderPath = folderPath;
		htmlImgeGenerator.setFolderPath(folderPath);		
	}
	
	public HTMLImageGenerator getHTMLImgeGenerator()
	{
		return htmlImgeGenerator;
	}

	/**
	 * If the folder cannot be created, neither this path nor the generator's changes, so later
	 * images still go to the earlier folder.
	 */
	public void makeFolder(String folderPath)
	{
		FileUtils.makeFolder(folderPath);

		if (this.isDirectory(folderPath)) {
			setFolderPath(folderPath);
			makeFolder();
		}
	}
	
	/**
	 * Only reached after isDirectory returned true, so mkdir here normally finds the folder
	 * already present.
	 */
	private void makeFolder()
	{
		File file = new File(folderPath);

		if (!file.exists()) {
			file.mkdir();
		}
	}
	
	private boolean isDirectory(String folderPath)
	{
		File file = new File(folderPath);
		return file.isDirectory();
	}
	
	public void imageGenerate(DocumentPage currentPage, int pageIndex)
	{
		htmlImgeGenerator.imageGenerate(currentPage, pageIndex);
	}
	
	public void imageGenerate(DocumentBarcode barcode, BufferedImage bufferedImage)
	{
		htmlImgeGenerator.imageGenerate(barcode, bufferedImage);
	}
	
	public void imageGenerate(DocumentCheckbox checkbox, BufferedImage bufferedImage)
	{
		htmlImgeGenerator.imageGenerate(checkbox, bufferedImage);
	}
	
	public String imageGenerate(final DocumentChartControl chart, BufferedImage bufferedImage){
		return htmlImgeGenerator.imageGenerate(chart, bufferedImage);
	}

	public String imageGenerate(DocumentVoiceEye voiceEye, BufferedImage bufferedImage) {
		return htmlImgeGenerator.imageGenerate(voiceEye, bufferedImage);
	}

	public String imageGenerate(DocumentMarkAnyVoiceEye voiceEye, BufferedImage bufferedImage) {
		return htmlImgeGenerator.imageGenerate(voiceEye, bufferedImage);
	}
}
