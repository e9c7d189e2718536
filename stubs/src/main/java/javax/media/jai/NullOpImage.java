/* Part of the JAI stand-in (JAI is not served by any registry): passes its source image on unchanged. */
package javax.media.jai;

import java.awt.image.RenderedImage;
import java.util.Map;

public class NullOpImage extends OpImage {

	public NullOpImage(RenderedImage source, Object layout, Map<?, ?> configuration, int computeType) {
		this.source = source;
	}
}
