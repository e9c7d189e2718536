/*
 * Holds one level of a record tree as an ordered list of row and group nodes; a group node carries
 * its own RecordNodeList, so fillIndex, setPosition and getRow recurse depth-first into nested
 * groups in list order. fillIndex assigns consecutive record numbers to leaf rows, and getRow and
 * setPosition then find rows by those numbers, so numbering has to run before a lookup by number
 * can match. deleteMe passes the keep flag down to every child before emptying the list, while
 * clear only empties it.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node;

import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.recordset.RecordPosition;

import java.util.ArrayList;
import java.util.Iterator;

public class RecordNodeList implements Iterable<RecordNode> {

    private ArrayList<RecordNode> nodeList;

    public RecordNodeList() {
        nodeList = new ArrayList<>();
    }

    public void deleteMe(boolean keep)
    {
        for(RecordNode node : nodeList)
        {
            node.deleteMe(keep);
        }
        nodeList.clear();
    }

    public void clear()
    {
        nodeList.clear();
    }

    public ArrayList<RecordNode> getNodeList() {
        return nodeList;
    }


    public void add(RecordNode node)
    {
        nodeList.add(node);
    }


    public void add(int position, RecordNode node)
    {
        nodeList.add(position, node);
    }


    public void remove(int position)
    {
        nodeList.remove(position);
    }


    public int size() {
        return nodeList.size();
    }


    /**
     * Positions at or past the end give null instead of throwing; a negative position still throws
     * from ArrayList.
     */
    public RecordNode get(int position) {
        if(nodeList.size() <= position)
            return null;

        return nodeList.get(position);
    }

    /**
     * Numbers leaf rows in depth-first order starting at index and returns the next unused number,
     * e.g. [row, group[row, row], row] from 0 gives 0, 1, 2, 3 and returns 4.
     */
    public int fillIndex(int index)
    {
        for(RecordNode node : nodeList)
        {
            if(node.isGroup())
            {
                RecordNodeGroup groupNode = (RecordNodeGroup)node;
                index = groupNode.getNodeList().fillIndex(index);
            }
            else {
                RecordNodeRow dataNode = (RecordNodeRow) node;
                dataNode.setRecordNumber(index);
                index++;
            }
        }

        return index;
    }

    /**
     * Searches depth-first and stops at the first match; a row whose record number is -1 matches
     * any requested row. pos must have no row on entry, since a non-null row after a group's
     * recursion is taken as a hit.
     */
    public void setPosition(int row, RecordPosition pos)
    {

        for(RecordNode node : nodeList)
        {

            if (node.isGroup())
            {
                RecordNodeGroup group = (RecordNodeGroup)node;
                group.getNodeList().setPosition(row, pos);
                // The nested search found no row here, so move on to the next sibling.
                if(pos.getRow() == null)
                    continue;


                // This overwrites any group set by deeper calls, so after unwinding pos holds the
                // group at the level where the search started.
                pos.setGroup(group);
            }
            else
            {
                int recordNumber = ((RecordNodeRow)node).getRecordNumber();
                if(recordNumber == -1)
                {
                    pos.setRow((RecordNodeRow)node);
                }
                else
                if(row == recordNumber)
                {
                    pos.setRow((RecordNodeRow)node);
                }
                else
                {
                    continue;
                }
            }
            break;
        }
    }

    /**
     * Like setPosition but without the -1 wildcard: returns the first row whose record number
     * equals row, or null if none matches.
     */
    public RecordNodeRow getRow(int row)
    {
        RecordNodeRow foundRow = null;
        for(RecordNode node : nodeList)
        {

            if (node.isGroup())
            {
                RecordNodeGroup group = (RecordNodeGroup)node;
                foundRow = group.getNodeList().getRow(row);
                if(foundRow == null)
                    continue;
            }
            else
            {
                int recordNumber = ((RecordNodeRow)node).getRecordNumber();
                if(row == recordNumber)
                {
                    foundRow = (RecordNodeRow)node;
                }
                else
                {
                    continue;
                }
            }
            break;
        }
        return foundRow;
    }

    public RecordNode getLast(){
        if(!nodeList.isEmpty())
            return nodeList.get(nodeList.size()-1);
        else
            return null;
    }

    @Override
    public Iterator<RecordNode> iterator() {
        return nodeList.iterator();
    }

    public boolean isEmpty()
    {
        if(nodeList.size() == 0)
            return true;
        else
            return false;
    }
}
