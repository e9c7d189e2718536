/*
 * Reads primitives, rects, points, point lists and Base64 bytes out of JSONObjects keyed by the
 * strings "1", "2" and so on. The object-valued readers return null for a missing or JSON-null
 * key. The scalar getters call toString on the value and throw NullPointerException when it is
 * missing.
 */
package com.welnonor.clipreport.document.io.json.read.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringUtils;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Point;
import java.util.ArrayList;

public class ChartReadFromJsonCommon
{
	public Rect makeRect(JSONObject node, String key) 
	{
		
		JSONObject value = (JSONObject) node.get(key);
		if(isNull(value))
		{
			return null;
		}
		
		Rect rect = new Rect();
		// The four values under "1" to "4" are passed to Rect.set in that order.
		rect.set( getInt(value, "1"), getInt(value, "2"), getInt(value, "3"), getInt(value, "4")); 
		return rect;
	}
	
	public Point makePoint(JSONObject node, String key) 
	{
		JSONObject value = (JSONObject) node.get(key);
		if(isNull(value))
		{
			return null;
		}
		Point point = new Point();
		point.x = getInt(value, "1");
		point.y = getInt(value, "2");
		return point;
	}
	
	public ArrayList<Point> makePointList(JSONObject node, String key)
	{
		JSONArray value = (JSONArray) node.get(key);
		if(isNull(value))
		{
			return null;
		}

		ArrayList<Point> pointList = new ArrayList<Point>();
		for (int index = 0; index < value.size(); index++)
		{
			JSONObject item = (JSONObject)value.get(index);
			Point point = new Point();
			point.x = getInt(item, "1");
			point.y = getInt(item, "2");
			pointList.add( point );
		}
		return pointList;
	}
	
	public int getInt(JSONObject value, String key)
	{
		// Parsing toString lets both a JSON Long 12 and the string "12" give 12. A value like 1.5,
		// or one beyond int range, throws NumberFormatException.
		return Integer.valueOf(Integer.parseInt(value.get(key).toString()));
	}
	
	public double getDouble(JSONObject value, String key)
	{
		return Double.valueOf(Double.parseDouble( value.get(key).toString()));
	}
	
	public short getShort(JSONObject value, String key)
	{
		return Short.valueOf(Short.parseShort( value.get(key).toString()));
	}
	
	public float getFloat(JSONObject value, String key)
	{
		return Float.valueOf(Float.parseFloat( value.get(key).toString()));
	}
	
	public String getString(JSONObject value, String key)
	{
		return value.get(key).toString();
	}
	
	public boolean getBool(JSONObject value, String key)
	{
		// parseBoolean gives true only for "true" in any letter case; "1", "yes" or any other text
		// gives false.
		return Boolean.valueOf(Boolean.parseBoolean(value.get(key).toString()));
	}
	
	public byte[] getBinaryFromBase64String(JSONObject value, String key)
	{
		Object imageData = value.get(key);
		if( isNull(imageData) )
		{
			return null;
		}
		
		String base64String = imageData.toString();
		// A missing key, a JSON null and an empty string all give null; only non-empty text is
		// decoded.
		if( !StringUtils.isEmpty(base64String) )
		{
			return new Base64().decode( base64String );
		}

		return null;
	}
	
	public boolean isNull(Object obj)
	{
		// Only Java null counts here; an empty string or an empty array is not null.
		if( obj == null ) return true;
		
		return false;
	}
	
	public boolean isNotNull(Object obj)
	{
		if( obj != null ) return true;
		
		return false;
	}
	
}
