package com.google.zxing.clip;

/**
 * Encapsulates a type of hint that a caller may pass to a barcode reader to help it
 * more quickly or accurately decode it. It is up to implementations to decide what,
 * if anything, to do with the information that is supplied.
 *
 * @see Reader#decode(BinaryBitmap,java.util.Map)
 */
public enum DecodeHintType {
  OTHER,
  PURE_BARCODE,
  POSSIBLE_FORMATS,
  TRY_HARDER,
  CHARACTER_SET,
  ALLOWED_LENGTHS,
  ASSUME_CODE_39_CHECK_DIGIT,
  /**
   * Pairs with ResultPointCallback, which is called as candidate points are found.
   */
  NEED_RESULT_POINT_CALLBACK
}
