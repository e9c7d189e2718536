/*
 * Holds the optional child elements of a document settings part. Each field stays null until its
 * create_ method builds a fresh element, stores it, and returns it for the caller to fill. The
 * matching get_ method returns the stored element, or null if it was never created. defaultSetting
 * calls a fixed set of creators and fills in preset values. It never creates
 * displayHorizontalDrawingGridEvery, displayVerticalDrawingGridEvery, noPunctuationKerning or
 * chartTrackingRefBased, so those getters keep returning null.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.compatibility.Compat;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.Idmap;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.ShapeDefaults;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.ShapeDefaults2;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.ShapeLayout;

public class Settings {
	
	/**
	 * Null means no zoom element. create_zoom replaces any earlier instance rather than reusing
	 * it.
	 */
	private Zoom zoom = null;
	
	/**
	 * Both border flags are built with the value true, so creating one is enough to switch the
	 * option on.
	 */
	private OnlyBooleanValueElement bordersDoNotSurroundHeader = null;
	private OnlyBooleanValueElement bordersDoNotSurroundFooter = null;
	
	private ProofState proofState = null;
	
	/**
	 * These three start at 0 when created, and the caller must set the real value. defaultSetting
	 * sets only defaultTabStop, to 800.
	 */
	private OnlyLongValueElement defaultTabStop = null;
	private OnlyLongValueElement displayHorizontalDrawingGridEvery = null;
	private OnlyLongValueElement displayVerticalDrawingGridEvery = null;
	
	private OnlyBooleanValueElement noPunctuationKerning = null;
	
	/**
	 * String-valued elements are created holding an empty string until setVal is called.
	 */
	private OnlyStringValueElement characterSpacingControl = null;
	
	/**호환성**/
	private Compat compat = null;
	
	/**
	 * Filled by defaultSetting with a root value and a two-entry list.
	 */
	private Rsids rsids = null;
	
	private MathPr mathPr = null;
	private ThemeFontLang themeFontLang = null;
	private ClrSchemeMapping clrSchemeMapping = null;
	private ShapeDefaults shapeDefaults = null;
	private OnlyStringValueElement decimalSymbol = null;
	private OnlyStringValueElement listSeparator = null;
	private ChartTrackingRefBased chartTrackingRefBased = null;
	
	/**
	 * Holds a single string value that defaultSetting fills.
	 */
	private OnlyStringValueElement docId = null;
	
	/*zoom */
	public Zoom create_zoom(){
		// Assigning a new object discards the previous one, so a reference a caller kept to the
		// old zoom no longer affects these settings.
		zoom = new Zoom();
		return zoom;
	}
	public Zoom get_zoom(){
		return zoom;
	}
	/*bordersDoNotSurroundHeader*/
	public OnlyBooleanValueElement create_bordersDoNotSurroundHeader(){
		// The constructor argument true is the flag's value, so callers need no further setter
		// call.
		bordersDoNotSurroundHeader = new OnlyBooleanValueElement(true);
		return bordersDoNotSurroundHeader;
	}
	public OnlyBooleanValueElement get_bordersDoNotSurroundHeader(){
		return bordersDoNotSurroundHeader;
	}
	/*bordersDoNotSurroundFooter*/
	public OnlyBooleanValueElement create_bordersDoNotSurroundFooter(){
		bordersDoNotSurroundFooter = new OnlyBooleanValueElement(true);
		return bordersDoNotSurroundFooter;
	}
	public OnlyBooleanValueElement get_bordersDoNotSurroundFooter(){
		return bordersDoNotSurroundFooter;
	}
	/*proofState*/
	public ProofState create_proofState(){
		proofState = new ProofState();
		return proofState;
	}
	public ProofState get_proofState(){
		return proofState;
	}
	/*defaultTabStop*/
	public OnlyLongValueElement create_defaultTabStop(){
		// Starts at 0, which is only a placeholder until the caller sets the real value.
		defaultTabStop = new OnlyLongValueElement(0);
		return defaultTabStop;
	}
	public OnlyLongValueElement get_defaultTabStop(){
		return defaultTabStop;
	}
	/*displayHorizontalDrawingGridEvery*/
	public OnlyLongValueElement create_displayHorizontalDrawingGridEvery(){
		displayHorizontalDrawingGridEvery = new OnlyLongValueElement(0);
		return displayHorizontalDrawingGridEvery;
	}
	public OnlyLongValueElement get_displayHorizontalDrawingGridEvery(){
		return displayHorizontalDrawingGridEvery;
	}
	/*displayVerticalDrawingGridEvery*/
	public OnlyLongValueElement create_displayVerticalDrawingGridEvery(){
		displayVerticalDrawingGridEvery = new OnlyLongValueElement(0);
		return displayVerticalDrawingGridEvery;
	}
	public OnlyLongValueElement get_displayVerticalDrawingGridEvery(){
		return displayVerticalDrawingGridEvery;
	}
	/*noPunctuationKerning*/
	public OnlyBooleanValueElement create_noPunctuationKerning(){
		noPunctuationKerning = new OnlyBooleanValueElement(true);
		return noPunctuationKerning;
	}
	public OnlyBooleanValueElement get_noPunctuationKerning(){
		return noPunctuationKerning;
	}
	/*characterSpacingControl*/
	public OnlyStringValueElement create_characterSpacingControl(){
		// Starts empty; an element left with an empty value is still non-null and still returned
		// by the getter.
		characterSpacingControl = new OnlyStringValueElement("");
		return characterSpacingControl;
	}
	public OnlyStringValueElement get_characterSpacingControl(){
		return characterSpacingControl;
	}
	/*compat*/
	public Compat create_compat(){
		compat = new Compat();
		return compat;
	}
	public Compat get_compat(){
		return compat;
	}
	/*rsids*/
	public Rsids create_rsids(){
		rsids = new Rsids();
		return rsids;
	}
	public Rsids get_rsids(){
		return rsids;
	}
	/*mathPr*/
	public MathPr create_mathPr(){
		mathPr = new MathPr();
		return mathPr;
	}
	public MathPr get_mathPr(){
		return mathPr;
	}
	/*themeFontLang*/
	public ThemeFontLang create_themeFontLang(){
		themeFontLang = new ThemeFontLang();
		return themeFontLang;
	}
	public ThemeFontLang get_themeFontLang(){
		return themeFontLang;
	}
	/*clrSchemeMapping*/
	public ClrSchemeMapping create_clrSchemeMapping(){
		clrSchemeMapping = new ClrSchemeMapping();
		return clrSchemeMapping;
	}
	public ClrSchemeMapping get_clrSchemeMapping(){
		return clrSchemeMapping;
	}
	/*shapeDefaults*/
	public ShapeDefaults create_shapeDefaults(){
		shapeDefaults = new ShapeDefaults();
		return shapeDefaults;
	}
	public ShapeDefaults get_shapeDefaults(){
		return shapeDefaults;
	}
	/*decimalSymbol*/
	public OnlyStringValueElement create_decimalSymbol(){
		decimalSymbol = new OnlyStringValueElement("");
		return decimalSymbol;
	}
	public OnlyStringValueElement get_decimalSymbol(){
		return decimalSymbol;
	}
	/*listSeparator*/
	public OnlyStringValueElement create_listSeparator(){
		listSeparator = new OnlyStringValueElement("");
		return listSeparator;
	}
	public OnlyStringValueElement get_listSeparator(){
		return listSeparator;
	}
	/*chartTrackingRefBased*/
	public ChartTrackingRefBased create_chartTrackingRefBased(){
		chartTrackingRefBased = new ChartTrackingRefBased();
		return chartTrackingRefBased;
	}
	public ChartTrackingRefBased get_chartTrackingRefBased(){
		return chartTrackingRefBased;
	}
	/*docId*/
	public OnlyStringValueElement create_docId(){
		docId = new OnlyStringValueElement("");
		return docId;
	}
	public OnlyStringValueElement get_docId(){
		return docId;
	}
	
	/**
	 * Every create_ call here replaces the current element. Calling this after customizing an
	 * element therefore discards those changes, so it must run first and any adjustments must
	 * follow it.
	 */
	public void defaultSetting(){
		
		// Only percent is set, so the zoom's val stays at its initial "none" while percent becomes
		// 140.
		create_zoom().setPercent(140);
		
		// Neither border flag needs a setter, because both are built with the value true.
		create_bordersDoNotSurroundHeader();
		create_bordersDoNotSurroundFooter();
		
		ProofState ps = create_proofState();
		ps.setGrammar("clean");
		ps.setSpelling("clean");
		
		// The two drawing-grid spacing elements are not created here, so their getters still
		// return null after this method.
		create_defaultTabStop().setVal(800);
		create_characterSpacingControl().setVal("doNotCompress");
		
		Compat c = create_compat();
		// Arguments to add_compatSetting go in the order value, uri, name, so "15" is the value
		// and "compatibilityMode" is the name.
		c.create_useFELayout();
		c.add_compatSetting("15", "http://schemas.microsoft.com/office/word", "compatibilityMode");
		
		Rsids r = create_rsids();
		// The root and the first list entry use the same string, and add_rsid keeps entries in the
		// order added.
		r.create_rsidRoot().setVal("002563C4"); 
		r.add_rsid("002563C4");
		r.add_rsid("00F3146B");
		
		// Each math property is created, then given its value. dispDef gets no setVal call, so it
		// keeps the value its constructor gives it, while both margins are set to 0.
		MathPr m = create_mathPr();
		m.create_mathFont().setVal("Cambria Math");
		m.create_brkBin().setVal("before");
		m.create_brkBinSub().setVal("--");
		m.create_smallFrac().setVal(false);
		m.create_dispDef();
		m.create_lMargin().setVal(0);
		m.create_rMargin().setVal(0);
		m.create_defJc().setVal("centerGroup");
		m.create_wrapIndent().setVal(1440);
		m.create_intLim().setVal("subSup");
		m.create_naryLim().setVal("undOvr");
		
		// Three separate attributes are set: the default language, the bidirectional language and
		// the East Asian language.
		ThemeFontLang t = create_themeFontLang();
		t.setVal("en-US");
		t.setBidi("ar-SA");
		t.setEastAsia("ko-KR");
		
		// Each mapping attribute is set explicitly. The bg attributes map to light colors and the
		// t attributes to dark colors, in the pairs 1 and 2.
		ClrSchemeMapping cs = create_clrSchemeMapping();
		cs.setFollowedHyperlink("followedHyperlink");
		cs.setHyperlink("hyperlink");
		cs.setAccent6("accent6");
		cs.setAccent5("accent5");
		cs.setAccent4("accent4");
		cs.setAccent3("accent3");
		cs.setAccent2("accent2");
		cs.setAccent1("accent1");
		cs.setT2("dark2");
		cs.setBg2("light2");
		cs.setT1("dark1");
		cs.setBg1("light1");
		
		// ShapeDefaults owns two children, built through its own creators. The idmap in turn hangs
		// off the shape layout, so it must be created after the layout. All three nested elements
		// get ext "edit".
		ShapeDefaults sd = create_shapeDefaults();
		ShapeDefaults2 sd2 = sd.create_shapedefaults();
		sd2.setSpidmax(1027);
		sd2.setExt("edit");
		
		ShapeLayout sl = sd.create_shapelayout();
		sl.setExt("edit");
		
		Idmap im = sl.create_idmap();
		im.setExt("edit");
		im.setData("1");
		
		// These two are plain string values, set to "." and "," respectively.
		create_decimalSymbol().setVal(".");
		create_listSeparator().setVal(",");
		create_docId().setVal("{82E8CEE5-086B-4BDF-AB29-0DEDA646139D}");
		
	}

}
