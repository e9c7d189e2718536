/*
 * Holds Printer objects in memory, lets callers add them, remove them by name and iterate over
 * them, and renders their names as a JSON fragment.
 */
package com.welnonor.clipreport.common.server.beans.printer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * Printer Job 정보를 포함한 리스트 Class
 *
 */
public class PrinterList implements Iterable<Printer>{

	private ArrayList<Printer> printerList = new ArrayList<Printer>();
	
	public void addPrinter(Printer printer) {
		printerList.add(printer);
	}
	
	/**
	 * Removes every printer with this name, using the iterator so entries can be removed during
	 * the loop. A null name throws NullPointerException.
	 */
	public void removePrinter(String name) {
		Iterator<Printer> i = printerList.iterator();
		
		while(i.hasNext()) {
			Printer p = i.next();
			if(name.equals(p.getName())) {
				i.remove();
			}
		}
	}
	
	/**
	 * Returns the backing list itself, so changes made through it change this object.
	 */
	public ArrayList<Printer> getPrinterList() {
		return printerList;
	}

	@Override
	public Iterator<Printer> iterator() {
		return printerList.iterator();
	}
	
	/**
	 * Builds a keyed fragment, not a whole object. Printers A and B give
	 * "printerList":[{"name":"A"},{"name":"B"}], and an empty list gives "printerList":[].
	 */
	public String toJSONString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("\"printerList\":[");
		
		for (int i = 0; i < printerList.size(); i++) {
			if (i == printerList.size() - 1) {
				sb.append("{");
				sb.append(new StringBuilder().append("\"name\":").append("\"").append(printerList.get(i).getName()).append("\"").toString());
				sb.append("}");
			} else {
				sb.append("{");
				sb.append(new StringBuilder().append("\"name\":").append("\"").append(printerList.get(i).getName()).append("\"").toString());
				sb.append("},");
			}
		}
		
		sb.append("]");
		
		return sb.toString();
	}
}
