/*
 * Stores fourteen independent visibility flags, one for the viewer, one for the printer and one
 * for each named output format, each with a plain getter and setter. The object reports
 * OID_VisibleOption as its identifier and adds no logic beyond storing these flags.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 각 포멧별 보이기 옵션을 가지고 있습니다
 */
public class VisibleOption  extends RexObject {
	/**
	 * Every flag starts true, so a new instance is visible everywhere until a setter turns a flag
	 * off; no flag affects another.
	 */
	protected boolean visibleViewer      = true; 
	protected boolean visiblePrinter         = true;
	protected boolean visibleXLS         = true;
	protected boolean visiblePDF         = true;
	protected boolean visibleHWP         = true;
	protected boolean visibleHML         = true;
	protected boolean visibleRTF         = true;
	protected boolean visibleHTM         = true;
	protected boolean visibleBMP         = true;
	protected boolean visibleJPG         = true;
	protected boolean visiblePPT         = true;
	protected boolean visibleDOC         = true;
	protected boolean visibleTIF         = true;
	protected boolean visibleTXT         = true;
	
	/**
	 * Reports OID_VisibleOption as this object's type identifier, overriding the RexObject method.
	 */
	@Override
	public int getObjectID() {
		return ObjectID.OID_VisibleOption;
	}
	 
	/**
	 * Getters return the stored field as is, with no fallback or combination with other flags.
	 */
	public boolean  getVisibleViewer()
	{
	    return  visibleViewer;
	}
    /**
     * Setters assign directly with no check or side effect. For example, setVisiblePDF(false)
     * changes only the PDF flag and leaves the other thirteen true.
     */
    public void  setVisibleViewer(boolean value)
	{
	     this.visibleViewer = value;
	}

    public boolean  getVisiblePrinter()
	{
	    return  visiblePrinter;
	}
    public void  setVisiblePrinter(boolean value)
	{
	     this.visiblePrinter = value;
	}

    public boolean  getVisibleXLS()
	{
	    return  visibleXLS;
	}
    public void  setVisibleXLS(boolean value)
	{
	     this.visibleXLS = value;
	}

    public boolean  getVisiblePDF()
	{
	    return  visiblePDF;
	}
    public void  setVisiblePDF(boolean value)
	{
	     this.visiblePDF = value;
	}

    public boolean  getVisibleHWP()
	{
	    return  visibleHWP;
	}
    public void  setVisibleHWP(boolean value)
	{
	     this.visibleHWP = value;
	}

    public boolean  getVisibleHML()
	{
	    return  visibleHML;
	}
    public void  setVisibleHML(boolean value)
	{
	     this.visibleHML = value;
	}

    public boolean  getVisibleRTF()
	{
	    return  visibleRTF;
	}
    public void  setVisibleRTF(boolean value)
	{
	     this.visibleRTF = value;
	}

    public boolean  getVisibleHTM()
	{
	    return  visibleHTM;
	}
    public void  setVisibleHTM(boolean value)
	{
	     this.visibleHTM = value;
	}

    public boolean  getVisibleBMP()
	{
	    return  visibleBMP;
	}
    public void  setVisibleBMP(boolean value)
	{
	     this.visibleBMP = value;
	}

    public boolean  getVisibleJPG()
	{
	    return  visibleJPG;
	}
    public void  setVisibleJPG(boolean value)
	{
	     this.visibleJPG = value;
	}

    public boolean  getVisiblePPT()
	{
	    return  visiblePPT;
	}
    public void  setVisiblePPT(boolean value)
	{
	     this.visiblePPT = value;
	}

    public boolean  getVisibleDOC()
	{
	    return  visibleDOC;
	}
    public void  setVisibleDOC(boolean value)
	{
	     this.visibleDOC = value;
	}

    public boolean  getVisibleTIF()
	{
	    return  visibleTIF;
	}
    public void  setVisibleTIF(boolean value)
	{
	     this.visibleTIF = value;
	}

    /**
     * The flags share no collection or loop, so each is read and written only through its own
     * named accessor pair.
     */
    public boolean  getVisibleTXT()
	{
	    return  visibleTXT;
	}
    public void  setVisibleTXT(boolean value)
	{
	     this.visibleTXT = value;
	}

}
