/*
 * Places the minor ticks and grid lines that fall between major ticks. execute derives the spacing
 * from the major increment and the minor line count. It caps the span at the smaller of tick width
 * and increment, then counts how many minor marks fit strictly inside that span. For each mark,
 * detail moves the two shared relative lines back from the major positions and records their
 * absolute forms.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;

import java.util.ArrayList;

public class ProcessMinorTick 
{
	private RelativeLine tick;
	private RelativeLine grid;

	public ProcessMinorTick(RelativeLine tick, RelativeLine grid) 
	{ 
		this.tick = tick;
		this.grid = grid;
	}

	public ArrayList<MinorTickLines> execute(int minorLineCount, 
			double tickWidth , double tickIncrement,
			int axisTickIncrement ,
			int gridLineIncrement, int rangeMax, int lineDirect)
	{ 
		double minorTickIncrement = minorTickIncrement(tickIncrement, minorLineCount);
		double minorTickOffset = minorTickOffset(tickWidth, tickIncrement);
		// Example: tickWidth 100, tickIncrement 40 and 3 minor lines give an increment of 10 and
		// an offset of 40. The count is floor(3.99), which is 3, at widths 10, 20 and 30.
		int minorTickCount = minorTickCount(minorTickOffset, minorTickIncrement);
		return detail(minorTickIncrement, minorTickCount, 
				axisTickIncrement,  gridLineIncrement, rangeMax, lineDirect);
	} 

	private ArrayList<MinorTickLines> detail(double minorTickIncrement, int minorTickCount,
	        int axisTickIncrement, int gridLineIncrement, int rangeMax, int lineDirect)
	{
		ArrayList<MinorTickLines> minorTickLinesList = new ArrayList<MinorTickLines>();
		double minorTickWidth = minorTickIncrement;

	    for (int x = 0; x < minorTickCount; x++)
	    {
	        // Stops early once the accumulated minor width passes rangeMax.
	        if (rangeMax < minorTickWidth)
	        {            
	            break;
	        }
	        moveNext(axisTickIncrement, gridLineIncrement, minorTickWidth, lineDirect);
	        addNew(minorTickLinesList); 
	        minorTickWidth = minorTickWidth + minorTickIncrement;
	    }
		return minorTickLinesList;
	}

	private void moveNext(int axisTickIncrement, int gridLineIncrement, double minorTickWidth, int lineDirect)
	{
	    // Only minorTickWidth is truncated before multiplying by the direction. Each mark is
	    // offset backward from the major position.
	    tick.front(axisTickIncrement - (int)minorTickWidth * lineDirect);
	    grid.front(gridLineIncrement - (int)minorTickWidth * lineDirect);				
	}

	private void addNew(ArrayList<MinorTickLines> minorTickLinesList)
	{
	    MinorTickLines minorTicklines = new MinorTickLines();		    
	    minorTicklines.tick = tick.absolute(); 
	    minorTicklines.grid = grid.absolute(); 
	    minorTickLinesList.add(minorTicklines);		    	    
	} 

	private double minorTickOffset(double tickWidth, double tickIncrement)
	{
		// The result equals min(tickWidth, tickIncrement). For example, a width of 25 with an
		// increment of 40 clamps the difference to 0 and returns 25.
		double minorTickPos = tickWidth - tickIncrement;
        if (minorTickPos < 0)
        {
            minorTickPos = 0;
        }
        return tickWidth - minorTickPos;		
	}

	private double minorTickIncrement(double tickIncrement, int minorLineCount)
    {
        return tickIncrement / (minorLineCount + 1);		
    }

	private int minorTickCount(double minorTickOffset, double minorTickIncrement)  
	{
        // Subtracting 0.01 stops a mark landing exactly on the major tick. Without it, 40/10 would
        // give 4 marks.
        return (int)Math.floor(minorTickOffset / minorTickIncrement  - 0.01);        
    }
}
