package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;

/**
 * The slide size (p:sldSz) in EMUs.
 */
public class SlideSize extends PositiveSize2D {
}
