/*
 * Builds a DocumentLine from a form shape. The rect is set from both of the shape's endpoints and
 * is shifted when the X1 or Y1 conditional style yields a value. The outline style key is then
 * resolved. Finally the line is registered with the subsection buffer's cross-control temporary
 * storage, together with its shape and page index. The constructor ignores the context and keeps
 * only the style manager.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlLineBuilder {

	private StyleManager styleManager;

	public ControlLineBuilder(Context context, StyleManager styleManager) {
		this.styleManager = styleManager;
	}

	public void deleteMe() {

	}

	public DocumentControl buildLine(SubSectionKeepBuffer subSectionBuffer, FormControlShape shape, int pageIndex, ConditionCheckData checkData) {
		DocumentLine documentLine = new DocumentLine();
		documentLine.setParentSubSection(subSectionBuffer.getDocSubSection());
		setRect(documentLine, shape, checkData);
		setStyle(documentLine, shape, checkData);

		// Registration comes last, so the storage receives the line with its final rect and style.
		subSectionBuffer.getCrossControlTemporaryStorage().addControl(documentLine, shape, pageIndex);

		return documentLine;
	}

	private void setRect(DocumentLine documentLine, FormControlShape shape, ConditionCheckData checkData) {
		int x1 = shape.getX1();

		int y1 = shape.getY1();

		int x2 = shape.getX2();
		int y2 = shape.getY2();

		// The rect is set from both endpoints before any conditional value is applied, then moved
		// with offset so the whole line shifts and keeps its length and direction. For example, X1
		// 100, X2 300 and a condition yielding "150" offset both endpoints by 50, giving 150 to
		// 350.
		documentLine.getRect().set(x1, y1, x2, y2);

		// 5850: conditional style id for the X1 position
		FormConditionalStyle conditionalStyleX1 = shape.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);

		if (valueX1 != null) {
			try {
				double db = Double.parseDouble(valueX1);
				x1 = (int) db;
			} catch (NumberFormatException e) {
			}

			// If the value is non-null but not a number, x1 stays at the shape's X1, so the offset
			// is zero and the line does not move.
			documentLine.getRect().offset(x1 - shape.getX1(), 0);
		}

		// 5900: conditional style id for the Y1 position
		FormConditionalStyle conditionalStyleY1 = shape.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);

		if (valueY1 != null) {
			try {
				double db = Double.parseDouble(valueY1);
				y1 = (int) db;
			} catch (NumberFormatException e) {
			}

			// The same rule applies vertically: both endpoints move by the difference between the
			// conditional Y1 and the form's Y1.
			documentLine.getRect().offset(0, y1 - shape.getY1());
		}
	}

	private void setStyle(DocumentLine documentLine, FormControlShape shape, ConditionCheckData checkData) {
		int lineStyleKey = StyleKeySetter.setLineStyleKey(shape.getOutterlineStyleKey(), shape.getConditionalStyleList(), checkData, styleManager);
		documentLine.setLineStyleKey(lineStyleKey);

		documentLine.setVisibleOptionStyleKey(shape.getVisibleOptionStyleKey());
	}
}
