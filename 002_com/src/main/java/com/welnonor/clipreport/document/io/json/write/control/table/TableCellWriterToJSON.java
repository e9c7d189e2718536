/*
 * Serializes one table cell as a JSON array, picking one of two layouts by cell type. A dummy cell
 * writes only its type and the row and column index of its base cell. A normal cell writes its
 * type, one quoted string of eleven comma-joined style and span values, image, text, checkbox,
 * name, accessibility text, web link, editable flag and export option. In non-DRM mode it then
 * appends braille settings and the verify-barcode flag. The isDRM flag changes both the content
 * and the length of the array, so a reader must know which mode produced it.
 */
package com.welnonor.clipreport.document.io.json.write.control.table;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.io.json.write.control.CheckboxWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.ImageInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.WebLinkInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URLEncoder;

public class TableCellWriterToJSON {
	
	
	/**
	 * Any type other than TableCellDumy is cast to DocumentTableCellNormal, so the control must be
	 * one of these two classes or the cast throws ClassCastException.
	 */
	public static void cellTypeWrite(StringBuffer buffer, DocumentControlBase control, boolean isDRM) throws IOException{
		if(control.getType() == DocumentControlType.TableCellDumy){
			writeToDumyCell(buffer, (DocumentTableCellDumy)control);
			return;
		}
		writeToNormalCell(buffer, (DocumentTableCellNormal)control, isDRM);
	}

	
	// 문서 캐스팅 규칙 제정 : [타입,값,관련객체,...] 
	private static void writeToDumyCell(StringBuffer buffer, DocumentTableCellDumy control){
		// Produces exactly three elements, for example [type,2,0] for a cell whose base cell sits
		// at row 2, column 0.
		buffer.append("[");
		buffer.append(control.getType().getValue()).append(",");
		buffer.append(control.getBaseCell().getRowIndex()).append(",");
		buffer.append(control.getBaseCell().getColIndex());
		buffer.append("]");
	}

	
	// 문서 캐스팅 규칙 제정 : [타입,값,관련객체,...] 
	private static void writeToNormalCell(StringBuffer buffer, DocumentTableCellNormal control, boolean isDRM) throws IOException{
		
		//1  정보 세팅
		buffer.append("[");
		buffer.append(control.getType().getValue()).append(",");
		// The opening quote here is closed only after the second split cell ID, so the background
		// key, row span, column span, six line style keys and two split IDs become one
		// comma-separated string element rather than eleven separate elements.
		buffer.append("\"").append(control.getBackgroundStyleKey()).append(",");
		buffer.append(control.getRowSpan()).append(",");
		buffer.append(control.getColSpan()).append(",");
		buffer.append(control.getLeftLineStyleKey()).append(",");
		buffer.append(control.getTopLineStyleKey()).append(",");
		buffer.append(control.getRightLineStyleKey()).append(",");
		buffer.append(control.getBottomLineStyleKey()).append(",");
		buffer.append(control.getFrontDiagonalLineStyleKey()).append(",");
		buffer.append(control.getBackDiagonalLineStyleKey()).append(",");
		buffer.append(control.getSplitCellID1()).append(",");
		buffer.append(control.getSplitCellID2()).append("\",");
		
		//2  이미지 인포 설정 
		if(control.getImageInfo() != null && isDRM == false){
			ImageInfoWriterToJSON.write(buffer, control.getImageInfo());
			buffer.append(",");
		}else{
			buffer.append("null,");
		}

		//3 텍스트 정보 설정				
		if(isDRM){
			TextInfoWriterToJSON.writeDRM(buffer, control.getDetailTextInfo(), control.getRect().getHeight());
		}else{
			TextInfoWriterToJSON.write(buffer, control.getDetailTextInfo());
		}
		buffer.append(",");
		
		// 사용자 체크박스 
		buffer.append(control.isCheckbox() ? 1 : 0).append(",");
		if(control.getDocumentCheckbox() == null){
			buffer.append("null");
		}else{
			CheckboxWriterToJSON.write(buffer, control.getDocumentCheckbox());
		}
		buffer.append(",");

		// 셀 이름 추가
		buffer.append("\"").append(control.getName()).append("\",");
		
		// A null accessibility string becomes empty so that URLEncoder.encode, which rejects null,
		// always receives a value.
		String accStr =  control.getAccessibilityString() == null ? "" : control.getAccessibilityString();
		// DRM mode writes an empty accessibility string and null for the web link, keeping the
		// same element count for these two slots. Otherwise URLEncoder uses form encoding, so "a
		// b" is written as "a+b" and the reader must decode with the same scheme.
		if(isDRM){
			buffer.append("\"\"");
			buffer.append(",null");
		}else{
			buffer.append("\"").append(URLEncoder.encode(accStr, "UTF-8")).append("\"");
			buffer.append(",");
			// 하이퍼라인 설정
			WebLinkInfoWriterToJSON.write(buffer, control.getWebLinkInfo());
		}
		buffer.append(",");
		buffer.append(control.isEditable());

		buffer.append(",");
		// The export option is URL-encoded without a null check, unlike the accessibility string
		// above.
		buffer.append("\"").append(URLEncoder.encode(control.getExportOption(), "UTF-8")).append("\"");

		// 점자
		if(isDRM == false){
			buffer.append(",");
			buffer.append(control.getBrailleControl().getBrailleType());
			buffer.append(",");
			buffer.append("\"").append(URLEncoder.encode(control.getBrailleControl().getBraillePreTitle(), "UTF-8")).append("\"");
			buffer.append(",");
			buffer.append("\"").append(URLEncoder.encode(control.getBrailleControl().getBrailleFooter(), "UTF-8")).append("\"");
			buffer.append(",");
			buffer.append(control.getBrailleControl().isBrailleIsPageTitle());
			buffer.append(",");
			buffer.append("\"").append(URLEncoder.encode(control.getBrailleControl().getBrailleAlternativeText(), "UTF-8")).append("\"");
			buffer.append(",");
			// The braille command bytes are Base64-encoded into a quoted string; a null array
			// becomes the empty string "", so the slot is always a string.
			byte[] barilleCmd = control.getBrailleControl().getBrailleCommand();
			if(barilleCmd != null){
				buffer.append("\"").append(Base64.encodeBase64String(barilleCmd)).append("\"");
			}else{
				buffer.append("\"\"");
			}
			buffer.append(",");
			buffer.append(control.isUseVerifyBarcode());
		}
		buffer.append("]");
	}

}
