/*
 * Builds a label control from one positional JSON array and appends it to the given control list.
 * Element 1 is a comma-separated attribute string holding bounds, style keys and visibility flags.
 * Elements 2 to 6 carry image, text, web link, accessibility and editable data, and each is handed
 * to its own reader. The array's length then decides which braille and export fields are read.
 * Editable labels are also appended to the caller's shared editable list, and the size of that
 * list sets their index.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class LabelReaderToJSON
{

    public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection subSection, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException{
        DocumentLabel label = new DocumentLabel();
        label.setParentSubSection(subSection);
        // The first four fields go to the rectangle in order. Fields 4 to 7 are style keys parsed
        // as short, so a value outside -32768..32767 throws NumberFormatException.
        String[] attr = ((String)json.get(1)).split(",");
        label.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
        label.setShapeStyleKey(Short.parseShort(attr[4]));
        label.setBackgroundStyleKey(Short.parseShort(attr[5]));
        label.setOutterlineStyleKey(Short.parseShort(attr[6]));
        label.setVisibleOptionStyleKey(Short.parseShort(attr[7]));
        // An eight-field string is accepted. With more fields, fields 8 to 10 are read together,
        // and for the two flags only the exact text "1" means true.
        if(attr.length>8){
            boolean visible = attr[8].equals("1");
            label.setVisible(visible);
            boolean conditionVisible = attr[9].equals("1");
            label.setConditionVisible(conditionVisible);
            label.setPageCountConditionType(Integer.parseInt(attr[10]));
        }
        
        JSONObject jsonImageInfo = (JSONObject)json.get(2);
        // A null image entry leaves the label without image info; no empty object is created for
        // it.
        if(jsonImageInfo != null)
        {
            DocumentImageInfo imageInfo = new DocumentImageInfo(label);
            ImageInfoReaderToJSON.read(jsonImageInfo, imageInfo);
            label.setImageInfo(imageInfo);
        }
        JSONArray jsonTextInfo = (JSONArray)json.get(3);
        TextInfoReaderToJSON.read(jsonTextInfo, label.getDetailTextInfo());
        
        JSONObject jsonWebLinkInfo = (JSONObject)json.get(4);
        WebLinkInfoReaderToJSON.read(jsonWebLinkInfo, label.getWebLinkInfo());

        // The accessibility text is URL-decoded, so '+' becomes a space and %XX sequences become
        // UTF-8 characters. A decoded value that starts with the @clipreport@ marker is stored as
        // null instead of as text.
        String acc_String = (String)json.get(5);
        acc_String = URLDecoder.decode(acc_String, "UTF-8");
        if( acc_String.indexOf("@clipreport@") == 0 )
            acc_String = null;
        label.setAccessibilityString(acc_String);

        // Only editable labels get an index. The index is the list size before the add, so it
        // equals the label's position in editableList: with two editable labels already read, the
        // third gets index 2.
        boolean isEditable = (Boolean)json.get(6);
        if(isEditable)
        {
            label.setEditable(isEditable);
            label.setEditableIndex(editableList.size());
            editableList.add(label);
        }

        
        int jsonLength = json.size();
        
        
        //Braille
        //the cases fall through: longer arrays also carry every field of the shorter forms
        switch(jsonLength){
        // Length 16 runs every case from here down through case 8, while length 13 skips the
        // export, command-flag and barcode fields. Lengths 9 to 12, and any other length not
        // listed, reach default and set no braille field, not even the type.
        case 16:
        {
            String exportOption = (String)json.get(15);
            label.setExportOption( URLDecoder.decode(exportOption, "UTF-8") );
        }
        case 15:
        {
            boolean brailleUseCommand = (Boolean)json.get(14);
            label.getBrailleControl().setBrailleUseCommand(brailleUseCommand); 
        }
        case 14:
        {
            boolean useVerifyBarcode = (Boolean)json.get(13);
            label.setUseVerifyBarcode(useVerifyBarcode);
        }
        case 13:
        {
            //add controlBraillePreTitle
            String braillePreTitle = (String)json.get(8);
            label.getBrailleControl().setBraillePreTitle(URLDecoder.decode(braillePreTitle, "UTF-8"));

            //add controlBrailleFooter
            String brailleFooter = (String)json.get(9);
            label.getBrailleControl().setBrailleFooter(URLDecoder.decode(brailleFooter, "UTF-8"));

            boolean brailleIsPageTitle = (Boolean)json.get(10);
            label.getBrailleControl().setBrailleIsPageTitle(brailleIsPageTitle);

            //add controlBrailleAlternativeText
            String brailleAlternativeText = (String)json.get(11);
            label.getBrailleControl().setBrailleAlternativeText(URLDecoder.decode(brailleAlternativeText, "UTF-8"));

            //add controlBrailleCommand
            String brailleCommandStr = (String)json.get(12);

            // An empty decoded command becomes null, so the control holds either real bytes or
            // nothing.
            byte[] brailleCommand = Base64.decodeBase64(brailleCommandStr);
            if (brailleCommand.length == 0)
            {
                brailleCommand = null;
            }
            
            label.getBrailleControl().setBrailleCommand(brailleCommand);
        }
        case 8:
            //add controlBrailleType
            long brailleType = (Long)json.get(7);
            // For an eight-element array the type is the only braille field read. JSON integers
            // arrive as Long and are narrowed to int.
            label.getBrailleControl().setBrailleType((int)brailleType);
            break;  
        default:
            break;
        }
            
        // The label is added only after every field is set, so an exception part-way through
        // leaves the control list unchanged.
        controlList.addControl(label);
    }
}
