/*
 * Gathers the data a slide shares: a background, a group shape tree, a customer data list, a
 * control list and a name. The shape tree exists from construction. The background, data list and
 * controls are null until their create method runs. Each create method returns the same instance
 * on later calls, so a caller can fetch and fill it in steps.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.CustomerDataList;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShape;

/**
 * 슬라이드의 정보를 가지고 있음
 *
 * layoutX,slideX등이 공통으로 가지고 있는 속성
 */
public class CommonSlideData {

    private Background bg = null;
    /**
     * Built eagerly, so getSpTree never returns null and there is no create method for it.
     */
    private GroupShape spTree = new GroupShape();
    private CustomerDataList custDataLst = null;
    private ControlList controls = null;
    private String name = null;

  
    public Background createBg() {
        if (bg == null) {
            bg = new Background();
        }
        return bg;
    }

    public Background getBg() {
        return bg;
    }

    public GroupShape getSpTree() {
        return spTree;
    }

    public CustomerDataList createCustDataLst() {
        if (custDataLst == null) {
            custDataLst = new CustomerDataList();
        }

        return custDataLst;
    }

    public CustomerDataList getCustDataLst(){
        return custDataLst;
    }

    public ControlList createControls() {
        if (controls == null) {
            controls = new ControlList();
        }

        return controls;
    }

    public ControlList getControls() {
        return controls;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }


}
