/*
 * Applies the settings every form control takes from its report control: name, position,
 * visibility and lock, then conditional styles, then the output-option style key.
 * ControlClipSignCreator calls init first and later overwrites the name, position, visibility and
 * lock.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;

public class ControlCommonCreator {
    public static void init(FormControl form, Control item, StyleManager styleManager){
        initControlInfo(form,item);
    	// Conditional styles are added to the list the form control already holds, and the source
    	// visibility is passed along to ConditionalStyleCreator.
    	initCondtionalStyles(form,item);
    	initVisibleOptionStyleKey(form, item, styleManager);
    }
	private static void initControlInfo(FormControl form, Control item){
    	// Only the top-left position is copied here; width and height are left to the
    	// control-specific creator.
    	form.setName(item.getName());
    	form.setX1(item.getX1());
    	form.setY1(item.getY1());
    	form.setVisible(item.getVisible());
    	form.setLockPosition(item.getLockPosition());
    	
    }
    private static void initCondtionalStyles(FormControl form, Control item){
    	ConditionalStyleCreator.set(form.getConditionalStyleList(), item.getConditionalStyleList(), item.getVisible());
    	
    }
    private static void initVisibleOptionStyleKey(FormControl form, Control item, StyleManager styleManager){
    	VisibleOption info = item.getVisibleOption();
    	// The twelve visibility flags, viewer and printer followed by ten formats, are reduced to
    	// one integer key that is stored on the form control.
    	int key = styleManager.forOuputOption().getStyleKey(info.getVisibleViewer(), info.getVisiblePrinter(), info.getVisibleXLS()
    														,info.getVisiblePDF(),info.getVisibleHWP(),info.getVisibleHTM()
    														,info.getVisiblePPT(),info.getVisibleRTF(),info.getVisibleBMP()
    														,info.getVisibleJPG(),info.getVisibleTIF(),info.getVisibleTXT());
    	form.setVisibleOptionStyleKey(key);
    }
}
