package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.controls.ControlClipBarcode;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.controls.ControlLine;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.controls.ControlSubreport;
import com.welnonor.clipreport.base.controls.ControlTable;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.common.enums.BackStyleType;

/**
 * Wraps a SubSectionDefault whose controls live in per-page lists. The create methods without
 * pageIndex always add to list 0.
 */
public class SubSection {
	private SubSectionDefault subSection;
	
	/**
	 * A new section starts 300 high until setHeight or sizeToFixControls changes it.
	 */
	public SubSection() {
		subSection = new SubSectionDefault();
		subSection.setHeight(300);
	}
	
	/**
	 * Wraps a section that already exists in a report, so changes made here go into that report's
	 * section.
	 */
	protected SubSection(SubSectionDefault subSection) {
		this.subSection = subSection;
	}
	
	public SubSectionDefault getSubSection() {
		return subSection;
	}
	/**
	 * 섹션의 배경 색을 설정한다.
	 * @param RGB 설정 할 배경색
	 */
	public void setBackColor(int RGB) {
		subSection.setBackColor(RGB);
	}
	
	/**
	 * 섹션의 배경 스타일을 설정한다.
	 * @param type 0 : 불투명(Normal) , 그 외 : 투명(Transparent)
	 */
	public void setBackStyle(int type) {
		// Only 0 gives an opaque background; every other value, negative ones included, gives a
		// transparent one.
		if(type == 0) {
			subSection.setBackStyle(BackStyleType.Normal);
		}else {
			subSection.setBackStyle(BackStyleType.Transparent);
		}
	}
	/**
	 * 단 설정할 너비를 지정한다.
	 * @param columnWidth 단 설정 너비
	 */
	public void setColumnWidth(int columnWidth) {
		subSection.setColumnWidth(columnWidth);
	}
	
	/**
	 * 섹션의 빈 부분 채우기를 설정한다.
	 * @param fillBlank 설정여부 (true or false)
	 */
	public void setFillBlank(boolean fillBlank) {
		subSection.setFillBlank(fillBlank);
	}
	
	/**
	 * 섹션 하단 표시를 설정한다.
	 * @param printAtBottom 설정여부(true or false)
	 */
	public void setPrintAtBottom(boolean printAtBottom) {
		subSection.setPrintAtBottom(printAtBottom);
	}
	
	/**
	 * 섹션높이를 설정한다.
	 * @param height 설정할 높이
	 */
	public void setHeight(int height) {
		subSection.setHeight(height);
	}
	
	/**
	 * 섹션에 라벨 컨트롤을 생성한다.
	 * @param name 생성할 컨트롤 이름
	 * @return 생성된 라벨 컨트롤 객체 리턴
	 */
	public LabelControl createLabel(String name) {
		LabelControl label = new LabelControl(name);
		// Makes sure page list 0 exists so get(0) below has a list to add into. An empty section
		// otherwise has nowhere to put the control.
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(0).getControlList().add(label.getLabel());
		return label;
	}
	
	/**
	 * 섹션에 선 컨트롤을 생성한다.
	 * @param name 생성할 컨트롤 이름
	 * @return 생성된 라인 컨트롤 객체 리턴
	 */
	public LineControl createLine(String name) {
		LineControl line = new LineControl(name);
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(0).getControlList().add(line.getLine());
		// Only lines record this section as their cross-end section; labels, tables and barcodes
		// do not.
		line.getLine().setCrossEndSubSection(subSection);
		return line;
	}
	
	/**
	 * 섹션에 표 컨트롤을 생성한다.
	 * @param name 생성할 표 컨트롤 이름
	 * @param row 생성할 표의 가로 셀 갯수
	 * @param col 생성할 표의 세로 셀 갯수
	 * @return 생성된 표 컨트롤 객체 리턴
	 */
	public TableControl createTable(String name,int row,int col) {
		TableControl table = new TableControl(name, row, col);
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(0).getControlList().add(table.getTable());
		return table;
	}
	
	/**
	 * 섹션에 바코드 컨트롤을 생성한다.
	 * @param name 생성할 바코드 컨트롤 이름
	 * @return 생성된 바코드 컨트롤 객체 리턴
	 */
	public BarcodeControl createBarcode(String name) {
		BarcodeControl barcode = new BarcodeControl(name);
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(0).getControlList().add(barcode.getBarcode());
		return barcode;
	}
	
	// ###########페이지마다 컨트롤 여부 설정시 사용되는 메소드들 ##########
	// 사용법 1. subSection.setControlListForEachPage(2); 
	//         두번째(0부터시작 페이지 1) 페이지에 보여질 라벨 컨트롤 등록
	//    2. subSection.createLabel(1,"test1");
	//    3. LabelControl label = subSection.getFindLabel(1,"test1");
	//    4. subSection.deleteLabel(1,"test1");
	
	/**
	 * 페이지에 해당하는 섹션에 라벨 컨트롤을 생성한다.
	 * @param pageIndex 라벨 컨트롤의 페이지 여부 (지정한 페이지에서만 표시 될 컨트롤)
	 * @param name 생성할 라벨 컨트롤 이름
	 * @return 생성된 라벨 컨트롤 객체 리턴
	 */
	public LabelControl createLabel(int pageIndex,String name) {
		// The guard only ever creates page 0. A pageIndex above 0 works only after
		// setControlListForEachPage has grown the list to more than pageIndex entries; otherwise
		// get(pageIndex) has no entry to return.
		LabelControl label = new LabelControl(name);
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(pageIndex).getControlList().add(label.getLabel());
		return label;
	}
	
	/**
	 * 페이지에 해당하는 섹션에 라벨 컨트롤을 찾는다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 찾을 라벨 컨트롤 이름
	 * @return pageIndex,name이 일치하는 라벨 컨트롤 객체 반환
	 */
	public LabelControl getFindLabel(int pageIndex,String name) {
		// A pageIndex not below the list size returns null instead of reaching get.
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				// 4600 : 라벨 컨트롤
				if(ctrl.getObjectID()==ObjectID.OID_ControlLabel) {
					// name must not be null, since equals is called on it. The first label with
					// this name wins; later duplicates are never returned.
					if(name.equals(ctrl.getName())) {
						// A new wrapper is made on every call, but it wraps the stored control, so
						// edits through it change the section.
						return new LabelControl((ControlLabel)ctrl);
					}
				}
			}
			return null;
		}else {
			return null;
		}
	}

	/**
	 * 페이지에 해당하는 섹션에 선 컨트롤을 찾는다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 찾을 선 컨트롤 이름
	 * @return pageIndex,name이 일치하는 선 컨트롤 객체 반환
	 */
	public LineControl getFineLine(int pageIndex,String name) {
		// Same search as getFindLabel, matching line controls by objectID 4450.
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				// 4450 : 선 컨트롤
				if(ctrl.getObjectID()==ObjectID.OID_ControlLine) {
					if(name.equals(ctrl.getName())) {
						return new LineControl((ControlLine)ctrl);
					}
				}
			}
			return null;
		}else {
			return null;
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 라벨 컨트롤을 삭제한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 삭제할 라벨 컨트롤 이름
	 */
	public void deleteLabel(int pageIndex,String name) {
		// An unknown page or name does nothing and raises no error.
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				if(ctrl.getObjectID()==ObjectID.OID_ControlLabel) {
					if(name.equals(ctrl.getName())) {
						// Returns right after removing, so removing inside the index loop never
						// skips an element, and only the first matching label goes.
						subSectionList.remove(index);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 선 컨트롤을 삭제한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 삭제할 선 컨트롤 이름
	 */
	public void deleteLine(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				if(ctrl.getObjectID()==ObjectID.OID_ControlLine) {
					if(name.equals(ctrl.getName())) {
						subSectionList.remove(index);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 표 컨트롤을 생성한다.
	 * @param pageIndex 표 컨트롤의 페이지 여부 (지정한 페이지에서만 표시 될 컨트롤)
	 * @param name 생성할 표 컨트롤 이름
	 * @param row 생성할 표의 가로 셀 갯수
	 * @param col 생성할 표의 세로 셀 갯수
	 * @return 생성된 표 컨트롤 객체 리턴
	 */
	public TableControl createTable(int pageIndex,String name,int row,int col) {
		// Same page rules as createLabel(int, String): pages above 0 must already exist.
		TableControl table = new TableControl(name, row, col);
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(pageIndex).getControlList().add(table.getTable());
		return table;
	}
	
	/**
	 * 페이지에 해당하는 섹션에 표 컨트롤을 찾는다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 찾을 표 컨트롤 이름
	 * @return pageIndex,name이 일치하는 표 컨트롤 객체 반환
	 */
	public TableControl getFindTable(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				// 4850 : 표 컨트롤
				if(ctrl.getObjectID()==ObjectID.OID_ControlTable) {
					if(name.equals(ctrl.getName())) {
						return new TableControl((ControlTable)ctrl);
					}
				}
			}
			return null;
		}else {
			return null;
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 표 컨트롤을 삭제한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 삭제한 표 컨트롤 이름
	 */
	public void deleteTabel(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				if(ctrl.getObjectID()==ObjectID.OID_ControlTable) {
					if(name.equals(ctrl.getName())) {
						subSectionList.remove(index);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 서브 리포트 컨트롤을 생성한다.
	 * @param pageIndex 생성할 리포트 컨트롤의 페이지 여부 (지정한 페이지에서만 표시 될 컨트롤)
	 * @param parentReport 생성할 리포트 컨트롤의 리포트 헤더 정보에 삽입될 객체
	 * @param name 생성한 서브 리포트 컨트롤의 이름
	 * @return 생성된 서브 리포트 컨트롤 객체 리턴
	 */
	public SubReportControl createReportControl(int pageIndex,CreateReport parentReport,String name) {
		// parentReport is handed to the new control; the control is added only to the given page's
		// list.
		SubReportControl reportControl = new SubReportControl(parentReport, name);
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(pageIndex).getControlList().add(reportControl.getBaseSubReport());
		return reportControl;
	}
	
	/**
	 * 페이지에 해당하는 섹션에 서브 리포트 컨트롤을 삭제한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 삭제한 서브리포트 컨트롤 이름
	 */
	public void deleteReportControl(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				// 4650 : 서브 리포트 컨트롤
				if(ctrl.getObjectID()==ObjectID.OID_ControlSubreport) {
					if(name.equals(ctrl.getName())) {
						subSectionList.remove(index);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 서브 리포트 컨트롤을 찾는다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 서브 리포트 컨트롤 이름
	 * @return pageIndex,name이 일치하는 서브 리포트 컨트롤 객체 반환
	 */
	public SubReportControl getFindSubReport(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				// Subreport controls are matched by objectID 4650, the same value
				// deleteReportControl uses.
				if(ctrl.getObjectID()==ObjectID.OID_ControlSubreport) {
					if(name.equals(ctrl.getName())) {
						return new SubReportControl((ControlSubreport)ctrl);
					}
				}
			}
			return null;
		}else {
			return null;
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 서브 리포트 컨트롤을 삭제한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 삭제한 서브리포트 컨트롤 이름
	 */
	public void deleteSubReport(int pageIndex,String name) {
		// Behaves the same as deleteReportControl: removes the first subreport control with this
		// name on that page.
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				if(ctrl.getObjectID()==ObjectID.OID_ControlSubreport) {
					if(name.equals(ctrl.getName())) {
						subSectionList.remove(index);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 페이지에  해당하는 섹션에 바코드 컨트롤을 생성한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 생성할 바코드 컨트롤 이름
	 * @return 생성된 바코드 컨트롤 객체 리턴
	 */
	public BarcodeControl createBarcode(int pageIndex,String name) {
		// Same page rules as createLabel(int, String): pages above 0 must already exist.
		BarcodeControl barcode = new BarcodeControl(name);
		if(subSection.getControlListForEachSeparatedPageList().size()==0) {
			subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		}
		subSection.getControlListForEachSeparatedPageList().get(pageIndex).getControlList().add(barcode.getBarcode());
		return barcode;
	}
	
	/**
	 * 페이지에 해당하는 섹션에 바코드 컨트롤을 찾는다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 바코드 컨트롤 이름
	 * @return pageIndex,name이 일치하는 바코드 컨트롤 객체 반환
	 */
	public BarcodeControl getFindBarcode(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				// 4980 : 바코드 컨트롤
				if(ctrl.getObjectID()==ObjectID.OID_ControlClipBarcode) {
					if(name.equals(ctrl.getName())) {
						return new BarcodeControl((ControlClipBarcode)ctrl);
					}
				}
			}
			return null;
		}else {
			return null;
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 바코드 컨트롤을 삭제한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 삭제할 바코드 컨트롤 이름
	 */
	public void deleteBarcode(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				if(ctrl.getObjectID()==ObjectID.OID_ControlClipBarcode) {
					if(name.equals(ctrl.getName())) {
						subSectionList.remove(index);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 차트 컨트롤을 찾는다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 차트 컨트롤 이름
	 * @return pageIndex,name이 일치하는 차트 컨트롤 객체 반환
	 */
	public ChartControl getFindChart(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				// 4910 : 차트 컨트롤
				if(ctrl.getObjectID()==ObjectID.OID_ControlClipChart) {
					if(name.equals(ctrl.getName())) {
						return new ChartControl((ControlClipChart)ctrl);
					}
				}
			}
			return null;
		}else {
			return null;
		}
	}
	
	/**
	 * 페이지에 해당하는 섹션에 차트 컨트롤을 삭제한다.
	 * @param pageIndex 페이지여부(0부터 시작)
	 * @param name 삭제할 차트 컨트롤 이름
	 */
	public void deleteChart(int pageIndex,String name) {
		if(subSection.getControlListForEachSeparatedPageList().size() > pageIndex ) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(pageIndex);
			RexObjectList<Control> subSectionList = controlListForEachSeparatedPage.getControlList();
			for(int index = 0; index < subSectionList.size(); index++) {
				Control ctrl = subSectionList.get(index);
				if(ctrl.getObjectID()==ObjectID.OID_ControlClipChart) {
					if(name.equals(ctrl.getName())) {
						subSectionList.remove(index);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 섹션의 높이를 라벨, 표 컨트롤의 위치에 맞게 자동조정한다.
	 */
	public void sizeToFixControls() {
		// The height becomes the largest y1 + height among labels and tables on every page list.
		// Example: a label at y1 100 with height 50 and a table at y1 20 with height 200 give 220.
		// Lines, barcodes, charts and subreports are ignored, and a section with no labels or
		// tables gets height 0.
		int maxSize = 0;
		int count = subSection.getControlListForEachSeparatedPageList().size();
		for(int index=0; index<count; index++) {
			ControlListForEachSeparatedPage controlListForEachSeparatedPage = subSection.getControlListForEachSeparatedPageList().get(index);
			int controlCount = controlListForEachSeparatedPage.getControlList().size();
			for(int ctrlIndex = 0; ctrlIndex<controlCount; ctrlIndex++) {
				Control control = controlListForEachSeparatedPage.getControlList().get(ctrlIndex);
				switch (control.getObjectID()) {
				case ObjectID.OID_ControlLabel:
					ControlLabel label = (ControlLabel)control;
					maxSize = maxSize < label.getY1()+label.getHeight() ? label.getY1()+label.getHeight():
						maxSize;
					break;
					
				case ObjectID.OID_ControlTable:
					ControlTable table = (ControlTable)control;
					maxSize = maxSize < table.getY1()+table.getHeight() ? table.getY1()+table.getHeight():
						maxSize;
					break;

				default:
					break;
				}
			}
		}
		// Always applied, so the section can shrink as well as grow.
		setHeight(maxSize);
	}
	
	/**
	 * Resizes the page lists to count entries, adding empty lists at the end or removing lists
	 * from the end. Controls on removed pages are dropped with them.
	 */
	protected void setControlListForEachPage(int count) {
		int listSize = subSection.getControlListForEachSeparatedPageList().size();
		if(count >  listSize) {
			// Adds count - listSize lists. Example: 1 list and count 3 adds two, giving pages 0, 1
			// and 2.
			for(int index = 0; index < count-listSize; index++) {
				subSection.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
			}
		}else if(listSize > count) {
			// listSize - index walks down from the last entry, so each removal takes the current
			// last list and the indexes stay valid. Example: 5 lists and count 2 remove indexes 4,
			// 3 and 2. With count 0 every list goes, and the next create call adds page 0 again.
			for(int index = 1; index <= listSize-count; index++) {
				subSection.getControlListForEachSeparatedPageList().remove(listSize-index);
			}
		}
	}
}
