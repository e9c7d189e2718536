/*
 * Keeps at most one Col per index in a TreeMap and creates entries on demand, so iteration runs in
 * ascending index order.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

import java.util.Iterator;
import java.util.TreeMap;

public class ColList implements Iterable<Col>
{
	private TreeMap<Integer, Col> map = new TreeMap<Integer, Col>();
	
	public ColList()
	{
	}
	
	public Col get(int index)
	{
		// Never returns null: a missing index gets a new Col stored under it.
		Col col = map.get(index);
		if(col == null){
			col = new Col();
			col.setMin(index);
			col.setMax(index);
			map.put(index, col);
		}
		return col;
	}
	
	@Override
	public Iterator<Col> iterator()
	{
		return map.values().iterator();
	}
	
	public int count(){
		return map.size();
	}
}
