/*
 * Holds one chart property that points at a referenced field object. link asks the linker for the
 * object named by the reference information stored under key 50132, and the result replaces
 * whatever setField put there. getRefStorage returns that same storage instance, so entries added
 * through it are what link later resolves.
 */
package com.welnonor.clipreport.base.controls.charts.prop.field;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;

public class ChartPropField extends ChartPropBase {

    protected RexRefObject fieldObject;

    protected RefInfomationStorage refStorage = new RefInfomationStorage();

    @Override
    public int getObjectID() {
        return ChartPropObjectID.Field;

    }

    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);

        fieldObject = linker.getRefObject(refStorage.getRefInfomation(50132));
    }

    /**
     * @return 연결된 필드 리턴
     * */
    public RexRefObject getField() {
        return fieldObject;
    }

    /**
     * 필드 객체를 설정한다.
     * @param field 연결할 필드 객체
     * */
    public void setField(RexRefObject field) {
        fieldObject = field;
    }

    public RefInfomationStorage getRefStorage() {
        return refStorage;
    }
}
