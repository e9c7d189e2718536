package com.welnonor.clipreport.engine.builder.manager;

class ExceptionOp {
	ExceptionOp(boolean isSplited) {
		this.isSplited = isSplited;
		// The split height starts at zero, whatever isSplited says.
		spiltHeight = 0;

	}

	boolean isSplited;// 분리되어있는지?
	int spiltHeight;// 분리된 사이의 높이 값.

}
