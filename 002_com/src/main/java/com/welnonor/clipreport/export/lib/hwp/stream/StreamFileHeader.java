/*
 * Writes the fixed file header: a 32-byte signature, the 4-byte version value, a 4-byte attribute
 * mask and 216 zero bytes, for 256 bytes in all. calculateMask maps each boolean field to one bit
 * of the mask, and the version is stored unchanged. The setters must therefore set the header
 * content before write is called. The constructor starts every flag false, so an untouched header
 * writes a mask built from all-false flags.
 */
package com.welnonor.clipreport.export.lib.hwp.stream;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;

import java.io.IOException;

public class StreamFileHeader extends HWPObject {
    /**
     * Held as a long, which fits the full unsigned 32-bit range that writeUnsignedByte4 emits.
     */
    private long version;
    private boolean compress;//이 비트가 설정되어 있을 때 압축하여 저장
    private boolean setPassword;//이 비트가 설정되어 있으면 암호 설정이 있는 문서
    private boolean distribution;//이 비트가 설정되어 있으면 배포용(읽기전용) 문서
    private boolean saveScript;
    private boolean DRMProtect;
    private boolean includeXMLTemplate;//XMLTemplate 스토리지가 존재
    private boolean includeHistory;
    private boolean includeSignature;//디지털 서명 정보가 존재
    private boolean cryptCertification;//공인인증서 암호화 여부
    private boolean includeReservedSignature;
    private boolean DRMProtectCertification;
    private boolean CCL;//현재 저작권 보호 저작물이면 “1”

    public StreamFileHeader() {
        // This default version value is used until setVersion is called, and write emits it
        // unchanged in the 4-byte version slot.
        this.setVersion(83886596L);
        // The boolean fields would already be false; these calls state the defaults explicitly.
        this.setCompress(false);
        this.setSetPassword(false);
        this.setDistribution(false);
        this.setSaveScript(false);
        this.setDRMProtect(false);
        this.setIncludeXMLTemplate(false);
        this.setIncludeHistory(false);
        this.setIncludeSignature(false);
        this.setCryptCertification(false);
        this.setIncludeReservedSignature(false);
        this.setDRMProtectCertification(false);
        this.setCCL(false);

    }

    @Override
    public long write(Writer writer) throws IOException {
        long size = 0;
        //(32) 파일 시그니처 (“HWP Document File”)(0x00) 값으로 채워진다.
        size += writer.writeBin(getFileSignature());
        //(4) 파일 버전 (0xMMnnPPrr – 버전 M.n.P.r 의 경우)
        size += writer.writeUnsignedByte4(this.version);
        //(4) 속성
        size += writer.writeUnsignedByte4(this.calculateMask());
        //(216) 예약 (0x00)값으로 채운다
        size += writer.writeZero(216);
        // The total is 32 + 4 + 4 + 216 = 256 when each writer call reports the bytes it wrote.
        return size;
    }

    /**
     * A new array is built on every call, so repeated writes never share one buffer.
     */
    private byte[] getFileSignature() {
        byte[] signature;

        // Seventeen leading bytes followed by fifteen zero bytes fill the 32-byte slot; the array
        // must stay exactly 32 long or every later field shifts.
        signature = new byte[]{0x48, 0x57, 0x50, 0x20, 0x44, 0x6F, 0x63, 0x75, 0x6D, 0x65, 0x6E, 0x74, 0x20, 0x46, 0x69, 0x6C, 0x65,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

        return signature;
    }

    private long calculateMask() {
        long mask = 0;

        // Bit positions follow the order in which the fields are declared, from compress at 0 to
        // CCL at 11; no position above 11 is passed.
        mask = BinaryUtil.setBitFlag(mask, 0, this.compress);
        mask = BinaryUtil.setBitFlag(mask, 1, this.setPassword);
        mask = BinaryUtil.setBitFlag(mask, 2, this.distribution);
        mask = BinaryUtil.setBitFlag(mask, 3, this.saveScript);
        mask = BinaryUtil.setBitFlag(mask, 4, this.DRMProtect);
        mask = BinaryUtil.setBitFlag(mask, 5, this.includeXMLTemplate);
        mask = BinaryUtil.setBitFlag(mask, 6, this.includeHistory);
        mask = BinaryUtil.setBitFlag(mask, 7, this.includeSignature);
        mask = BinaryUtil.setBitFlag(mask, 8, this.cryptCertification);
        mask = BinaryUtil.setBitFlag(mask, 9, this.includeReservedSignature);
        mask = BinaryUtil.setBitFlag(mask, 10, this.DRMProtectCertification);
        mask = BinaryUtil.setBitFlag(mask, 11, this.CCL);

        return mask;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean getCompress() {
        return this.compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public boolean getSetPassword() {
        return this.setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public boolean getDistribution() {
        return this.distribution;
    }

    public void setDistribution(boolean distribution) {
        this.distribution = distribution;
    }

    public boolean getSaveScript() {
        return this.saveScript;
    }

    public void setSaveScript(boolean saveScript) {
        this.saveScript = saveScript;
    }

    public boolean getDRMProtect() {
        return this.DRMProtect;
    }

    public void setDRMProtect(boolean DRMProtect) {
        this.DRMProtect = DRMProtect;
    }

    public boolean getIncludeXMLTemplate() {
        return this.includeXMLTemplate;
    }

    public void setIncludeXMLTemplate(boolean includeXMLTemplate) {
        this.includeXMLTemplate = includeXMLTemplate;
    }

    public boolean getIncludeHistory() {
        return this.includeHistory;
    }

    public void setIncludeHistory(boolean includeHistory) {
        this.includeHistory = includeHistory;
    }

    public boolean getIncludeSignature() {
        return this.includeSignature;
    }

    public void setIncludeSignature(boolean includeSignature) {
        this.includeSignature = includeSignature;
    }

    public boolean getCryptCertification() {
        return this.cryptCertification;
    }

    public void setCryptCertification(boolean cryptCertification) {
        this.cryptCertification = cryptCertification;
    }

    public boolean getIncludeReservedSignature() {
        return this.includeReservedSignature;
    }

    public void setIncludeReservedSignature(boolean includeReservedSignature) {
        this.includeReservedSignature = includeReservedSignature;
    }

    public boolean getDRMProtectCertification() {
        return this.DRMProtectCertification;
    }

    public void setDRMProtectCertification(boolean DRMProtectCertification) {
        this.DRMProtectCertification = DRMProtectCertification;
    }

    public boolean getCCL() {
        return this.CCL;
    }

    public void setCCL(boolean CCL) {
        this.CCL = CCL;
    }
}
