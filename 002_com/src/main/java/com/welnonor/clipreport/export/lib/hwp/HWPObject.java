package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

abstract public class HWPObject{
	//하위 클래스가 오버라이딩하여 쓴 바이트 수를 반환한다.
	public long write(Writer writer) throws IOException{
		return 0;
	}
}
