/*
 * Exports a Document as BMP through EngineForBMP, building a fresh engine with a default
 * EngineConfig on each call. The filename overload turns rotation and black-and-white off. The
 * BMPOption overload copies the filename, rotate90 and blackWhite onto the engine's own option
 * object, so only those three fields of the argument are used.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForBMP;
import com.welnonor.clipreport.export.option.BMPOption;

public class ExporterBMP {
	public static String[] export(Document document, String outputFilename){
		EngineForBMP engineforBMP = new EngineForBMP();
		engineforBMP.setEngineConfig(new EngineConfig());
		setOptionForDefault(engineforBMP.getOption(),outputFilename);
		return engineforBMP.export(document);
	}
	
	public static String[] export(Document document, BMPOption options){
		EngineForBMP engineforBMP = new EngineForBMP();
		engineforBMP.setEngineConfig(new EngineConfig());
		engineforBMP.getOption().setOutputFilename(options.getOutputFilename());
		engineforBMP.getOption().setRotate90(options.isRotate90());
		engineforBMP.getOption().setBlackWhite(options.isBlackWhite());
		return engineforBMP.export(document);
	}
	
	/**
	 * Both flags are set explicitly here instead of relying on the engine's initial option values.
	 */
	private static void setOptionForDefault(BMPOption options,String outputFilename){
		options.setOutputFilename(outputFilename);
		options.setRotate90(false);
		options.setBlackWhite(false);
	}
}
