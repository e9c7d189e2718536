/*
 * Holds the common geometry, line, fill and shadow settings of a drawing object and serializes
 * them as a shape-component record body. Plain setters fill the scalar fields, while the three
 * MatrixInfo objects and the FillInfo are owned sub-objects that writeBody delegates to at fixed
 * places in the byte stream. The six line and arrow style fields are not written one by one;
 * calculateMask packs them into a single 4-byte value. getSize mirrors writeBody by adding a fixed
 * 231 bytes to whatever FillInfo reports.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.FillInfo;
import com.welnonor.clipreport.export.lib.hwp.MatrixInfo;

import java.io.IOException;

public class RecordShapeComponent extends HwpRecord {
  /**
   * This value is written twice, as the first two 4-byte values of the body.
   */
  private long controlID;
  private int xOffset;
  private int yOffset;
  private int groupingCount;
  private int localFileVersion;
  private long widthAtCreated;
  private long heightAtCreated;
  private long widthAtCurrent;
  private long heightAtCurrent;
  private long unknownProperty;
  private int rotateAngle;
  private int rotateCenterX;
  private int rotateCenterY;
  private MatrixInfo translationMatrix;
  private MatrixInfo scaleMatrix;
  private MatrixInfo rotationMatrix;
  private int lineColor;
  private long lineThickness;
  /**
   * lineSort through arrowEndFill are only ever written packed by calculateMask, and nothing in
   * this class checks that their values fit the bit ranges given there.
   */
  private short lineSort;
  private short lineEndShape;
  private short arrowStartShape;
  private short arrowEndShape;
  private short arrowStartSize;
  private short arrowEndSize;
  private boolean arrowStartFill;
  private boolean arrowEndFill;
  private short outlineStyle;

  private FillInfo fillInfo;

  private long shadowSort;
  private int shadowColor;
  private int shadowOffsetX;
  private int shadowOffsetY;
  private long componentID;
  private short shadowTransparnet;

  /**
   * Zeroes every scalar and creates fresh sub-objects, so writeBody does not meet a null matrix or
   * fill unless a setter later puts one in. The matrices keep MatrixInfo's own defaults until
   * setMatrixsNormal is called.
   */
  public RecordShapeComponent() {
    controlID = 0;
    xOffset = 0;
    yOffset = 0;
    groupingCount = 0;
    localFileVersion = 0;
    widthAtCreated = 0;
    heightAtCreated = 0;
    widthAtCurrent = 0;
    heightAtCurrent = 0;
    unknownProperty = 0;
    rotateAngle = 0;
    rotateCenterX = 0;
    rotateCenterY = 0;
    translationMatrix = new MatrixInfo();
    scaleMatrix = new MatrixInfo();
    rotationMatrix = new MatrixInfo();
    lineColor = 0;
    lineThickness = 0;
    lineSort = 0;
    lineEndShape = 0;
    arrowStartShape = 0;
    arrowEndShape = 0;
    arrowStartSize = 0;
    arrowEndSize = 0;
    arrowStartFill = false;
    arrowEndFill = false;
    outlineStyle = 0;
    fillInfo = new FillInfo();
    shadowSort = 0;
    shadowColor = 0;
    shadowOffsetX = 0;
    shadowOffsetY = 0;
    componentID = 0;
    shadowTransparnet = 0;
  }

  /**
   * The order of the writes here is the byte layout of the record body, so reordering any line
   * changes the output format. Each write's return value is summed, so the result is the number of
   * bytes written.
   */
  @Override
  public long writeBody(Writer writer) throws IOException {
    long size = 0;

    size += writer.writeUnsignedByte4(controlID);
    size += writer.writeUnsignedByte4(controlID);
    size += writer.writeByte4(xOffset);
    size += writer.writeByte4(yOffset);
    size += writer.writeUnsignedByte2(groupingCount);
    size += writer.writeUnsignedByte2(localFileVersion);
    size += writer.writeUnsignedByte4(widthAtCreated);
    size += writer.writeUnsignedByte4(heightAtCreated);
    size += writer.writeUnsignedByte4(widthAtCurrent);
    size += writer.writeUnsignedByte4(heightAtCurrent);
    size += writer.writeUnsignedByte4(unknownProperty);
    size += writer.writeUnsignedByte2(rotateAngle);
    size += writer.writeByte4(rotateCenterX);
    size += writer.writeByte4(rotateCenterY);

    // This count is written as the constant 1 and is followed by the same three matrices whatever
    // they contain.
    int scaleRotateMatrixCount = 1;
    size += writer.writeUnsignedByte2(scaleRotateMatrixCount);

    size += translationMatrix.write(writer);
    size += scaleMatrix.write(writer);
    size += rotationMatrix.write(writer);

    size += writer.writeByte4(lineColor);
    size += writer.writeUnsignedByte4(lineThickness);
    // The six line and arrow fields go out here as one packed 4-byte word, between the thickness
    // and the outline style.
    size += writer.writeUnsignedByte4(calculateMask());
    size += writer.writeUnsignedByte1(outlineStyle);

    size += fillInfo.write(writer);

    size += writer.writeUnsignedByte4(shadowSort);
    size += writer.writeByte4(shadowColor);
    size += writer.writeByte4(shadowOffsetX);
    size += writer.writeByte4(shadowOffsetY);
    size += writer.writeUnsignedByte4(componentID);
    // One zero byte sits between componentID and the shadow transparency value; dropping it would
    // shift that last byte and break the 231-byte count in getSize.
    size += writer.writeZero(1);
    size += writer.writeUnsignedByte1(shadowTransparnet);

    return size;
  }

  /**
   * The ranges passed, 0–5, 6–9, 10–15, 16–21, 22–25 and 26–29, tile bits 0 to 29 without overlap,
   * and the two fill flags take bits 30 and 31. The result is a long because, with arrowEndFill
   * set, bit 31 is on, which a positive int cannot hold before it is written as an unsigned 4-byte
   * value.
   */
  private long calculateMask() {
    long mask = 0;

    mask = BinaryUtil.setBitValue(mask, 0, 5, lineSort);
    mask = BinaryUtil.setBitValue(mask, 6, 9, lineEndShape);

    mask = BinaryUtil.setBitValue(mask, 10, 15, arrowStartShape);
    mask = BinaryUtil.setBitValue(mask, 16, 21, arrowEndShape);

    mask = BinaryUtil.setBitValue(mask, 22, 25, arrowStartSize);
    mask = BinaryUtil.setBitValue(mask, 26, 29, arrowEndSize);

    mask = BinaryUtil.setBitFlag(mask, 30, arrowStartFill);
    mask = BinaryUtil.setBitFlag(mask, 31, arrowEndFill);

    return mask;
  }

  @Override
  public int getSize() {
    // 231 is the fixed part of writeBody: the scalar writes there add up to 87 bytes, counting the
    // repeated controlID and the padding byte, which leaves 144 for the three matrices; only
    // FillInfo varies.
    return 231 + fillInfo.getSize();
  }

  @Override
  public int getTagID() {
    return RecordTag.SHAPE_COMPONENT;
  }
  /**
   * Writes 1, 0, 0, 0, 1, 0 into D1 to D6 of all three matrices, which is the identity transform
   * if D1–D3 and D4–D6 are read as the two rows of a 2×3 affine matrix. It changes the existing
   * objects, so any caller holding them through the getters sees the change.
   */
  public void setMatrixsNormal(){
    translationMatrix.setD1(1.0d); 
    translationMatrix.setD2(0d);
    translationMatrix.setD3(0d);
    translationMatrix.setD4(0d);
    translationMatrix.setD5(1.0d);
    translationMatrix.setD6(0d);

    scaleMatrix.setD1(1.0d);
    scaleMatrix.setD2(0d);
    scaleMatrix.setD3(0d);
    scaleMatrix.setD4(0d);
    scaleMatrix.setD5(1.0d);
    scaleMatrix.setD6(0d);

    rotationMatrix.setD1(1.0d);
    rotationMatrix.setD2(0d);
    rotationMatrix.setD3(0d);
    rotationMatrix.setD4(0d);
    rotationMatrix.setD5(1.0d);
    rotationMatrix.setD6(0d);
  }
  public long getControlID() {
    return controlID;
  }

  public void setControlID(long newValue) {
    controlID = newValue;
  }

  public int getxOffset() {
    return xOffset;
  }

  public void setxOffset(int newValue) {
    xOffset = newValue;
  }

  public int getyOffset() {
    return yOffset;
  }

  public void setyOffset(int newValue) {
    yOffset = newValue;
  }

  public int getGroupingCount() {
    return groupingCount;
  }

  public void setGroupingCount(int newValue) {
    groupingCount = newValue;
  }

  public int getLocalFileVersion() {
    return localFileVersion;
  }

  public void setLocalFileVersion(int newValue) {
    localFileVersion = newValue;
  }

  public long getWidthAtCreated() {
    return widthAtCreated;
  }

  public void setWidthAtCreated(long newValue) {
    widthAtCreated = newValue;
  }

  public long getHeightAtCreated() {
    return heightAtCreated;
  }

  public void setHeightAtCreated(long newValue) {
    heightAtCreated = newValue;
  }

  public long getWidthAtCurrent() {
    return widthAtCurrent;
  }

  public void setWidthAtCurrent(long newValue) {
    widthAtCurrent = newValue;
  }

  public long getHeightAtCurrent() {
    return heightAtCurrent;
  }

  public void setHeightAtCurrent(long newValue) {
    heightAtCurrent = newValue;
  }

  public long getUnknownProperty() {
    return unknownProperty;
  }

  public void setUnknownProperty(long newValue) {
    unknownProperty = newValue;
  }

  public int getRotateAngle() {
    return rotateAngle;
  }

  public void setRotateAngle(int newValue) {
    rotateAngle = newValue;
  }

  public int getRotateCenterX() {
    return rotateCenterX;
  }

  public void setRotateCenterX(int newValue) {
    rotateCenterX = newValue;
  }

  public int getRotateCenterY() {
    return rotateCenterY;
  }

  public void setRotateCenterY(int newValue) {
    rotateCenterY = newValue;
  }

  public MatrixInfo getTranslationMatrix() {
    return translationMatrix;
  }

  /**
   * Replacing a matrix, or fillInfo through setFillInfo, with null makes writeBody fail, and for
   * fillInfo getSize fails as well.
   */
  public void setTranslationMatrix(MatrixInfo newValue) {
    translationMatrix = newValue;
  }

  public MatrixInfo getScaleMatrix() {
    return scaleMatrix;
  }

  public void setScaleMatrix(MatrixInfo newValue) {
    scaleMatrix = newValue;
  }

  public MatrixInfo getRotationMatrix() {
    return rotationMatrix;
  }

  public void setRotationMatrix(MatrixInfo newValue) {
    rotationMatrix = newValue;
  }

  public int getLineColor() {
    return lineColor;
  }

  public void setLineColor(int newValue) {
    lineColor = newValue;
  }

  public long getLineThickness() {
    return lineThickness;
  }

  public void setLineThickness(long newValue) {
    lineThickness = newValue;
  }

  public short getLineSort() {
    return lineSort;
  }

  public void setLineSort(short newValue) {
    lineSort = newValue;
  }

  public short getLineEndShape() {
    return lineEndShape;
  }

  public void setLineEndShape(short newValue) {
    lineEndShape = newValue;
  }

  public short getArrowStartShape() {
    return arrowStartShape;
  }

  public void setArrowStartShape(short newValue) {
    arrowStartShape = newValue;
  }

  public short getArrowEndShape() {
    return arrowEndShape;
  }

  public void setArrowEndShape(short newValue) {
    arrowEndShape = newValue;
  }

  public short getArrowStartSize() {
    return arrowStartSize;
  }

  public void setArrowStartSize(short newValue) {
    arrowStartSize = newValue;
  }

  public short getArrowEndSize() {
    return arrowEndSize;
  }

  public void setArrowEndSize(short newValue) {
    arrowEndSize = newValue;
  }

  public boolean getArrowStartFill() {
    return arrowStartFill;
  }

  public void setArrowStartFill(boolean newValue) {
    arrowStartFill = newValue;
  }

  public boolean getArrowEndFill() {
    return arrowEndFill;
  }

  public void setArrowEndFill(boolean newValue) {
    arrowEndFill = newValue;
  }

  public short getOutlineStyle() {
    return outlineStyle;
  }

  public void setOutlineStyle(short newValue) {
    outlineStyle = newValue;
  }

  public FillInfo getFillInfo() {
    return fillInfo;
  }

  public void setFillInfo(FillInfo value) {
    fillInfo = value;
  }

  public long getShadowSort() {
    return shadowSort;
  }

  public void setShadowSort(long newValue) {
    shadowSort = newValue;
  }

  public int getShadowColor() {
    return shadowColor;
  }

  public void setShadowColor(int newValue) {
    shadowColor = newValue;
  }

  public int getShadowOffsetX() {
    return shadowOffsetX;
  }

  public void setShadowOffsetX(int newValue) {
    shadowOffsetX = newValue;
  }

  public int getShadowOffsetY() {
    return shadowOffsetY;
  }

  public void setShadowOffsetY(int newValue) {
    shadowOffsetY = newValue;
  }

  public long getComponentID() {
    return componentID;
  }

  public void setComponentID(long newValue) {
    componentID = newValue;
  }

  public short getShadowTransparnet() {
    return shadowTransparnet;
  }

  public void setShadowTransparnet(short newValue) {
    shadowTransparnet = newValue;
  }
}
