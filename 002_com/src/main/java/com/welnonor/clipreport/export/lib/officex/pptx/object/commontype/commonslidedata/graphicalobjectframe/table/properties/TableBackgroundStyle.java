/*
 * Describes a table background through up to four optional parts: a direct fill, a fill reference,
 * direct effects and an effect reference. Each part is built on demand by its create method, which
 * returns the existing instance on later calls, and hasChild is true once any of the four exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.StyleMatrixReference;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect.EffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillProperties;

public class TableBackgroundStyle {
	
	private FillProperties fill = null;
	private StyleMatrixReference fillRef = null;
	private EffectProperties effect = null;
	private StyleMatrixReference effectRef = null;

	/**
	 * Nothing stops both fill and fillRef from being created; the class keeps them independently
	 * and does not choose between them.
	 */
	public FillProperties createFill()
	{
		if(fill == null)
		{
			fill = new FillProperties();
		}
		return fill;
	}
	public FillProperties getFill()
	{
		return fill;
	}
	public StyleMatrixReference createFillRef()
	{
		if(fillRef == null)
		{
			fillRef = new StyleMatrixReference();
		}
		return fillRef;
	}
	public StyleMatrixReference getFillRef()
	{
		return fillRef;
	}
	public EffectProperties createEffect()
	{
		if(effect == null)
		{
			effect = new EffectProperties();
		}
		return effect;
	}
	public EffectProperties getEffect()
	{
		return effect;
	}
	public StyleMatrixReference createEffectRef()
	{
		if(effectRef == null)
		{
			effectRef = new StyleMatrixReference();
		}
		return effectRef;
	}
	public StyleMatrixReference getEffectRef()
	{
		return effectRef;
	}
	public boolean hasChild()
	{
		if(fill != null || effect != null || fillRef != null || effectRef != null)
		{
			return true;
		}
		return false;
	}
}
