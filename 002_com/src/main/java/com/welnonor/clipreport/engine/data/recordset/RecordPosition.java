/*
 * Tracks a cursor in a tree of record nodes: the current row plus, for each grouping level, the
 * group on its path. Level 0 is the outermost group and the last level is the row's direct group.
 * next moves to the following row or, past a group's end, climbs to the deepest level that has a
 * next group and resets the deeper levels. The first and last methods place the cursor under the
 * whole tree or a group, preferring visible groups and otherwise descending plainly.
 */
package com.welnonor.clipreport.engine.data.recordset;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;

import java.util.ArrayList;

public class RecordPosition
{
    private RecordNodeRow row;
	private ArrayList<RecordNodeGroup> groupList;
	
	private RecordNodeList totalNodeList;

	/**
	 * Creates one null slot per group level. With groupLevel 0 the list is empty and next does
	 * nothing.
	 */
	public RecordPosition(RecordNodeList totalNodeList, int groupLevel)
	{
		row = null;
		groupList = new ArrayList<RecordNodeGroup>();
		addNullGroup(groupLevel);
		
		this.totalNodeList = totalNodeList;
	}
	
	private void addNullGroup(int groupLevel)
	{
		for(int i=0;i<groupLevel;i++)
			groupList.add(null);	    
	}

    public void deleteMe()
    {
        groupList.clear();
        groupList = null;
        
        totalNodeList = null;
    }
	
	/**
	 * The copy shares the row and group objects. setGroup puts each group at its own level and
	 * skips nulls, which stay null.
	 */
	public RecordPosition clone()
	{
	    RecordPosition cp = new RecordPosition(this.totalNodeList, groupList.size());
	    cp.row = row;
	    for(RecordNodeGroup node : groupList)
	        cp.setGroup(node);
	    return cp;
	}
	
	public void clear()
	{
		row = null;
		for(int i=0;i<groupList.size();i++)
		    groupList.set(i, null);
	}
	
	/**
	 * Compares group and row indexes, not node identity. Every group slot and both rows must be
	 * non-null, and rp needs at least as many levels.
	 */
	public boolean equals(RecordPosition rp)
	{
		for(int i=0;i<groupList.size();i++)
		{
			if(groupList.get(i).getGroupIndex() != rp.groupList.get(i).getGroupIndex())
				return false;
		}
		
		if(row.getRowIndex() != rp.row.getRowIndex())
			return false;
		
		return true;
	}
	
	/**
	 * Moves to the next row in the row's group while one exists. Otherwise it advances the deepest
	 * group and takes that group's first row. For example, with the row at index 2 of a three-node
	 * group, 3 > 3 fails, so the group advances and the row becomes its node 0.
	 */
	public void next()
	{
	    if(groupList.size() > 0)
	    {
    		if(canNextInList(row, getCurrentGroupNodeList()))
    		{
                setNextRowFromCurrentGroup();
    		}
    		else
    		{
                nextGroup(groupList.size()-1);
                setFirstRowFromCurrentGroup();
    		}
	    }
	}
	
	private boolean canNextInList(RecordNode node, RecordNodeList nodeList)
	{
		// A node has a following sibling when the list size exceeds its index plus one. Groups use
		// their group index and rows use their row index.
		if(node.isGroup())
		{
			if(nodeList.size() > ((RecordNodeGroup)node).getGroupIndex()+1)
				return true;
		}
		else
		{
			if(nodeList.size() > ((RecordNodeRow)node).getRowIndex()+1)
				return true;
		}
		return false;
	}
	
    private void setNextRowFromCurrentGroup()
    {
        row = (RecordNodeRow)getCurrentGroupNodeList().get(row.getRowIndex() + 1);
    }
    
    private void setFirstRowFromCurrentGroup()
    {
        row = (RecordNodeRow)getCurrentGroupNodeList().get(0);
    }
	
	private RecordNodeList getCurrentGroupNodeList()
	{
        return getRowGroup().getNodeList();
	}
	
	public RecordNodeGroup getRowGroup()
	{
	    return groupList.get(groupList.size()-1);
	}
	
	/**
	 * At level 0 the next group comes from the whole tree. At deeper levels, when the parent has
	 * no further child group, the parent level advances first (recursively) and this level
	 * restarts at the new parent's first child.
	 */
	private void nextGroup(int groupLevel)
	{
        RecordNodeGroup group = groupList.get(groupLevel);
        if(groupLevel > 0)
        {
            RecordNodeList parentGroupNodeList = getParentGroupNodeList(groupLevel);
            if (canNextInList(group, parentGroupNodeList))
            {
                setNextGroup(groupLevel, group, parentGroupNodeList);
            }
            else
            {
                nextGroup(groupLevel-1);
                setFirstGroup(groupLevel);
            }
        }
        else
        {
            setNextGroup(groupLevel, group, totalNodeList);
        }
	}
	
    private RecordNodeList getParentGroupNodeList(int groupLevel)
    {
        return groupList.get(groupLevel-1).getNodeList();
    }
    
    private void setNextGroup(int groupLevel, RecordNodeGroup group, RecordNodeList groupNodeList)
    {
        RecordNodeGroup nextGroup = (RecordNodeGroup)groupNodeList.get(group.getGroupIndex() + 1);
        // The current group is kept when the list yields null.
        if(nextGroup != null)
            groupList.set(groupLevel, nextGroup);
    }
    
    private void setFirstGroup(int groupLevel)
    {
        RecordNodeGroup parentGroup = groupList.get(groupLevel - 1);
        // With no parent group recorded, this level is left as it was.
        if(parentGroup != null)
        {
            RecordNodeList groupNodeList = parentGroup.getNodeList();
            groupList.set(groupLevel, (RecordNodeGroup)groupNodeList.get(0));
        }
    }
	
	public void firstAtTotal()
	{
		// The visible path is tried first. If no row is reachable through visible groups, it
		// descends through first children regardless of visibility.
		boolean isFind = findFirstOnlyVisible(totalNodeList);
		if(!isFind)
			findFirstRegardlessVisible(totalNodeList);
	}
	
	public void firstAt(RecordNodeGroup group)
	{
	    setGroup(group);
		boolean isFind = findFirstOnlyVisible(group.getNodeList());
		
		if(!isFind)
			findFirstRegardlessVisible(group.getNodeList());
	}
	
	public void setGroup(RecordNodeGroup group)
	{
	    if(group != null)
	    	groupList.set(group.getGroupLevel(), group);
	}
	
	/**
	 * Searches depth-first from the front. A row found directly at this level wins. A visible
	 * group is entered and, if a row is found inside it, is recorded at its level on the way back
	 * up. Invisible groups and groups with no reachable row are skipped.
	 */
	private boolean findFirstOnlyVisible(RecordNodeList nodeList)
	{
		for(int i=0;i<nodeList.size();i++)
		{
			RecordNode node = nodeList.get(i);
			if(node.isGroup() == false)
			{
				row = (RecordNodeRow)node;
				return true;
			}
			
			RecordNodeGroup group = (RecordNodeGroup)node;
			
			if(group.isVisible())
			{
	            boolean isVisible = findFirstOnlyVisible(group.getNodeList());
	            
	            if(isVisible)
	            {
	                setGroup(group);
	                return true;
	            }
			}
		}
		
		return false;
	}

	/**
	 * Follows first children only, recording each group at its level. It stops at the first row,
	 * or at an empty group, where row is left unchanged.
	 */
	private void findFirstRegardlessVisible(RecordNodeList nodeList)
	{
		RecordNode node = null;
		if(nodeList.size() > 0)
			node = nodeList.get(0);
			
		while(true)
		{
			if(node == null)
				break;
			
			if(node.isGroup() == false)
			{
				row = (RecordNodeRow)node;
				break;
			}

			RecordNodeGroup group = (RecordNodeGroup)node;
			setGroup(group);
			
			if(node.getNodeList().size() > 0)
			{
			    node = node.getNodeList().get(0);
			}
			else
			{
			    node = null;
			}
		}
	}
	
	public void lastAtTotal()
	{
		boolean isFind = findLastOnlyVisible(totalNodeList);
		if(!isFind)
			findLastRegardlessVisible(totalNodeList);
	}
	
	public void lastAt(RecordNodeGroup group)
	{

	    setGroup(group);
		boolean isFind = findLastOnlyVisible(group.getNodeList());

		if(!isFind)
			findLastRegardlessVisible(group.getNodeList());
	}
	
	/**
	 * Works like findFirstOnlyVisible but scans each list from the last node backward.
	 */
	private boolean findLastOnlyVisible(RecordNodeList nodeList)
	{
		for(int i=nodeList.size()-1;i>=0;i--)
		{
			RecordNode node = nodeList.get(i);
			if(node.isGroup() == false)
			{
				row = (RecordNodeRow)node;
				return true;
			}
			
			RecordNodeGroup group = (RecordNodeGroup)node;
			
			if(group.isVisible())
			{
	            boolean isVisible = findLastOnlyVisible(group.getNodeList());
	            
	            if(isVisible)
	            {
	                setGroup(group);
	                return true;
	            }
			}
		}
		
		return false;
	}

	private void findLastRegardlessVisible(RecordNodeList nodeList)
	{
		// Follows last children, recording each group. A null from getLast ends the walk and
		// leaves row unchanged.
		RecordNode node = nodeList.getLast();
		while(true)
		{
			if(node == null)
				break;
			
			if(node.isGroup() == false)
			{
				row = (RecordNodeRow)node;
				break;
			}

			RecordNodeGroup group = (RecordNodeGroup)node;
			
			setGroup(group);
			node = node.getNodeList().getLast();
		}
	}
	
	public void set(RecordPosition position)
	{
		// Copies references only, and this position needs at least as many levels as position.
		row = position.row;
		for(int i=0;i<position.groupList.size();i++)
		{
			groupList.set(i, position.groupList.get(i));
		}
	}
	
	public boolean isNull()
	{
		// A null row means no place has been set yet, as after construction or clear.
		if(row == null)
			return true;
		return false;
	}

	public RecordNodeRow getRow()
	{
		return row;
	}

	public void setRow(RecordNodeRow row)
	{
		this.row = row;
	}

	public int getGroupCount()
	{
		return groupList.size();
	}

	public RecordNodeGroup getGroup(int groupLevel)
	{
		return groupList.get(groupLevel);
	}

	public ArrayList<RecordNodeGroup> getGroupList()
	{
		// Returns the live list, so the caller's changes move this cursor.
		return groupList;
	}

	public RecordNodeList getTotalNodeList()
	{
		return totalNodeList;
	}
}
