/*
 * Defines read and write access to background image settings, which ChartPropBackImage implements;
 * each setter pairs with a getter of the same type.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDataType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDrawMethod;

public interface IPropBackImage {

	public abstract ImageDataType getDataType();

	public abstract void setDataType(ImageDataType dataType);

	public abstract String getDataPath();

	public abstract void setDataPath(String dataPath);

	public abstract byte[] getDataBinary();

	public abstract void setDataBinary(byte[] dataBinary);

	public abstract ImageDrawMethod getDrawMethod();

	public abstract void setDrawMethod(ImageDrawMethod drawMethod);

	public abstract int getFrameIndex();

	public abstract void setFrameIndex(int frameIndex);

	public abstract boolean getVisible();

	public abstract void setVisible(boolean visible);

	/**
	 * ChartPropBackImage.copy overrides this with its own class as the return type and passes the
	 * byte array reference on unchanged.
	 */
	public abstract IPropBackImage copy();
}
