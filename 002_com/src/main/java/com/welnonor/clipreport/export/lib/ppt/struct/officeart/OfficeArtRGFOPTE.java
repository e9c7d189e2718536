/*
 * Keeps an ordered list of property entries and writes it in two passes: first every fixed 6-byte
 * part, then each entry's complex data. getSize is 6 times the entry count plus each entry's
 * complex byte count; for example, two entries where one has 10 complex bytes give 22.
 */
package com.welnonor.clipreport.export.lib.ppt.struct.officeart;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class OfficeArtRGFOPTE {
	protected ArrayList<OfficeArtFOPTE> rgfopte=new ArrayList<OfficeArtFOPTE>();
	
	public void write(Writer writer) throws IOException{
		for(OfficeArtFOPTE fopte:rgfopte){
			fopte.write(writer);
		}
		
		// The complex data follows the whole fixed table in list order, so moving an entry in the
		// list moves both of its parts together.
		for(OfficeArtFOPTE fopte:rgfopte){
			fopte.writeComplexData(writer);
		}
	}
	
	public long getSize(){
		long size=0;
		
		size+=OfficeArtFOPTE.getSize()*getItemCount();
		
		for(OfficeArtFOPTE fopte:rgfopte){
			size+=fopte.getSizeComplexData();
		}
		
		return size;
	}
	
	public int getItemCount(){
		return rgfopte.size();
	}
	
	public OfficeArtFOPTE getItem(int index){
		// As with ArrayList.get, an index outside 0 to getItemCount()-1 throws
		// IndexOutOfBoundsException.
		return rgfopte.get(index);
	}

	public void addItem(OfficeArtFOPTE item){
		rgfopte.add(item);
	}
	
	public void deleteAllItem(){
		rgfopte.clear();
	}
}
