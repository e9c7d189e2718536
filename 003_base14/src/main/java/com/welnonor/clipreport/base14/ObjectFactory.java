/*
 * Builds any RexObject from its numeric id by asking a fixed, ordered set of four factories in
 * turn. The list is filled once when the class loads and is shared by every call.
 */
package com.welnonor.clipreport.base14;

import com.welnonor.clipreport.base14.datas.DataObjectFactory;
import com.welnonor.clipreport.base14.datas.conections.ConnectionObjectFactory;
import com.welnonor.clipreport.base14.datas.fields.FieldObjectFactory;
import com.welnonor.clipreport.base14.globe.GlobeObjectFactory;

import java.util.ArrayList;
import java.util.List;

public final class ObjectFactory {
    private static List<IObjectFactory> list = new ArrayList<IObjectFactory>();
    static{
        list.add(new FieldObjectFactory());
        list.add(new GlobeObjectFactory());
        list.add(new ConnectionObjectFactory());
        list.add(new DataObjectFactory());
    }

    // The first registered factory that knows the id creates the object; null if none does.
    public static RexObject createS(int objectID) {
        RexObject obj = null;

        int count = list.size();
        for(int index=0; index < count; index++){
            IObjectFactory objectFactory = list.get(index);
            obj = objectFactory.create(objectID);
            if(obj != null){
                break;
            }
        }

        return obj;
    }
}
