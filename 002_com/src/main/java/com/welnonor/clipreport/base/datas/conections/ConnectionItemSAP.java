/*
 * Holds the settings for an SAP source: a DataSetSAPVersion, a destination name, and a set of
 * jco-prefixed fields, including user, password, group, lang, pool name and pool count. All values
 * are plain strings stored and returned exactly as given, with no parsing or checks in this class.
 * Most fields start empty, but version, pool name and pool count start null, so callers reading
 * them must allow for null.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.DataSetSAPVersion;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * ConnectionItemSAP 클래스
 *
 */
public class ConnectionItemSAP extends RexObject {
    /**
     * Starts null, unlike the string fields, until setVersion is called.
     */
    private DataSetSAPVersion version = null;
    private String destination = "";
    private String jcoASHOST = "";
    private String jcoSYSNR = "";
    private String jcoCLIENT = "";
    private String jcoUSER = "";
    private String jcoPASSWD = "";
    private String jcoGROUP = "";
    private String jcoLANG = "";
    /**
     * Pool name and count start null rather than empty, so a test for an empty string alone misses
     * the unset case.
     */
    private String jcoPoolName = null;
    /**
     * The count is kept as a String and is not parsed into a number here.
     */
    private String jcoPoolCount = null;
    private String jcoGWHOST = "";

    public DataSetSAPVersion getVersion() {
        return version;
    }

    public void setVersion(DataSetSAPVersion version) {
        this.version = version;
    }

    //overrides
    @Override
    public int getObjectID() {
        // Reports the ObjectID constant for this item. ConnectionObjectFactory creates this class
        // from the literal 370, so the two values must agree.
        return ObjectID.OID_ConnectionItemSAP;
    }

    // properties

    public String getDestination() {
        return this.destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getJcoASHOST() {
        return this.jcoASHOST;
    }

    public void setJcoASHOST(String jcoASHOST) {
        this.jcoASHOST = jcoASHOST;
    }

    public String getJcoSYSNR() {
        return this.jcoSYSNR;
    }

    public void setJcoSYSNR(String jcoSYSNR) {
        this.jcoSYSNR = jcoSYSNR;
    }

    public String getJcoCLIENT() {
        return this.jcoCLIENT;
    }

    public void setJcoCLIENT(String jcoCLIENT) {
        this.jcoCLIENT = jcoCLIENT;
    }

    public String getJcoUSER() {
        return this.jcoUSER;
    }

    public void setJcoUSER(String jcoUSER) {
        this.jcoUSER = jcoUSER;
    }

    public String getJcoPASSWD() {
        return this.jcoPASSWD;
    }

    public void setJcoPASSWD(String jcoPASSWD) {
        this.jcoPASSWD = jcoPASSWD;
    }

    public String getJcoLANG() {
        return this.jcoLANG;
    }

    public void setJcoLANG(String jcoLANG) {
        this.jcoLANG = jcoLANG;
    }

    public String getJcoGROUP() {
        return this.jcoGROUP;
    }

    public void setJcoGROUP(String jcoGROUP) {
        this.jcoGROUP = jcoGROUP;
    }

    public String getJcoGWHOST() {
        return this.jcoGWHOST;
    }

    public void setJcoGWHOST(String jcoGWHOST) {
        this.jcoGWHOST = jcoGWHOST;
    }

    public String getJcoPoolName() {
        return this.jcoPoolName;
    }

    public void setJcoPoolName(String jcoPoolName) {
        this.jcoPoolName = jcoPoolName;
    }

    public String getJcoPoolCount() {
        return this.jcoPoolCount;
    }

    public void setJcoPoolCount(String jcoPoolCount) {
        this.jcoPoolCount = jcoPoolCount;
    }
}
