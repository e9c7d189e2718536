/*
 * Loads DataSort entries from a binary section into a RexObjectList. The section is a discarded
 * short, then a short count, then one entry per count. Each entry's int object ID selects either a
 * new DataSort that is read in place or a record that is skipped.
 */
package com.welnonor.clipreport.base.codec.data;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.DataSort;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class DataSortCodec {
    public static void readDataSorts(BinaryReader reader, RexObjectList dataSortList) throws IOException
    {
        reader.readShort();
        // The count is a signed short, so a zero or negative value reads no entries.
        short count = reader.readShort();
        for(int i = 0; i < count; i++)
        {
            int objectID = reader.readInt();

            switch(objectID)
            {
                case ObjectID.OID_DataSort:
                    DataSort dataSort = (DataSort)BinaryReader.createObject(objectID, dataSortList);
                    dataSortList.add(dataSort);
                    BinaryReader.readObject(reader, dataSort);
                    break;
                default:
                    BinaryReader.skip(reader);	// skip unknown...
                    break;
            }
        }
    }
}
