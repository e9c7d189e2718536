/*
 * Describes a fill made of up to three optional parts (pattern, gradient and image) and serializes
 * it. write first emits a bit mask of the parts that are present. It then writes each present
 * part's fields through private helpers that pass a running byte count along, and ends with shared
 * trailing fields. getSize follows the same branches so the record length is known before writing,
 * and the two must be changed together. With no part enabled, the record is only the mask plus
 * four zero bytes.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class FillInfo extends HWPObject{
	private boolean includePattern;                    //무늬 채우기 정보를  포함한다.
	private boolean includeImage;                      //그리기 채우기 정보를 포함한다.
	private boolean includeGradient;                   //그라데이션 채우기 정보를 포함한다.

	private int patternBackColor;                 //무늬 배경색
	private int patternColor;                     //무늬 색
	private int patternSort;                      //무늬 종류
	private byte gradientType;                       //그러데이션 유형(UInt1타입을 Byte로 대체)
	private int gradientSlant;                    //그러데이션 기울임
	private int gradientXCenter;                  //그러데이션 가로 중심
	private int gradientYCenter;                  //그러데이션 세로 중심
	private int gradientSpreadDegree;             //그러데이션 번짐 정도
	private ArrayList<Integer> gradientColorList = new ArrayList<Integer>();     //그러데이션 색상 목록
	private short imageFillType;                     //그림의 채우기 유형
	private short imageBright;                       //그림 밝기
	private short imageContract;                     //그림 명암
	private short imageEffect;                       //그림 효과(UInt1타입을 shor로 대체)
	private int imageBinDataID;                   //그림 BinData ID
	/**
	 * Written after all part bodies rather than inside the gradient part.
	 */
	private long gradientAddition;                    //그러데이션 추가 정보
	private short gradientDegreeCenter;              //그러데이션 번짐 정도의 중심(UInt1타입을 shor로 대체)

	public FillInfo(){
		
	}
	/**
	 * Part bodies are written in the order pattern, gradient, image, which differs from the mask
	 * bit order (pattern 0, image 1, gradient 2).
	 */
	public long write(Writer writer) throws IOException{
		long size = 0;
		
		size += writer.writeUnsignedByte4(calculateMask());
		
		// With no part flagged, the body is replaced by 4 zero bytes, so an empty fill is 8 bytes
		// in all, matching getSize.
		if((includePattern == false) && (includeImage == false) && (includeGradient == false)){
			size += writer.writeZero(4);
		}else{
			if(includePattern){
				// Each helper takes the running total and returns the new total, so its result is
				// assigned, not added; adding it would count the earlier bytes twice.
				size = writePatternInformation(writer, size);
			}

			if(includeGradient){
				size = writeGradientInformation(writer, size);
			}

			if(includeImage){
				size = writeImageInformation(writer, size);
			}
			
			// gradientAddition is written whenever any part is present, even when no gradient is
			// included.
			size += writer.writeUnsignedByte4(gradientAddition);

			if(includeGradient){
				size += writer.writeUnsignedByte1(gradientDegreeCenter);
			}

			// One zero byte follows for each included part, in the order pattern, image, gradient.
			if(includePattern){
				size += writer.writeZero(1);
			}

			if(includeImage){
				size += writer.writeZero(1);
			}

			if(includeGradient){
				size += writer.writeZero(1);
			}
		}
		
		return size;
	}
	/**
	 * Builds the presence mask; with only pattern and gradient set, the value is 1 + 4 = 5.
	 */
	private long calculateMask(){
		long mask = 0;
		
		mask = BinaryUtil.setBitFlag(mask, 0, this.includePattern);
		mask = BinaryUtil.setBitFlag(mask, 1, this.includeImage);
		mask = BinaryUtil.setBitFlag(mask, 2, this.includeGradient);
		
		return mask;
	}
	private long writePatternInformation(Writer writer, long size) throws IOException{
		size += writer.writeByte4(this.patternBackColor);
		size += writer.writeByte4(this.patternColor);
		size += writer.writeByte4(this.patternSort);
		
		return size;
	}
	private long writeGradientInformation(Writer writer, long size) throws IOException{
		size += writer.writeByte1(this.gradientType);
		size += writer.writeByte4(this.gradientSlant);
		size += writer.writeByte4(this.gradientXCenter);
		size += writer.writeByte4(this.gradientYCenter);
		size += writer.writeByte4(this.gradientSpreadDegree);
		// The count comes from the list's current size, so the count and the colors that follow
		// agree; a null list throws here.
		long gradientColorCount = gradientColorList.size();
		size += writer.writeUnsignedByte4(gradientColorCount);
		for(int colorIndex = 0; colorIndex < gradientColorCount; colorIndex++){
			int gradientColor = gradientColorList.get(colorIndex);
			size += writer.writeByte4(gradientColor);
		}
		
		return size;
	}
	/**
	 * imageBinDataID is held as an int but written in 2 bytes, giving the 6 bytes getSize counts
	 * for this part.
	 */
	private long writeImageInformation(Writer writer, long size) throws IOException{
		size += writer.writeUnsignedByte1(this.imageFillType);
		size += writer.writeUnsignedByte1(this.imageBright);
		size += writer.writeUnsignedByte1(this.imageContract);
		size += writer.writeUnsignedByte1(this.imageEffect);
		size += writer.writeUnsignedByte2(this.imageBinDataID);
		
		return size;
	}

	/**
	 * Example: a gradient with 3 colors and nothing else gives 4 mask + (21 + 12) + 4 addition + 1
	 * degree center + 1 trailing = 43 bytes.
	 */
	public int getSize(){
		int size = 0;
		
		size += 4;
		
		if((includePattern == false) && (includeImage == false) && (includeGradient == false)){
			size += 4;
		}else{
			if(includePattern){
				size += 12;
			}

			if(includeGradient){
				// 21 is the type byte, four 4-byte values and the 4-byte color count; each color
				// adds 4.
				size += 21 + (gradientColorList.size() * 4);
			}

			if(includeImage){
				size += 6;
			}
			
			// A pattern alone gives 4 + 12 + 4 + 1 = 21.
			size += 4;

			if(includeGradient){
				size += 1;
			}

			if(includePattern){
				size += 1;
			}

			if(includeImage){
				size += 1;
			}

			if(includeGradient){
				size += 1;
			}
		}
		
		return size;
	}

	public boolean getIncludePattern(){
		return this.includePattern;
	}

	public void setIncludePattern(boolean includePattern){
		this.includePattern = includePattern;
	}

	public boolean getIncludeImage(){
		return this.includeImage;
	}

	public void setIncludeImage(boolean includeImage){
		this.includeImage = includeImage;
	}

	public boolean getIncludeGradient(){
		return this.includeGradient;
	}

	public void setIncludeGradient(boolean includeGradient){
		this.includeGradient = includeGradient;
	}

	public int getPatternBackColor(){
		return this.patternBackColor;
	}

	public void setPatternBackColor(int patternBackColor){
		this.patternBackColor = patternBackColor;
	}

	public int getPatternColor(){
		return this.patternColor;
	}

	public void setPatternColor(int patternColor){
		this.patternColor = patternColor;
	}

	public int getPatternSort(){
		return this.patternSort;
	}

	public void setPatternSort(int patternSort){
		this.patternSort = patternSort;
	}

	public byte getGradientType(){
		return this.gradientType;
	}

	public void setGradientType(byte gradientType){
		this.gradientType = gradientType;
	}

	public int getGradientSlant(){
		return this.gradientSlant;
	}

	public void setGradientSlant(int gradientSlant){
		this.gradientSlant = gradientSlant;
	}

	public int getGradientXCenter(){
		return this.gradientXCenter;
	}

	public void setGradientXCenter(int gradientXCenter){
		this.gradientXCenter = gradientXCenter;
	}

	public int getGradientYCenter(){
		return this.gradientYCenter;
	}

	public void setGradientYCenter(int gradientYCenter){
		this.gradientYCenter = gradientYCenter;
	}

	public int getGradientSpreadDegree(){
		return this.gradientSpreadDegree;
	}

	public void setGradientSpreadDegree(int gradientSpreadDegree){
		this.gradientSpreadDegree = gradientSpreadDegree;
	}

	/**
	 * Returns the live list, so colors added to it are written and counted without calling the
	 * setter.
	 */
	public ArrayList<Integer> getGradientColorList(){
		return this.gradientColorList;
	}

	/**
	 * The list must not be null while includeGradient is set, since write and getSize both read
	 * its size.
	 */
	public void setGradientColorList(ArrayList<Integer> gradientColorList){
		this.gradientColorList = gradientColorList;
	}

	public short getImageFillType(){
		return this.imageFillType;
	}

	public void setImageFillType(short imageFillType){
		this.imageFillType = imageFillType;
	}

	public short getImageBright(){
		return this.imageBright;
	}

	public void setImageBright(short imageBright){
		this.imageBright = imageBright;
	}

	public short getImageContract(){
		return this.imageContract;
	}

	public void setImageContract(short imageContract){
		this.imageContract = imageContract;
	}

	public short getImageEffect(){
		return this.imageEffect;
	}

	public void setImageEffect(short imageEffect){
		this.imageEffect = imageEffect;
	}

	public int getImageBinDataID(){
		return this.imageBinDataID;
	}

	public void setImageBinDataID(int imageBinDataID){
		this.imageBinDataID = imageBinDataID;
	}

	public long getGradientAddition(){
		return this.gradientAddition;
	}

	public void setGradientAddition(long gradientAddition){
		this.gradientAddition = gradientAddition;
	}

	public short getGradientDegreeCenter(){
		return this.gradientDegreeCenter;
	}

	public void setGradientDegreeCenter(short gradientDegreeCenter){
		this.gradientDegreeCenter = gradientDegreeCenter;
	}
}
