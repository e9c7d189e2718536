/*
 * Builds one hp:run element whose charPrIDRef is the value last passed to setText, or 0 if setText
 * was never called. Because the hp:t text child follows the controls, a run's text always comes
 * after its controls.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * One hp:run: its controls in the order added, then its text (hp:t) when text was set.
 */
public class Run {
	private int charPrIDRef;
	private List<BodyCtrlIF> bodyCtrlList = new ArrayList<BodyCtrlIF>();
	private String text;

	public void addBodyCtrl(BodyCtrlIF bodyCtrl) {
		bodyCtrlList.add(bodyCtrl);
	}

	/**
	 * The char property set here applies to the whole run element, including the controls it
	 * wraps.
	 */
	public void setText(int charPrIDRef, String text) {
		this.charPrIDRef = charPrIDRef;
		this.text = text;
	}

	public Element create(ElementBuilder eb) {
		Element schema = eb.createElement("hp:run", "charPrIDRef", Integer.toString(charPrIDRef));
		for (BodyCtrlIF bodyCtrl : bodyCtrlList) {
			schema.appendChild(bodyCtrl.create(eb));
		}
		if (text != null) {
			Element t = eb.createElement("hp:t");
			t.setTextContent(text);
			schema.appendChild(t);
		}
		return schema;
	}
}
