/*
 * Serializes a crosstab matrix as a tree of headed objects: the matrix header, the row list with
 * each row's cell list, then the column list. Every writeHeader call passes an object ID and two
 * counts that equal the scalar properties and nested objects written after it. For example, the
 * matrix uses 0 and 2 for its two lists. A switch on getObjectID selects how each row, cell and
 * column is written. Cell formatting, links and conditions go to helper writers, all writing into
 * the same ChartPropWriter in call order.
 */
package com.welnonor.clipreport.base.crosstab.writer;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.rex.common.lists.ConditionalStyleListWriter;
import com.welnonor.clipreport.base.rex.common.lists.ReplaceTextInfoListWriter;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCell;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellDummy;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellNormal;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabColumn;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabMatrix;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabRow;
import com.welnonor.clipreport.base.functions.Link;
import com.welnonor.clipreport.base.functions.LinkInfo;
import com.welnonor.clipreport.base.functions.LinkReport;
import com.welnonor.clipreport.base.serial.functions.AccessibilityWriter;
import com.welnonor.clipreport.base.serial.functions.BackImageInfoWriter;
import com.welnonor.clipreport.base.serial.functions.ConditionWriter;
import com.welnonor.clipreport.base.serial.functions.GradientInfoWriter;
import com.welnonor.clipreport.base.serial.functions.LineInfoWriter;
import com.welnonor.clipreport.base.serial.functions.LinkWriter;
import com.welnonor.clipreport.base.serial.functions.SummaryWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoExWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoWriter;

import java.io.IOException;

public final class CrosstabWriter {

	public static void writeCrosstabMatrix(ChartPropWriter writer, CrosstabMatrix matrix) throws IOException {
		writer.writeHeader(matrix.getObjectID(), 0, 2);
		RexObjectList rowList = matrix.getRowList();
		// A list header carries no properties and the element count. An empty list writes just
		// this header and skips the loop.
		writer.writeHeader(rowList.getObjectID(), 0, rowList.size());
		int size = rowList.size();
		for (int i = 0; i < size; ++i) {
			// The cast happens before the ID check, so a list element that is not a CrosstabRow
			// throws ClassCastException whatever its ID.
			CrosstabRow row = (CrosstabRow) rowList.get(i);
			// Only rows with ID 8050 are written; any other ID leaves no output.
			switch (row.getObjectID()) {
				case 8050:
				{
					// Two properties follow, the height and the row group reference, then one
					// nested object, the cell list.
					writer.writeHeader(row.getObjectID(), 2, 1);
					writer.writeIntProp(4900, row.getHeight());
					writer.writeRefProp(13950, row.getRowGroup());
					RexObjectList cellList = row.getCellList();
					writer.writeHeader(cellList.getObjectID(), 0, cellList.size());
					int cellListLen = cellList.size();
					for (int j = 0; j < cellListLen; ++j) {
						CrosstabCell cell = (CrosstabCell) cellList.get(j);
						// Only IDs 8250 (normal) and 8300 (dummy) are handled; any other cell
						// writes nothing.
						switch (cell.getObjectID()) {
							case 8250:
							{
								CrosstabCellNormal cellNormal = (CrosstabCellNormal) cell;
								// The counts trace as 23 scalar properties, from the name through
								// the extended format option. They are followed by 17 nested
								// objects: six line infos, gradient, back image, text info, text
								// info extension, summary, link info, replace-text list, two
								// conditions, conditional style list and accessibility.
								writer.writeHeader(cellNormal.getObjectID(), 23, 17);
								writer.writePlainStringProp(1750, cellNormal.getName());
								writer.writeIntProp(14700, cellNormal.getCellType().getValue());
								writer.writeBooleanProp(14650, cellNormal.getLabelVisible());
								writer.writeIntProp(14750, cellNormal.getIfOneCellType().getValue());
								writer.writeIntProp(12300, cellNormal.getCellContent().getValue());
								writer.writeIntProp(12350, cellNormal.getRowSpan());
								writer.writeIntProp(12400, cellNormal.getColSpan());
								writer.writeIntProp(5000, cellNormal.getBackStyle().getValue());
								writer.writeIntProp(5050, cellNormal.getBackColor());
								writer.writeIntProp(5100, cellNormal.getFillStyle().getValue());
								writer.writeIntProp(5150, cellNormal.getFillColor());
								writer.writeIntProp(7860, cellNormal.getApplyValueType().getValue());
								writer.writePlainStringProp(7870, cellNormal.getApplyValueText());
								writer.writeRefProp(7880, cellNormal.getApplyValueField());
								writer.writePlainStringProp(8050, cellNormal.getOutputFormat());
								writer.writeBooleanProp(7900, cellNormal.getCanGrow());
								writer.writeBooleanProp(8000, cellNormal.getCanShrink());
								writer.writeBooleanProp(7700, cellNormal.getEditable());
								writer.writeIntProp(6800, cellNormal.getCheckType().getValue());
								writer.writeIntProp(6850, cellNormal.getCheckColor());
								writer.writeIntProp(12650, cellNormal.getCheckSize());
								writer.writeBooleanProp(6900, cellNormal.getCheckValueDefault());
								writer.writePlainStringProp(49753, cellNormal.getExtendFormatOption());
								// The six borders are written left, right, top, bottom, then the
								// two diagonals. This order fixes their position in the stream.
								LineInfoWriter.write(writer, cellNormal.getLineInfoLeft());
								LineInfoWriter.write(writer, cellNormal.getLineInfoRight());
								LineInfoWriter.write(writer, cellNormal.getLineInfoTop());
								LineInfoWriter.write(writer, cellNormal.getLineInfoBottom());
								LineInfoWriter.write(writer, cellNormal.getLineInfoFDiagona());
								LineInfoWriter.write(writer, cellNormal.getLineInfoBDiagona());
								GradientInfoWriter.write(writer, cellNormal.getGradientInfo());
								BackImageInfoWriter.write(writer, cellNormal.getBackImageInfo());
								TextInfoWriter.write(writer, cellNormal.getTextInfo());
								TextInfoExWriter.write(writer, cellNormal.getTextInfoEx());
								SummaryWriter.write(writer, cellNormal.getSummary());
								LinkInfo linkInfo = cellNormal.getLinkInfo();
								// Link info is written inline rather than through a helper. It has
								// two properties and then two children, the hyperlink and the
								// report link.
								writer.writeHeader(linkInfo.getObjectID(), 2, 2);
								writer.writeIntProp(48000, linkInfo.getLinkType().getValue());
								writer.writePlainStringProp(48010, linkInfo.getDrillingSubSectionName());
								Link hyperLink = linkInfo.getHyperLink();
								final int LinkParamListSize = 1;
								writer.writeHeader(hyperLink.getObjectID(), 3, LinkParamListSize); // param list
								LinkWriter.writeLink(writer, hyperLink);
								LinkWriter.writeParameterList(writer, hyperLink);
								LinkReport reportLink = linkInfo.getReportLink();
								// The header's 3 + 3 adds the title type, text and field written
								// after writeLink to the 3 properties used for the hyperlink. It
								// still declares one parameter list.
								writer.writeHeader(reportLink.getObjectID(), 3 + 3, 1);
								LinkWriter.writeLink(writer, reportLink);
								writer.writeIntProp(7885, reportLink.getTitleType().getValue());
								writer.writePlainStringProp(7886, reportLink.getTitleValueText());
								writer.writeRefProp(7887, reportLink.getTitleValueField());
								LinkWriter.writeParameterList(writer, reportLink);
								// The replace-text list and the four writes after it are the last
								// five of the cell's seventeen nested objects.
								ReplaceTextInfoListWriter.write(writer, cellNormal.getReplaceTextInfoList());
								ConditionWriter.write(writer, cellNormal.getCheckValueTrueCondition());
								ConditionWriter.write(writer, cellNormal.getCheckValueFalseCondition());
								ConditionalStyleListWriter.write(writer, cellNormal.getConditionalStyleList());
								AccessibilityWriter.write(writer, cellNormal.getAccessibility());
								break;
							}
							case 8300:
							{
								CrosstabCellDummy cellNormal = (CrosstabCellDummy) cell;
								// A dummy cell has two properties and no nested objects.
								writer.writeHeader(cellNormal.getObjectID(), 2, 0);
								// setBaseCellIndex runs before the two index getters, so the row
								// and column indexes written are those present after that call.
								cellNormal.setBaseCellIndex();
								writer.writeIntProp(12550, cellNormal.getBaseCellRowIndex());
								writer.writeIntProp(12600, cellNormal.getBaseCellColIndex());
								break;
							}
						}
					}
					break;
				}
			}
		}
		// Columns are written only after every row and its cells, so the column list is the
		// matrix's second nested object.
		RexObjectList columnList = matrix.getColumnList();
		writer.writeHeader(columnList.getObjectID(), 0, columnList.size());
		int columnListLen = columnList.size();
		for (int i = 0; i < columnListLen; ++i) {
			CrosstabColumn column = (CrosstabColumn) columnList.get(i);
			switch (column.getObjectID()) {
				case 8150:
				{
					// Each 8150 column writes its width and column group reference, with no nested
					// objects. Columns with other IDs write nothing.
					writer.writeHeader(column.getObjectID(), 2, 0);
					writer.writeIntProp(6150, column.getWidth());
					writer.writeRefProp(14000, column.getColGroup());
					break;
				}
			}
		}
	}
}
