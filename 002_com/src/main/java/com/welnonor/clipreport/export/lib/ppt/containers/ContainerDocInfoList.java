/*
 * Builds a fixed container holding five child containers. Each one is created, filled by its own
 * generate call and appended, so the call order in generate is the order they are written. Calling
 * generate twice appends a second set, since nothing clears the list first.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

public class ContainerDocInfoList extends Container {
    public ContainerDocInfoList() {
        super(0xF, 0, 0x7D0);
    }

    /**
     * The order here fixes the order of children in the written container; moving a call moves
     * that record in the output.
     */
    public void generate() {
        generateSlideViewInfo();
        generateVBAInfo();
        generateNormalViewSetInfo9();
        generateNotesTextViewInfo9();
        generateProgTags();
    }

    protected void generateSlideViewInfo() {
        ContainerSlideViewInfo slideViewInfo = new ContainerSlideViewInfo();
        slideViewInfo.generate();
        addChildRecord(slideViewInfo);
    }

    protected void generateVBAInfo() {
        ContainerVBAInfo vbaInfo = new ContainerVBAInfo();
        vbaInfo.generate();
        addChildRecord(vbaInfo);
    }

    protected void generateNormalViewSetInfo9() {
        ContainerNormalViewSetInfo9 normalViewSetInfo9 = new ContainerNormalViewSetInfo9();
        normalViewSetInfo9.generate();
        addChildRecord(normalViewSetInfo9);
    }

    protected void generateNotesTextViewInfo9() {
        ContainerNotesTextViewInfo9 notesTextViewInfo9 = new ContainerNotesTextViewInfo9();
        notesTextViewInfo9.generate();
        addChildRecord(notesTextViewInfo9);
    }

    protected void generateProgTags() {
        ContainerProgTags progTags = new ContainerProgTags();
        progTags.generate();
        addChildRecord(progTags);
    }

}
