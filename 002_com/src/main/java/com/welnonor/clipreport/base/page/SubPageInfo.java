package com.welnonor.clipreport.base.page;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 그룹의 Expand, Collapse 설정을 가져오기 위한 정보 객체
 */
public class SubPageInfo extends RexObject {
    private boolean expand;

    /**
     * SubPageInfo 객체를 생성한다.
     */
    public SubPageInfo() {
        // Groups start expanded until setExpand(false) is called.
        expand = true;
    }

    @Override
    public int getObjectID() {
        // Matches the 3571 case in PageObjectFactory.
        return ObjectID.OID_SubPageInfo;
    }

    /**
     * 그룹의 Expand/Collapse 여부를 반환한다.
     * @return 그룹의 Expand/Collapse 여부
     */
    public boolean getExpand() {
        return expand;
    }

    /**
     * 그룹의 Expand/Collapse 여부를 설정한다.
     * @param expand - 그룹의 Expand/Collapse 여부
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
