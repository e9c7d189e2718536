/*
 * Holds six signature strings, csb0, csb1 and usb0 through usb3. Each starts empty and is stored
 * exactly as given, with no length or hex format checks. Fonts.defaultSetting fills all six with
 * eight-character strings.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.fonttable;

public class Sig {
    public String getCsb0() {
        return csb0;
    }

    public void setCsb0(String csb0) {
        this.csb0 = csb0;
    }

    public String getCsb1() {
        return csb1;
    }

    public void setCsb1(String csb1) {
        this.csb1 = csb1;
    }

    public String getUsb0() {
        return usb0;
    }

    public void setUsb0(String usb0) {
        this.usb0 = usb0;
    }

    public String getUsb1() {
        return usb1;
    }

    public void setUsb1(String usb1) {
        this.usb1 = usb1;
    }

    public String getUsb3() {
        return usb3;
    }

    public void setUsb3(String usb3) {
        this.usb3 = usb3;
    }

    public String getUsb2() {
        return usb2;
    }

    public void setUsb2(String usb2) {
        this.usb2 = usb2;
    }

    private String csb0 = "";
    private String csb1 = "";
    private String usb0 = "";
    private String usb1 = "";
    private String usb2 = "";
    private String usb3 = "";

}
