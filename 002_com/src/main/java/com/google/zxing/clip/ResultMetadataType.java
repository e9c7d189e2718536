package com.google.zxing.clip;

/**
 * Represents some type of metadata about the result of the decoding that the decoder
 * wishes to communicate back to the caller.
 *
 */
public enum ResultMetadataType {
  OTHER,
  ORIENTATION,
  BYTE_SEGMENTS,
  ERROR_CORRECTION_LEVEL,
  ISSUE_NUMBER,
  SUGGESTED_PRICE,
  POSSIBLE_COUNTRY,
  UPC_EAN_EXTENSION,
  PDF417_EXTRA_METADATA,
  /**
   * Together with STRUCTURED_APPEND_PARITY, this gives a symbol's place in a structured-append
   * series.
   */
  STRUCTURED_APPEND_SEQUENCE,
  STRUCTURED_APPEND_PARITY
}
