package com.welnonor.clipreport.export.option;

/**
 * Settings for BMP export: the JPG settings (DPI, rotation, black and white) with no quality use.
 */
public class BMPOption extends JPGOption {

}
