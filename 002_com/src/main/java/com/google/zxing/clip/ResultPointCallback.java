package com.google.zxing.clip;

/**
 * Callback which is invoked when a possible result point (significant
 * point in the barcode image such as a corner) is found.
 *
 * @see DecodeHintType#NEED_RESULT_POINT_CALLBACK
 */
public interface ResultPointCallback {
  /**
   * May be called for points that decoding later rejects.
   */
  void foundPossibleResultPoint(ResultPoint point);
}
