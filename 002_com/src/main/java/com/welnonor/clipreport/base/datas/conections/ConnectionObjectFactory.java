/*
 * Maps integer connection object IDs to new instances of Connection and its item classes, and
 * returns null for any ID it does not know.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;

/**
 * ConnectionObjectFactory 클래스
 *
 */
public class ConnectionObjectFactory implements IObjectFactory {

    @Override
    public RexObject create(int objectID) {

        RexObject rexObject = null;
        // These literal IDs must equal what each class returns from getObjectID; for example, 250
        // must match ConnectionItemADO.
        switch (objectID) {
            case 200:
                rexObject = new Connection();
                break;
            case 225:
                rexObject = new ConnectionItemServer();
                break;
            case 250:
                rexObject = new ConnectionItemADO();
                break;
            case 300:
                rexObject = new ConnectionItemCSVFile();
                break;
            case 325:
                rexObject = new ConnectionItemXMLFile();
                break;
            case 360:
                rexObject = new ConnectionItemJSON();
                break;
            case 370:
                rexObject = new ConnectionItemSAP();
                break;
            // Unknown IDs leave rexObject null, so callers must check the result.
            default:
                break;
        }

        return rexObject;
    }
}
