/*
 * Combines one gradient description with an ordered list of stops. write emits the gradient, then
 * a 4-byte stop count, then each stop in list order. getSize counts 44 for the gradient, 4 for the
 * count and 22 per stop, so two stops give 92.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

/**
 * GradStop 레코드를 사용한다.
 *
 */
public class XFExtGradient extends Struct {

	//xf 프로퍼티그라디언트
	protected XFPropGradient gradient;
	//GradStop값 리스트 (null일 수 없다.)
	protected ArrayList<GradStop> gradStopList;
	
	public XFExtGradient() {
		gradient = new XFPropGradient();
		gradStopList = new ArrayList<GradStop>();
	}
	
	public long write(Writer writer) throws IOException {
		int size = 0;
		size += gradient.write(writer);
		
		int count = getGradStopCount();
		size += writer.writeByte4(count);
		
		for (int index=0; index<count; index++) {
			GradStop gradStop = getGradStop(index);
			size += gradStop.write(writer);
		}
		return size;
	}

	public long getSize() {
		int size = 0;
		size += 44;
		size += 4;
		size += 22 * getGradStopCount();
		return size;
	}

	public XFPropGradient getGradient() {
		return gradient;
	}
	
	public int getGradStopCount() {
		return gradStopList.size();
	}
	
	public GradStop getGradStop(int index) {
		return gradStopList.get(index);
	}
	
	public GradStop addNewGradStop() {
		GradStop gradStop = new GradStop();
		gradStopList.add(gradStop);
		return gradStop;
	}

	/**
	 * Removes every stop but keeps the gradient. The list itself stays non-null, so
	 * getGradStopCount then returns 0.
	 */
	public void deleteAddGradStop() {
		gradStopList.clear();
	}
	
}
