/*
 * Copies values from a list of client-side rule controls onto the matching input controls held in
 * a document's storage, then writes the whole document to a folder. setEFormRuleData first groups
 * every stored control by its "id" field and tags each one with a decoded identifier taken from
 * its storage key. It then walks the rule list and looks up the group for each rule's "inputID".
 * Only stored controls whose "rName" equals the rule's "reportName" and whose "type" matches the
 * rule's type are updated. The updates are made on the objects returned by the storage, and the
 * document is written once, after every rule has been applied.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one static entry point and keeps no state of its own.
 */
public class ClipEFormRuleDataUpdate {
    
    /**
     * 규칙 컨트롤 목록의 값을 문서 저장소의 입력 컨트롤에 반영한 후 문서를 폴더에 저장한다.</br>
     * @param config 엔진 설정
     * @param folder 문서를 저장할 폴더
     * @param document 대상 Document
     * @param controlList 반영할 규칙 컨트롤 목록
     */
    public static void setEFormRuleData(EngineConfig config, String folder, Document document, JSONArray controlList) throws Exception
    {
        
        // Each value in this storage is cast to JSONObject below, so the storage must hold only
        // control objects.
        DocumentStorage docStorage = document.getDocStorage();
        
        // Maps a control's "id" to every stored control that shares it. The same id can occur more
        // than once, and the rule loop tells those entries apart by "rName" and, for signs, by
        // title.
        HashMap<String, ArrayList<JSONObject>> findControl = new HashMap<String, ArrayList<JSONObject>>();
        //1. 노드 정리 
        for (Object strId : docStorage.keySet()) {

            String key = (String)strId; 
            // Every 'r' in the key becomes '%', the result is URL-decoded as UTF-8, and everything
            // from the last '_' onward is dropped. For a key "a_b_3" the decoded id is "a_b". A
            // key with no '_' makes lastIndexOf return -1 and substring throw, so every key must
            // contain one.
            String decodeID = URLDecoder.decode(key.replaceAll("r", "%"),"UTF-8");
            decodeID = decodeID.substring(0,decodeID.lastIndexOf("_"));
            
            JSONObject inputControl = (JSONObject)docStorage.get(key);
            // The decoded id is stored on the control itself so the sign branch can compare
            // against it later.
            inputControl.put("decodeID", decodeID);
            
            String controlID = (String)inputControl.get("id"); 
            // Within each id, entries keep the order in which the storage key set is iterated.
            if ( findControl.containsKey(controlID) )
            {
                ArrayList<JSONObject> list = findControl.get(controlID);
                list.add(inputControl);
            }
            else
            {
                ArrayList<JSONObject> list = new ArrayList<JSONObject>();
                list.add(inputControl);
                findControl.put(controlID, list);
            }
        }
        
        // Each rule control is applied independently, so a later rule that targets the same stored
        // control overwrites fields set by an earlier one.
        for ( int i = 0 ; i < controlList.size(); i++ )
        {
            JSONObject     ruleControl             = (JSONObject)controlList.get(i);
            String       ruleControlId            = (String)ruleControl.get("inputID"); 
            String       ruleReportId             = (String)ruleControl.get("reportName");
            String       ruleControlType        = (String)ruleControl.get("type");
            // Both necessary-check flags are optional. When a rule leaves one out (null), every
            // branch below leaves the matching stored field unchanged.
            Boolean      isNecessaryCheck       = (Boolean)ruleControl.get("isNecessaryCheck");
            Boolean      isNecessaryChecked       = (Boolean)ruleControl.get("isNecessaryChecked");
            
            //실제 캐시 데이터 
            
            ArrayList<JSONObject> saveControlLsit = findControl.get(ruleControlId);
            // A rule whose inputID has no stored control is skipped silently.
            if (saveControlLsit != null)
            {
                for ( int j = 0 ; j < saveControlLsit.size(); j++ )
                {
                    JSONObject saveControl = saveControlLsit.get(j);
                    String     rName            = (String)saveControl.get("rName");
                    String     type             = (String)saveControl.get("type");
                    // Only stored controls of the same report are touched. The type checks that
                    // follow are separate ifs, but a rule has a single type, so at most one branch
                    // applies to each pair.
                    if ( ruleReportId.equals(rName) )
                    {
                        // Input controls take the rule's value, the rule's label stored as
                        // "formatData", and the disabled/visible flags. The rule key "disabled" is
                        // stored under "disable".
                        if (ruleControlType.equals("input") && type.equals("input") )
                        {
                            saveControl.put("value", ruleControl.get("value"));
                            saveControl.put("formatData", ruleControl.get("label"));
                            saveControl.put("disable"   , ruleControl.get("disabled"));
                            saveControl.put("visible" , ruleControl.get("visible"));
                                // The necessary-check flag is stored as the string "true" or
                                // "false", not as a Boolean.
                                if(isNecessaryCheck != null){
                                    if(isNecessaryCheck==true){
                                        saveControl.put("isNecessaryCheck",  "true");
                                    }else{
                                        saveControl.put("isNecessaryCheck",  "false");
                                    }
                                }
                                // is_nc holds the inverse of the rule's isNecessaryChecked as a
                                // Boolean: a checked rule gives is_nc false and an unchecked one
                                // gives true. The same two flag blocks repeat in every branch
                                // below.
                                if(isNecessaryChecked != null){
                                    if(isNecessaryChecked==true){
                                        saveControl.put("is_nc", false);
                                    }else{
                                        saveControl.put("is_nc", true);
                                    }
                                }
                           
                        }
                        // A checkbox group has one stored control per option. Only the option
                        // whose stored value equals the rule's value is updated, and the other
                        // options keep their state.
                        if (ruleControlType.equals("checkbox") && type.equals("checkbox"))
                        {
                            String ruleControlValue = (String)ruleControl.get("value");
                            String saveControlValue = (String)saveControl.get("value");
                            
                            if ( ruleControlValue.equals(saveControlValue) )
                            {
                                // Checkbox state comes from the rule key "isChecked" and is stored
                                // as the string "true" or "false".
                                Boolean isChecked = (Boolean)ruleControl.get("isChecked");
                                if ( isChecked )
                                {
                                    saveControl.put("checked", "true");
                                }
                                else
                                {
                                    saveControl.put("checked", "false");
                                }
                                
                                saveControl.put("disable"   , ruleControl.get("disabled"));
                                saveControl.put("visible" , ruleControl.get("visible"));
                                if(isNecessaryCheck != null){
                                    if(isNecessaryCheck==true){
                                        saveControl.put("isNecessaryCheck",  "true");
                                    }else{
                                        saveControl.put("isNecessaryCheck",  "false");
                                    }
                                }
                                if(isNecessaryChecked != null){
                                    if(isNecessaryChecked==true){
                                        saveControl.put("is_nc", false);
                                    }else{
                                        saveControl.put("is_nc", true);
                                    }
                                }
                            }
                        }
                        if (ruleControlType.equals("radiobox") && type.equals("radiobox"))
                        {
                            String ruleControlValue = (String)ruleControl.get("value");
                            String saveControlValue = (String)saveControl.get("value");
                            
                            if ( ruleControlValue.equals(saveControlValue) )
                            {
                                // Radio buttons read their state from "isSelected" instead of
                                // "isChecked", but store it in the same string field "checked" as
                                // checkboxes.
                                Boolean isChecked = (Boolean)ruleControl.get("isSelected");
                                if ( isChecked )
                                {
                                    saveControl.put("checked", "true");
                                }
                                else
                                {
                                    saveControl.put("checked", "false");
                                }
                                
                                saveControl.put("disable"   , ruleControl.get("disabled"));
                                saveControl.put("visible" , ruleControl.get("visible"));
                                if(isNecessaryCheck != null){
                                    if(isNecessaryCheck==true){
                                        saveControl.put("isNecessaryCheck",  "true");
                                    }else{
                                        saveControl.put("isNecessaryCheck",  "false");
                                    }
                                }
                                if(isNecessaryChecked != null){
                                    if(isNecessaryChecked==true){
                                        saveControl.put("is_nc", false);
                                    }else{
                                        saveControl.put("is_nc", true);
                                    }
                                }
                            }
                        }
                        // Buttons copy the rule's value and label under the same keys, unlike
                        // inputs, which store the label as formatData.
                        if (ruleControlType.equals("button") && type.equals("button"))
                        {
                            saveControl.put("value", ruleControl.get("value"));
                            saveControl.put("label", ruleControl.get("label"));
                            saveControl.put("disable"   , ruleControl.get("disabled"));
                            saveControl.put("visible" , ruleControl.get("visible"));
                            if(isNecessaryCheck != null){
                                if(isNecessaryCheck==true){
                                    saveControl.put("isNecessaryCheck",  "true");
                                }else{
                                    saveControl.put("isNecessaryCheck",  "false");
                                }
                            }
                            if(isNecessaryChecked != null){
                                if(isNecessaryChecked==true){
                                    saveControl.put("is_nc", false);
                                }else{
                                    saveControl.put("is_nc", true);
                            }
                            }
                            
                        }
                        // Select boxes are updated the same way as buttons: value, label, disable
                        // and visible, plus the two optional flags.
                        if (ruleControlType.equals("selectbox") && type.equals("selectbox"))
                        {
                            saveControl.put("value"  , ruleControl.get("value"));
                            saveControl.put("label"  , ruleControl.get("label"));
                            saveControl.put("disable"   , ruleControl.get("disabled"));
                            saveControl.put("visible" , ruleControl.get("visible"));
                            if(isNecessaryCheck != null){
                                if(isNecessaryCheck==true){
                                    saveControl.put("isNecessaryCheck",  "true");
                                }else{
                                    saveControl.put("isNecessaryCheck",  "false");
                                }
                            }
                            if(isNecessaryChecked != null){
                                if(isNecessaryChecked==true){
                                    saveControl.put("is_nc", false);
                                }else{
                                    saveControl.put("is_nc", true);
                                }
                            }
                        }
                        // Calendar controls carry the date as three separate fields, which are
                        // copied as they are with no checking.
                        if (ruleControlType.equals("calendar") && type.equals("calendar"))
                        {
                            saveControl.put("yearValue", ruleControl.get("yearValue"));
                            saveControl.put("monthValue", ruleControl.get("monthValue"));
                            saveControl.put("dayValue", ruleControl.get("dayValue"));
                            
                            saveControl.put("disable"   , ruleControl.get("disabled"));
                            saveControl.put("visible" , ruleControl.get("visible"));
                            if(isNecessaryCheck != null){
                                if(isNecessaryCheck==true){
                                    saveControl.put("isNecessaryCheck",  "true");
                                }else{
                                    saveControl.put("isNecessaryCheck",  "false");
                                }
                            }
                            if(isNecessaryChecked != null){
                                if(isNecessaryChecked==true){
                                    saveControl.put("is_nc", false);
                                }else{
                                    saveControl.put("is_nc", true);
                                }
                            }
                        }
                        
                        // Image controls receive the rule's image payload unchanged, along with
                        // the usual flags.
                        if(ruleControlType.equals("image") && type.equals("image"))
                        {
                            saveControl.put("image", ruleControl.get("image"));
                            
                            saveControl.put("disable"   , ruleControl.get("disabled"));
                            saveControl.put("visible" , ruleControl.get("visible"));
                            if(isNecessaryCheck != null){
                                if(isNecessaryCheck==true){
                                    saveControl.put("isNecessaryCheck",  "true");
                                }else{
                                    saveControl.put("isNecessaryCheck",  "false");
                                }
                            }
                            if(isNecessaryChecked != null){
                                if(isNecessaryChecked==true){
                                    saveControl.put("is_nc", false);
                                }else{
                                    saveControl.put("is_nc", true);
                                }
                            }
                    }
                        
                        // A sign rule can match stored controls of type "sign" or "signGroup".
                        // Several sign controls may share one id, so the rule's optional title
                        // narrows the match.
                        if(ruleControlType.equals("sign") && ( type.equals("signGroup") || type.equals("sign") ) )
                        {
                            //사인은 추가 체크 필요 
                            boolean isfind = false;
                            Object objRuleControlTitle = ruleControl.get("title");
                            if ( objRuleControlTitle != null )
                            {
                                String ruleControlTitle = (String)objRuleControlTitle;
                                // The title is compared with the decoded id stored during the
                                // grouping pass, not with any field of the stored control itself.
                                String saveControlTitle = (String)saveControl.get("decodeID");
                                
                                if ( -1 != saveControlTitle.indexOf("."))
                                {
                                    // Everything up to and including the first '.' is dropped
                                    // before comparing. A decoded id "grp.sign1" gives "sign1",
                                    // while an id with no '.' is compared whole.
                                    saveControlTitle = saveControlTitle.substring(saveControlTitle.indexOf(".") + 1);
                                }
                                
                                if ( ruleControlTitle.equals(saveControlTitle) )
                                {
                                    isfind = true;
                                }
                            }
                            else
                            {
                                // With no title on the rule, every sign control of the same id and
                                // report is updated.
                                isfind = true;
                            }
                            
                            if ( isfind )
                            {
                                saveControl.put("image", ruleControl.get("image"));
                                // The rule's "path" is stored under "pathString" next to the
                                // image.
                                saveControl.put("pathString", ruleControl.get("path"));
                                
                                saveControl.put("disable"   , ruleControl.get("disabled"));
                                saveControl.put("visible" , ruleControl.get("visible"));
                                if(isNecessaryCheck != null){
                                    if(isNecessaryCheck==true){
                                        saveControl.put("isNecessaryCheck",  "true");
                                    }else{
                                        saveControl.put("isNecessaryCheck",  "false");
                                    }
                                }
                                if(isNecessaryChecked != null){
                                    if(isNecessaryChecked==true){
                                        saveControl.put("is_nc", false);
                                    }else{
                                        saveControl.put("is_nc", true);
                                    }
                                }
                            }
                        }
                        
                    }
                }
            }
        }
        
        // The document is written only after every rule has been applied, so the folder receives
        // all updates together. An exception in any earlier step leaves it unwritten.
        DocumentWriterToJSON.write(document, folder, null);
    }
    
}
