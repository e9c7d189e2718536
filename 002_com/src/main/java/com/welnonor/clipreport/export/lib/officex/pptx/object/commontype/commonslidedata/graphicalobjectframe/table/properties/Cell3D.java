package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

//	Table Cell 3-D Properties
public class Cell3D {
}
