/*
 * Assembles an HWP document as a compound file. It holds a file header stream, a DocInfo stream,
 * one stream per section under a BodyText storage, and one stream per binary item under BinData.
 * Callers fill the header and DocInfo through the getters and add sections and binary data before
 * calling write. write then records the section count in DocInfo and writes the parts in that
 * order. Each section and binary item is released as soon as it is written, so one HWPFile can be
 * written only once.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.WriterForCompoundFile;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamBinaryData;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamDocInfo;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamFileHeader;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamSection;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class HWPFile{
	private StreamFileHeader fileHeader;
	private StreamDocInfo docInfo;
	private ArrayList<StreamSection> sections;
	private ArrayList<StreamBinaryData> binaryDatas;
	
	private String tempDirectoryPath;

	public HWPFile(String tempDirectoryPath){
		super();
		this.tempDirectoryPath = tempDirectoryPath;
		
		fileHeader = new StreamFileHeader();
		docInfo = new StreamDocInfo();
		sections = new ArrayList<StreamSection>();
		binaryDatas = new ArrayList<StreamBinaryData>();
	}
	/**
	 * IOExceptions are printed and not rethrown, so the caller sees no failure; the output is
	 * closed in every case, and a failure to close is ignored.
	 */
	public void write(OutputStream targetStream){
		WriterForCompoundFile wcf = new WriterForCompoundFile(tempDirectoryPath);
		
		try{
			wcf.openFile(targetStream);
			this.writeFileHeader(wcf);
			// Must run before writeDocInfo so that the DocInfo stream carries the number of
			// sections being written.
			this.setSectionCountInDocumentProperties();
			this.writeDocInfo(wcf);
			this.writeBodyText(wcf);
			this.writeBinData(wcf);
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			try{
				wcf.closeOutputStream();
			}catch(IOException e){
			}
		}
	}
	
	
	//FileHeader를 쓴다.
	private void writeFileHeader(WriterForCompoundFile wcf) throws IOException{
		wcf.openStream("FileHeader");
		try{
			fileHeader.write(wcf);
		}finally{
			try{
				wcf.closeStream();
			}catch(IOException e){
			}
		}
	}
	private void setSectionCountInDocumentProperties(){
		docInfo.getDocumentProperties().setSectionCount(this.getSectionCount());
	}
	private void writeDocInfo(WriterForCompoundFile wcf) throws IOException{
		wcf.openStream("DocInfo");
		docInfo.write(wcf);
		wcf.closeStream();
	}
	private void writeBodyText(WriterForCompoundFile wcf) throws IOException{
		wcf.openStorage("BodyText");
		int sectionCount = this.getSectionCount();
		for(int sectionIndex=0;sectionIndex<sectionCount;sectionIndex++){
			// Streams are named by list index (Section0, Section1 and so on), so the order of
			// addNewSection calls decides the names.
			String streamName="Section"+sectionIndex;
			wcf.openStream(streamName);
			this.getSection(sectionIndex).write(wcf);
			// Dropping the reference after each section lets it be freed before the next one is
			// written; afterwards getSection returns null for that index.
			this.setNullSection(sectionIndex);
			wcf.closeStream();
		}
		wcf.closeStorage();
	}
	private void setNullSection(int sectionIndex){
		sections.set(sectionIndex, null);
	}
	private void writeBinData(WriterForCompoundFile wcf) throws IOException{
		// binary data section
		wcf.gotoRootStorage();
		// The BinData storage is opened even when there is no binary data.
		wcf.openStorage("BinData");
		int binaryDataCount = getBinaryDataCount();
		for(int binaryDataIndex=0;binaryDataIndex<binaryDataCount;binaryDataIndex++){
			// Each stream takes the name the binary item supplies rather than a name built from
			// its index.
			wcf.openStream(getBinaryData(binaryDataIndex).getStreamName());
			getBinaryData(binaryDataIndex).write(wcf);
			this.setNullBinaryData(binaryDataIndex);
			wcf.closeStream();
		}
		wcf.closeStorage();
	}
	private void setNullBinaryData(int binaryDataIndex){
		binaryDatas.set(binaryDataIndex, null);
	}
	
	
	public StreamFileHeader getFileHeader(){
		return fileHeader;
	}
	
	
	public StreamDocInfo getDocInfo(){
		return docInfo;
	}
	
	
	public int getSectionCount(){
		return sections.size();
	}
	public StreamSection getSection(int sectionIndex){
		return sections.get(sectionIndex);
	}
	public StreamSection addNewSection(){
		StreamSection ss = new StreamSection();
		sections.add(ss);
		return ss;
	}
	public void deleteAllSection(){
		sections.clear();
	}
	
	
	public int getBinaryDataCount(){
		return binaryDatas.size();
	}
	public StreamBinaryData getBinaryData(int binaryDataIndex){
		return binaryDatas.get(binaryDataIndex);
	}
	public StreamBinaryData addNewBinaryData(){
		StreamBinaryData sbd = new StreamBinaryData();
		binaryDatas.add(sbd);
		return sbd;
	}
	public void deleteAllBinaryData(){
		binaryDatas.clear();
	}
}
