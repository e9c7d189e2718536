/*
 * Holds record sets in insertion order and finds one by record key and connection name, optionally
 * also requiring equal prepared values. The first match in insertion order is returned, so a later
 * duplicate is never found.
 */
package com.welnonor.clipreport.engine.data.recordset;

import java.util.ArrayList;

public class RecordSetManager
{
	private ArrayList<RecordSet> recordSetList;
	
	public RecordSetManager()
	{
		recordSetList = new ArrayList<RecordSet>();
	}
	
	public void deleteMe()
	{
		for(RecordSet rs : recordSetList)
		{
			if(rs != null)
				rs.deleteMe();
		}
		// deleteMe frees each set before emptying the list, whereas clear below only empties it.
		recordSetList.clear();
	}
	
	public void clear()
	{
	    recordSetList.clear();
	}
	
	public void addRecordSet(RecordSet recordSet)
	{
		recordSetList.add(recordSet);
	}
	
	public RecordSet findRecordSet(String recordKey, String connectName)
	{
		// A stored set whose connection name was never set makes equals throw. The exception is
		// printed and the scan ends with null, even if a later set would match.
		try
		{
			for(RecordSet rs : recordSetList)
			{
				if(rs != null)
				{
					if(rs.getRecordKey().equals(recordKey) && rs.getConnectName().equals(connectName))
						return rs;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public RecordSet findRecordSet(String recordKey,String connectName,ArrayList<String> currentValues)
	{
        try
        {
            for(RecordSet rs : recordSetList)
            {
                if(rs != null)
                {
                    if(rs.getRecordKey().equals(recordKey) && rs.getConnectName().equals(connectName) 
                            && rs.equalsPreparedValue(currentValues))
                        return rs;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Null means no set matched all three conditions or the scan threw.
        return null;
	}
}
