/*
 * Part of the JAI stand-in (JAI is not served by any registry): an image that can be had as a
 * BufferedImage, which is all the callers ask of it.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

public abstract class PlanarImage {

	protected RenderedImage source;

	public BufferedImage getAsBufferedImage() {
		if (source instanceof BufferedImage)
			return (BufferedImage) source;
		ColorModel cm = source.getColorModel();
		WritableRaster raster = cm.createCompatibleWritableRaster(source.getWidth(), source.getHeight());
		source.copyData(raster);
		return new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), new Hashtable<String, Object>());
	}
}
