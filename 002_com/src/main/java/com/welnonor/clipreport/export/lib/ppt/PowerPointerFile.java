/*
 * Builds a binary PowerPoint document in memory and writes it out as a compound file. Callers add
 * records to two ordered lists, one for the document stream and one for pictures, and then call
 * writeFile. The persist directory step must run after every other document record has been added.
 * It stores the byte offset of each record already in the list, worked out from the fixed 8-byte
 * header plus each body size, and passes offsets on to the user edit and current user atoms. Image
 * blips go to the pictures list, which is written only when it holds at least one record.
 */
package com.welnonor.clipreport.export.lib.ppt;

import com.welnonor.clipreport.export.lib.WriterForCompoundFile;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomCurrentUser;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomPersistDirectory;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomUserEdit;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtBlipDIB;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtBlipJPEG;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtBlipPNG;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerDocument;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerExObjList;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerFontEntityAtom;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerMainMaster;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerSlidePersistAtom;
import com.welnonor.clipreport.export.lib.ppt.containers.officeart.ContainerOfficeArtFBSE;
import com.welnonor.clipreport.export.lib.ppt.struct.PersistDirectoryEntry;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class PowerPointerFile {
	
	/**
	 * Handed to each blip atom and to the compound file writer.
	 */
	private String tempDirectoryPath;

	/**
	 * Records are written in this order to the PowerPoint Document stream, so a record's position
	 * in the list decides its byte offset.
	 */
	private ArrayList<Record> documentRootRecordList;
	private ArrayList<Record> picturesRootRecordList;
	
	private AtomCurrentUser currentUserAtom;
	
	/**
	 * These child containers of the document container stay null until generateRecordDocument
	 * runs, so the document must be generated before the getters are used.
	 */
	private ContainerExObjList exObjList;
	private ContainerFontEntityAtom fontList;
	private ContainerOfficeArtFBSE imageRefList;
	private ContainerSlidePersistAtom slideRefList;

	public PowerPointerFile(String tempDirectoryPath) {
		this.tempDirectoryPath = tempDirectoryPath;

		currentUserAtom = new AtomCurrentUser();
		documentRootRecordList = new ArrayList<Record>();
		picturesRootRecordList = new ArrayList<Record>();
	}

	public AtomCurrentUser getCurrentUserAtom() {
		return currentUserAtom;
	}

	public int getDocumentRootRecordCount() {
		return documentRootRecordList.size();
	}

	public Record getDocumentRootRecord(int index) {
		return documentRootRecordList.get(index);
	}

	public void addDocumentRootRecord(Record newRecord) {
		documentRootRecordList.add(newRecord);
	}

	public void deleteAllDocumentRootRecord() {
		documentRootRecordList.clear();
	}

	public int getPicturesRootRecordCount() {
		return picturesRootRecordList.size();
	}

	public Record getPicturesRootRecord(int index) {
		return picturesRootRecordList.get(index);
	}

	public void addPicturesRootRecord(Record newRecord) {
		picturesRootRecordList.add(newRecord);
	}

	public void deleteAllPicturesRootRecord() {
		picturesRootRecordList.clear();
	}

	public ContainerExObjList getExObjList() {
		return exObjList;
	}

	public ContainerFontEntityAtom getRecordFontList() {
		return fontList;
	}
	
	public ContainerOfficeArtFBSE getRecordImageRefList() {
		return imageRefList;
	}

	public ContainerSlidePersistAtom getRecordSlideRefList() {
		return slideRefList;
	}

	/**
	 * Adds the document container and keeps references to its child containers, so later steps can
	 * fill fonts, images, slides and external objects without searching the record list.
	 */
	public void generateRecordDocument(long deviceWidth, long deviceHeight) {
		
		ContainerDocument document = new ContainerDocument();
		document.generate(deviceWidth, deviceHeight);
		addDocumentRootRecord(document);
		
		exObjList = document.getExObjList();
		fontList = document.getFontList();
		imageRefList = document.getImageRefList();
		slideRefList = document.getSlideRefList();
		
	}

	public void generateRecordMainMaster() {
		ContainerMainMaster mainMaster = new ContainerMainMaster();
		mainMaster.generate();
		addDocumentRootRecord(mainMaster);
	}

	/**
	 * Must be called after all other document records, because a record added later gets no offset
	 * in the persist directory. Example: records with bodies of 100 and 40 bytes get offsets 0 and
	 * 108, and the persist directory atom then starts at 156.
	 */
	public void generateRecordPersistDirectoryAtomUserEditAtomCurrentUserAtom() {
		
		AtomPersistDirectory persistDirectoryAtom = new AtomPersistDirectory();
		

		long offset = 0;
		
		PersistDirectoryEntry persistDirectoryEntry = new PersistDirectoryEntry();
		persistDirectoryEntry.setPersistID(1);
		
		int count = getDocumentRootRecordCount();
		for (int index = 0; index < count; index++) {
			// Each offset is stored before it is advanced, so it marks where that record's header
			// begins.
			persistDirectoryEntry.addItem(offset);
			
			offset += RecordHeader.getSize();
			offset += getDocumentRootRecord(index).getBodySize();
		}
		
		
		persistDirectoryAtom.addItem(persistDirectoryEntry);
		addDocumentRootRecord(persistDirectoryAtom);

		
		// The user edit atom gets the start of the persist directory atom. The offset is then
		// moved past that atom, so the current user atom gets the start of the user edit atom,
		// which was appended right after it.
		generateUserEditAtom(offset);
		offset += RecordHeader.getSize();
		offset += persistDirectoryAtom.getBodySize();
		
		generateCurrentUserAtom(offset);
		
	}
	
	/**
	 * Repeats the first half of the combined method and returns the offset where the appended
	 * persist directory atom starts, the value generateUserEditAtom takes.
	 */
	protected long generatePersistDirectoryAtom() {
		AtomPersistDirectory persistDirectoryAtom = new AtomPersistDirectory();

		long offset = 0;
		
		PersistDirectoryEntry persistDirectoryEntry = new PersistDirectoryEntry();
		persistDirectoryEntry.setPersistID(1);
		
		int count = getDocumentRootRecordCount();
		for (int index = 0; index < count; index++) {
			persistDirectoryEntry.addItem(offset);
			
			offset += RecordHeader.getSize();
			offset += getDocumentRootRecord(index).getBodySize();
		}
		
		persistDirectoryAtom.addItem(persistDirectoryEntry);
		addDocumentRootRecord(persistDirectoryAtom);

		
		return offset;
	}
	
	/**
	 * Returns its argument unchanged.
	 */
	protected long generateUserEditAtom(long firstPointer_) {
		AtomUserEdit userEditAtom = new AtomUserEdit();
		userEditAtom.generate(firstPointer_);
		addDocumentRootRecord(userEditAtom);
		
		return firstPointer_;
	}
	
	protected void generateCurrentUserAtom(long firstPointer_) {
		String ansiUserName = "DocWriter";
		getCurrentUserAtom().setAnsiUserName(ansiUserName);
		getCurrentUserAtom().setOffsetToCurrentEdit(firstPointer_);
	}

	/**
	 * Returns the bytes this blip takes in the Pictures stream, header included. Blips are written
	 * back to back in list order, so a running sum of these values gives each blip's offset in
	 * that stream.
	 */
	public long addOfficeArtBlipJPEG(byte[] rgbUid1, byte[] binaryJpg) {
		
		AtomOfficeArtBlipJPEG officeArtBlipJPEG = new AtomOfficeArtBlipJPEG(tempDirectoryPath);
		officeArtBlipJPEG.setRgbUid1(rgbUid1);
		officeArtBlipJPEG.setTag((short) 0xFF);
		officeArtBlipJPEG.setBLIPFileData(binaryJpg);
		addPicturesRootRecord(officeArtBlipJPEG);
		
		return officeArtBlipJPEG.getBodySize() + RecordHeader.getSize();
		
	}
	public long addOfficeArtBlipPNG(byte[] rgbUid1, byte[] binaryPNG) {
		
		AtomOfficeArtBlipPNG officeArtBlipPNG = new AtomOfficeArtBlipPNG(tempDirectoryPath);
		officeArtBlipPNG.setRgbUid1(rgbUid1);
		officeArtBlipPNG.setTag((short) 0xFF);
		officeArtBlipPNG.setBLIPFileData(binaryPNG);
		addPicturesRootRecord(officeArtBlipPNG);
		
		return officeArtBlipPNG.getBodySize() + RecordHeader.getSize();

	}

	/**
	 * JPEG and PNG use a fixed tag of 0xFF, but here the tag comes from the caller and is narrowed
	 * to a short.
	 */
	public long addOfficeArtBlipDIB(byte[] rgbUid1, long tag, byte[] binaryDib) {
		
		AtomOfficeArtBlipDIB officeArtBlipDIB = new AtomOfficeArtBlipDIB(tempDirectoryPath);
		officeArtBlipDIB.setRgbUid1(rgbUid1);
		officeArtBlipDIB.setTag((short)tag);
		officeArtBlipDIB.setBLIPFileData(binaryDib);
		addPicturesRootRecord(officeArtBlipDIB);
		
		return officeArtBlipDIB.getBodySize() + RecordHeader.getSize();
		
	}
	
	/**
	 * Only writes records that already exist and generates none, so the persist directory, user
	 * edit and current user atoms must be set up beforehand.
	 */
	public void writeFile(OutputStream dst) {

		WriterForCompoundFile wcf = new WriterForCompoundFile(tempDirectoryPath);
		
		// An IOException is printed and rethrown unchecked. The stream is closed in every case, and an
		// error while closing is ignored.
		try {
			wcf.openFile(dst);

			writeCurrentUser(wcf);
			writeDocumentRecordList(wcf);
			writePicturesRecordList(wcf);
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				wcf.closeOutputStream();
			} catch (IOException e) {
			}
		}

	}

	protected void writeCurrentUser(WriterForCompoundFile writer) throws IOException {
		writer.openStream("Current User");
		getCurrentUserAtom().write(writer);
		writer.closeStream();
	}

	protected void writeDocumentRecordList(WriterForCompoundFile writer) throws IOException {
		writer.openStream("PowerPoint Document");
		
		int count = getDocumentRootRecordCount();
		for (int index = 0; index < count; index++) {
			getDocumentRootRecord(index).write(writer);
		}
		
		writer.closeStream();
		
	}

	/**
	 * The Pictures stream is left out entirely when no blip was added.
	 */
	protected void writePicturesRecordList(WriterForCompoundFile writer) throws IOException {
		int count = getPicturesRootRecordCount();
		if (count > 0) {
			writer.openStream("Pictures");
			
			for (int index = 0; index < count; index++) {
				getPicturesRootRecord(index).write(writer);
			}
			
			writer.closeStream();
		}
	}

}
