/*
 * Renders report content such as shapes, barcodes, charts, checkboxes and voice marks into images.
 * Each image is stored as PNG bytes in a new binary data stream of the HWP file, and a matching
 * bin data record is registered in the document info. Every public method passes its image to add,
 * which names and stores the stream and writes the record only when a stream was created. The
 * result is the binary data ID that other records use to refer to the image, or -1 when nothing
 * was stored.
 */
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

public class ImageAdder {
	private HWPFile hwpFile;

	public ImageAdder(HWPFile hwpFile) {
		this.hwpFile = hwpFile;
	}
	
	public int addImage(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id) {
		BufferedImage bi = ImageMaker.createImage(imageSize, ss, sb, sbi, id);
		return add("png", bi);
	}

	public int addImage(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id, float splitSP, float splitEP) {
		BufferedImage bi = ImageMaker.createImage(imageSize, ss, sb, sbi, id, splitSP, splitEP);
		return add("png", bi);
	}

	public int addImage(DocumentBarcode barcode, EngineConfig config) {
		BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, config);
		return add("png", image);
	}

    public int addImage(EngineConfig config, DocumentChartControl chart, StyleManager styleManager) {
        BufferedImage image = ChartImageMaker.createPNG(chart, styleManager, config);
        return add("png", image);
    }

	public int addImage(DocumentCheckbox checkbox, StyleManager styleManager) {
		BufferedImage image = CheckboxImageMaker.createCheckboxImageWithControlArea(checkbox);
		return add("png", image);
	}

	public int addImage(ImageData imageData) {
		return add("png", imageData.getImage());
	}

	/**
	 * getStreamName is evaluated before addStream, so the name uses the count from before the new
	 * stream exists. With 2 streams, the name is Bin0003.png and addStream returns 3, which keeps
	 * the name and the ID in step.
	 */
	private int add(String format, BufferedImage image) {
		int binDataID = addStream(getStreamName(format), ImageToFile.toByteArray(image, format));
		if (binDataID != -1) {
			addBinData(binDataID, format);
		}
		return binDataID;
	}

	/**
	 * The ID is the stream count after adding, so IDs start at 1. Null bytes add no stream and
	 * yield -1.
	 */
	private int addStream(String name, byte[] data) {
		if (data != null) {
			StreamBinaryData binaryData = hwpFile.addNewBinaryData();
			binaryData.setStreamName(name);
			binaryData.setBinaryData(data);
			return hwpFile.getBinaryDataCount();
		}
		return -1;
	}

	private String getStreamName(String format) {
		// The number is written as four uppercase hex digits, so with 10 existing streams the next
		// name is Bin000B.png.
		return new StringBuilder("Bin").append(String.format("%04X", (Integer) (hwpFile.getBinaryDataCount() + 1))).append(".").append(format).toString();
	}

	/**
	 * Type, compression and state are fixed here. The record is tied to its stream only through
	 * binDataID and the extension.
	 */
	private void addBinData(int binDataID, String format) {
		RecordBinData bd = new RecordBinData();
		bd.setType((short) 1);
		bd.setCompress((short) 0);
		bd.setState((short) 0);
		bd.setEmbeddedFileBinaryID(binDataID);
		bd.setEmbeddedFileExt(format);
		hwpFile.getDocInfo().getDocumentObjects().getBinDataList().addItem(bd);
	}

	public int addImageForCheckbox(DocumentTableCellNormal cell, StyleManager styleManager) {
		BufferedImage image = CheckboxImageMaker.createCheckboxImageInCell(cell, styleManager);
		return add("png", image);
	}
	
	/**
	 * A missing class or any exception during rendering is printed and leaves image null, which is
	 * still passed to add as "png".
	 */
	public int addImage(DocumentVoiceEye controlVoiceEye) {
		BufferedImage image = null;
		try {
			image = VoiceEyeMaker.createVoiceEyeImage(controlVoiceEye, 1, 1);
		}
		catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}
        catch (Exception e) {
            e.printStackTrace();
        }
		return add("png", image);
	}
	
	public int addImage(DocumentMarkAnyVoiceEye controlVoiceEye) {
		BufferedImage image = null;
		try {
			image = MarkAnyVoiceMaker.createVoiceImage(controlVoiceEye);
		}
		catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}
        catch (Exception e) {
            e.printStackTrace();
        }
		return add("png", image);
	}
}
