/*
 * Builds the records of one slide and adds them to the shared PowerPointerFile, taking slide
 * numbers from IDsForSlide and shape numbers from ShapeID. addSlideContainer assembles a slide
 * container holding a slide atom, a drawing container and a color scheme atom, then appends it to
 * the document root. Along the way it keeps the innermost drawing group container in a field. The
 * setters and getter at the end read that field, so they need addSlideContainer to run first, and
 * they find their atoms by child position.
 */
package com.welnonor.clipreport.export.engine.ppt.adder;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.ppt.adder.control.ShapeID;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.PowerPointerFile;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomColorScheme;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomSlide;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFDG;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSPGR;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

public class PageAdder {

  private PowerPointerFile pptFile; 
  private StyleManager styleManager;
  private IDsForSlide idsForSlide;
  private ShapeID shapeID;
  private Container officeArtDgContainer;

  public PageAdder(PowerPointerFile pptFile, StyleManager styleManager, IDsForSlide idsForSlide, ShapeID shapeID) {
    this.pptFile = pptFile;
    this.styleManager = styleManager;
    this.idsForSlide = idsForSlide;
    this.shapeID = shapeID;
  }

  /**
   * Takes the width and height from the default size of the page's style and passes them to the
   * document record before the main master record is generated.
   */
  public void addMainMasterSlide(DocumentPage page) {
    Size pageSize = getPageSizeAdjustOrientation(page);
    pptFile.generateRecordDocument(pageSize.getCX(), pageSize.getCY());
    pptFile.generateRecordMainMaster();
  }

  private Size getPageSizeAdjustOrientation(DocumentPage page) {
    StylePage sp = styleManager.forPage().getStyle(page.getPageStyleKey());
    return sp.getDefaultSize();
  }

  /**
   * Uses whatever persist and slide numbers IDsForSlide holds at call time, so two calls without
   * increase() between them register the same pair.
   */
  public void addSlideIDAtSlidePersistAtom() {
    pptFile.getRecordSlideRefList().addSlidePersistAtom(idsForSlide.getPersistID(), idsForSlide.getSlideID());
  }

  /**
   * Children go in the order slide atom, drawing, color scheme. Building the drawing also sets
   * officeArtDgContainer, which the later setters depend on.
   */
  public void addSlideContainer() {
  // slide record
    Container slide = new Container(15, 0, 1006);
    addSlideAtom(slide);
    addDrawingContainer(slide);
    addColorSchemeAtom(slide);

  // document root record
    pptFile.addDocumentRootRecord(slide);
  }
  
  private void addSlideAtom(Container slide) {
  // slide atom
    AtomSlide atomSlide = new AtomSlide();
    atomSlide.setGeom(16L);
    atomSlide.setRgPlaceholderTypes(0, (short)0);
    atomSlide.setRgPlaceholderTypes(1, (short)0);
    atomSlide.setRgPlaceholderTypes(2, (short)0);
    atomSlide.setRgPlaceholderTypes(3, (short)0);
    atomSlide.setRgPlaceholderTypes(4, (short)0);
    atomSlide.setRgPlaceholderTypes(5, (short)0);
    atomSlide.setRgPlaceholderTypes(6, (short)0);
    atomSlide.setRgPlaceholderTypes(7, (short)0);
    atomSlide.setMasterIdRef(-2147483648L);
    atomSlide.setNotesIdRef(0L);
    atomSlide.getSlideFlags().setMasterObjects(true);
    atomSlide.getSlideFlags().setMasterScheme(true);
    atomSlide.getSlideFlags().setMasterBackground(true);

    slide.addChildRecord(atomSlide);
  }

  private void addDrawingContainer(Container slide) {
  // drawing container
    Container drawing = new Container(15, 0, 1036);
    addOfficeArtDgContainer(drawing);

    slide.addChildRecord(drawing);
  }
  
  /**
   * Children are appended in a fixed order: the FDG atom at index 0, the group container at 1 and
   * the shape container at 2. setOfficeArtFDGAtom and setOfficeArtFSPAtom cast by these indexes,
   * so reordering these calls breaks them. The field is overwritten on every call, so it refers to
   * the most recently built slide.
   */
  private void addOfficeArtDgContainer(Container drawing) {
    Container officeArtDg = new Container(15, 0, 61442);
    addOfficeArtFDGAtom(officeArtDg);
    addOfficeArtSpgrContainer(officeArtDg);
    addOfficeArtSpContainer(officeArtDg);

    drawing.addChildRecord(officeArtDg);
    
    this.officeArtDgContainer = officeArtDg;
  }

  private void addOfficeArtFDGAtom(Container officeArtDg) {
  // atom office art FDG
    AtomOfficeArtFDG officeArtFDG = new AtomOfficeArtFDG();
    // The instance comes from the draw group counter. The shape count and current id start at 0
    // and are filled in later by setOfficeArtFDGAtom.
    officeArtFDG.setHeaderInstance(this.idsForSlide.getOfficeDrawGroupID());
    officeArtFDG.setCsp(0L);
    officeArtFDG.setSpidCur(0L);
    officeArtDg.addChildRecord(officeArtFDG);
  }

  private void addOfficeArtSpgrContainer(Container officeArtDg) {
  // OfficeArtSpgrContainer
    Container officeArtSpgr = new Container(15, 0, 61443);
    addFirstOfficeArtSpContainer(officeArtSpgr);
    
    officeArtDg.addChildRecord(officeArtSpgr);
  }
  
  private void addFirstOfficeArtSpContainer(Container officeArtSpgr) {
  // container Office art sp
    Container officeArtSp = new Container(15, 0, 61444);
    addOfficeArtFSPGRAtom_ForFirstOfficeArtSpContainer(officeArtSp);
    addOfficeArtFSPAtom_ForFirstOfficeArtSpContainer(officeArtSp);
    
    officeArtSpgr.addChildRecord(officeArtSp);
  }
  
  private void addOfficeArtFSPGRAtom_ForFirstOfficeArtSpContainer(Container officeArtSp) {    
    AtomOfficeArtFSPGR shapeGroup = new AtomOfficeArtFSPGR();
    shapeGroup.setxLeft(0);
    shapeGroup.setyTop(0);
    shapeGroup.setxRight(0);
    shapeGroup.setyBottom(0);

    officeArtSp.addChildRecord(shapeGroup);
  }

  /**
   * Reads ShapeID before calling increase(), so this group shape keeps the value held before the
   * call.
   */
  private void addOfficeArtFSPAtom_ForFirstOfficeArtSpContainer(Container officeArtSp) {    
    AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
    shapeProp.setHeaderInstance(0);
    shapeProp.setSpid(shapeID.get());
    shapeProp.setGroup(true);
    shapeProp.setPatriarch(true);
    officeArtSp.addChildRecord(shapeProp);
    
    this.shapeID.increase();
  }

  private void addOfficeArtSpContainer(Container officeArtDg) {
  // container Office art sp
    Container officeArtSp = new Container(15, 0, 61444);
    addOfficeArtFSPAtom_ForOfficeArtSp_AtOfficeArtDgContainer(officeArtSp);
    addOfficeArtFOPTAtom_ForOfficeArtSp_AtOfficeArtDgContainer(officeArtSp);

    officeArtDg.addChildRecord(officeArtSp);
  }

  /**
   * This shape starts with id 0. setOfficeArtFSPAtom later replaces it with the ShapeID value
   * current at that time.
   */
  private void addOfficeArtFSPAtom_ForOfficeArtSp_AtOfficeArtDgContainer(Container officeArtSp) {
    AtomOfficeArtFSP officeArtFSP = new AtomOfficeArtFSP();
    officeArtFSP.setHeaderInstance(1);
    officeArtFSP.setSpid(0L);
    officeArtFSP.setBackground(true);
    officeArtFSP.setHaveSpt(true);
    officeArtSp.addChildRecord(officeArtFSP);
  }

  /**
   * The property ids and values are fixed, so each slide built here gets the same eight pairs.
   */
  private void addOfficeArtFOPTAtom_ForOfficeArtSp_AtOfficeArtDgContainer(Container officeArtSp) {
    AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
    officeArtFOPT.addFOPTE(385, 134217728);
    officeArtFOPT.addFOPTE(387, 134217733);
    officeArtFOPT.addFOPTE(403, 7566025);
    officeArtFOPT.addFOPTE(404, 10698163);
    officeArtFOPT.addFOPTE(447, 1179666);
    officeArtFOPT.addFOPTE(511, 524288);
    officeArtFOPT.addFOPTE(772, 9);
    officeArtFOPT.addFOPTE(831, 65537);

    officeArtSp.addChildRecord(officeArtFOPT);
  }

  /**
   * The eight scheme entries are constants, so each slide gets the same colors whatever its page
   * style.
   */
  private void addColorSchemeAtom(Container slide) {
  // color scheme
    AtomColorScheme colorScheme = new AtomColorScheme();
    colorScheme.setHeaderInstance(1);
    colorScheme.setItemRGColor(0, PPTUtil.colorToColorStruct(16777215));
    colorScheme.setItemRGColor(1, PPTUtil.colorToColorStruct(0));
    colorScheme.setItemRGColor(2, PPTUtil.colorToColorStruct(8421504));
    colorScheme.setItemRGColor(3, PPTUtil.colorToColorStruct(0));
    colorScheme.setItemRGColor(4, PPTUtil.colorToColorStruct(10079232));
    colorScheme.setItemRGColor(5, PPTUtil.colorToColorStruct(13382451));
    colorScheme.setItemRGColor(6, PPTUtil.colorToColorStruct(16764108));
    colorScheme.setItemRGColor(7, PPTUtil.colorToColorStruct(11711154));

    slide.addChildRecord(colorScheme);
  }

  /**
   * Needs addSlideContainer first, because child 0 is the FDG atom that addOfficeArtDgContainer
   * appends first. It stores the given shape count and the ShapeID value at call time, so a call
   * made after the page's shapes are added records the id reached by then.
   */
  public void setOfficeArtFDGAtom(int shapeCountForPage) {
    Container office_art_dg = this.officeArtDgContainer;

    AtomOfficeArtFDG office_art_fdg = (AtomOfficeArtFDG)office_art_dg.getChildRecord(0);
    office_art_fdg.setCsp(shapeCountForPage);
    office_art_fdg.setSpidCur(this.shapeID.get());
  }

  /**
   * Child 2 of the drawing group container is the background shape container, and its child 0 is
   * the FSP atom whose id starts at 0. This overwrites that id with the current ShapeID value.
   */
  public void setOfficeArtFSPAtom() {
    Container office_art_dg = this.officeArtDgContainer;

    Container office_art_sp = (Container)office_art_dg.getChildRecord(2);
    AtomOfficeArtFSP office_art_fsp = (AtomOfficeArtFSP)office_art_sp.getChildRecord(0);
    
    office_art_fsp.setSpid(this.shapeID.get());
  }

  /**
   * Null until addSlideContainer has run once.
   */
  public Container getOfficeArtDgContainer() {
    return this.officeArtDgContainer;
  }
}
