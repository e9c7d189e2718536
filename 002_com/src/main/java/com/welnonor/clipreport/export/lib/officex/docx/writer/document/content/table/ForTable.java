/*
 * Streams a w:tbl element. It writes optional table properties through ForTblPr, then the column
 * grid, then each row through ForTr. ForTr calls ForTc, and ForTc can call back into ForTable, so
 * nested tables recurse as deep as the tables are nested.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.GridCol;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.TblGrid;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tblpr.ForTblPr;

public class ForTable {
	public static void write(Table _table, ZipFile _zip){
		 startTbl(_zip);
		 tblPr(_table.get_tblPr(), _zip);
		 tblGrid(_table.get_tblGrid(), _zip);		 
		 trs(_table, _zip);
		 endTbl(_zip);
	} 
	
	private static void startTbl(ZipFile _zip){
		_zip.write("<w:tbl>");
	}
	
	private static void tblPr(TblPr _tblPr, ZipFile _zip){
		if( _tblPr != null ){
			ForTblPr.write(_tblPr, _zip);
		}
	}
	
	private static void tblGrid(TblGrid _tblGrid, ZipFile _zip){
		// The grid is written only when there is at least one column. A missing grid and a
		// zero-column grid both leave out tblGrid entirely.
		if( _tblGrid != null && _tblGrid.getCount_GridCol()>0)
		{
			startTblGrid(_zip);
			gridCols(_tblGrid, _zip);
			endTblGrid(_zip);
		}
	}
	
	private static void startTblGrid(ZipFile _zip){
		_zip.write("<w:tblGrid>");
	}
	
	private static void  gridCols(TblGrid _tblGrid, ZipFile _zip){
		for(int i = 0; i < _tblGrid.getCount_GridCol();i++)
		{
			GridCol gc = _tblGrid.get_GridCol(i);
			_zip.write("<w:gridCol ");
			// Each column gives one self-closing gridCol carrying its width in the w:w attribute,
			// in index order.
			_zip.write(XMLGen.property("w:w", gc.getW()));
			_zip.write("/>");
		}
	}
	
	private static void endTblGrid(ZipFile _zip){
		_zip.write("</w:tblGrid>");
	}
	
	private static void trs(Table _table, ZipFile _zip){
		// Rows are written in index order. With zero rows, the table holds only its properties and
		// grid.
		for(int i=0; i < _table.getCount_tr();i++)
		{
			Tr tr = _table.get_tr(i);
			ForTr.write(tr, _zip);
		}
	}
	
	private static void endTbl(ZipFile _zip){
		_zip.write("</w:tbl>");
	}
	
	
}
