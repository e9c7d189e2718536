/*
 * Picks one concrete barcode writer for the requested format and passes the whole encode call on
 * to it, so callers need a single Writer for all nine formats listed in the switch. The
 * four-argument form sends null hints to the five-argument form. Each call creates a new writer,
 * so nothing is kept between calls.
 */
package com.google.zxing.clip;

import com.google.zxing.clip.common.BitMatrix;
import com.google.zxing.clip.oned.CodaBarWriter;
import com.google.zxing.clip.oned.Code128Writer;
import com.google.zxing.clip.oned.Code39Writer;
import com.google.zxing.clip.oned.EAN13Writer;
import com.google.zxing.clip.oned.EAN8Writer;
import com.google.zxing.clip.oned.ITFWriter;
import com.google.zxing.clip.oned.UPCAWriter;
import com.google.zxing.clip.pdf417.PDF417Writer;
import com.google.zxing.clip.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat requested
 * and encodes the barcode with the supplied contents.
 */
public final class MultiFormatWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {

    // Null is passed as the hints map, so the five-argument method and the chosen writer receive
    // no hints at all.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width, int height,
                          Map<EncodeHintType,?> hints) throws WriterException {
    Writer writer;
    switch (format) {
      case CODABAR:
        writer = new CodaBarWriter();
        break;
      case CODE_39:
        writer = new Code39Writer();
        break;
      case CODE_128:
        writer = new Code128Writer();
        break;
      case EAN_8:
        writer = new EAN8Writer();
        break;
      case EAN_13:
        writer = new EAN13Writer();
        break;
      case ITF:
        writer = new ITFWriter();
        break;
      case PDF_417:
        writer = new PDF417Writer();
        break;
      case QR_CODE:
        writer = new QRCodeWriter();
        break;
      case UPC_A:
        writer = new UPCAWriter();
        break;
      default:
        // Any format not listed above is rejected with an unchecked IllegalArgumentException
        // rather than a WriterException, so a caller that catches only WriterException will not
        // see it.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The format, contents, size and hints reach the concrete writer unchanged, and its BitMatrix
    // is returned as is.
    return writer.encode(contents, format, width, height, hints);
  }

}
