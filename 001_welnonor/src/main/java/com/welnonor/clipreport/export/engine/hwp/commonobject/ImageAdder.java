package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.ImageToFile;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.lib.hwp.records.RecordBinData;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamBinaryData;

import java.awt.image.BufferedImage;

/**
 * Writes images into the HWP file as binary data streams, each paired with a BinData record. Every
 * addImage returns the 1-based binary data ID, or -1 when nothing was stored.
 */
public class ImageAdder
{
	private HWPFile hwpFile;

	public ImageAdder (HWPFile hwpFile)
	{
		this.hwpFile = hwpFile;
	}

	public int addImage(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id){
		BufferedImage bi = ImageMaker.createImage(imageSize, ss, sb, sbi, id);
		return add("png", bi);
	}
	
	public int addImage(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id, float splitSP, float splitEP){
		BufferedImage bi = ImageMaker.createImage(imageSize, ss, sb, sbi, id, splitSP, splitEP);
		return add("png", bi);
	}
	
	public int addImage(com.welnonor.clipreport.document.control.DocumentBarcode barcode, EngineConfig config)
	{	
		BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, config);
		return add("png", image);
	}

	public int addImage(EngineConfig config, DocumentChartControl chart, StyleManager styleManager)
	{
		BufferedImage image = ChartImageMaker.createPNG(chart, styleManager, config);
		return add("png", image);
	}
	
	public int addImage(DocumentCheckbox checkbox, StyleManager styleManager)
	{
		BufferedImage image = CheckboxImageMaker.createCheckboxImageWithControlArea(checkbox);
		return add("png", image);
	}
	
	public int addImage(ImageData imageData)
	{
		// A null image yields -1 without touching the file.
		if(imageData == null)
		{
			return -1;
		}
		return add("png", imageData.getImage());
	}

	/**
	 * The name is built from the count before the stream is added. With two streams present, the
	 * new one is named Bin0003.png and its returned ID is 3. Computing the name after addStream
	 * would put it one ahead of the ID.
	 */
	private int add(String format, BufferedImage image)
	{
		int binDataID = addStream(getStreamName(format), ImageToFile.toByteArray(image, format));
		
		// No BinData record is written when no stream was added, so records and streams stay
		// paired one to one.
		if(binDataID != -1)
		{
			addBinData(binDataID, format);
		}
		
		return binDataID;
	}

	private int addStream(String name, byte[] data)
	{
		if(data != null)
		{
			StreamBinaryData s = hwpFile.addNewBinaryData();
			s.setStreamName(name);
			s.setBinaryData(data);
			
			// After the add, the count equals the new stream's 1-based ID.
			return hwpFile.getBinaryDataCount();
		}
		
		return -1;
	}

	private String getStreamName(String format)
	{
		// The count is written as zero-padded four-digit hex: ID 26 gives Bin001A.
		return new StringBuilder("Bin")
			.append(String.format("%04X", hwpFile.getBinaryDataCount() + 1))
			.append(".")
			.append(format)
			.toString();
	}

	private void addBinData(int binDataID, String format)
	{
		RecordBinData bd = new RecordBinData();
		bd.setType((short) 1);
		bd.setCompress((short) 0);
		bd.setState((short) 0);
		// Links this record to the stream whose name carries the same ID.
		bd.setEmbeddedFileBinaryID(binDataID);
		bd.setEmbeddedFileExt(format);

		hwpFile.getDocInfo().getDocumentObjects().getBinDataList().addItem(bd);
	}

	public int addImageForCheckbox(DocumentTableCellNormal cell, StyleManager styleManager)
	{
		BufferedImage image = CheckboxImageMaker.createCheckboxImageInCell(cell, styleManager);
		return add("png", image);
	}

	public int addImage(DocumentVoiceEye voiceEye)
	{
		BufferedImage image = null;
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. If the
		// maker's classes can't be loaded, the image stays null and add still runs with it.
		try {
			image = VoiceEyeMaker.createVoiceEyeImage(voiceEye, 1, 1);
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return add("png", image);
	}
	
	public int addImage(DocumentMarkAnyVoiceEye voiceEye)
	{
		BufferedImage image = null;
		try {
			image = MarkAnyVoiceMaker.createVoiceImage(voiceEye);
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return add("png", image);
	}
}
