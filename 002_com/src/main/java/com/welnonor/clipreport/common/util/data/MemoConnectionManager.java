/*
 * Keeps a per-manager cache of memo data connections, one kind each for XML, CSV and JSON text
 * supplied as a string. Each public find method first scans the shared list for a connection of
 * the same kind whose equals matches the given settings, using the field-name count as the column
 * count. Only on a miss does it build one through the factory, configure it, parse the data where
 * that kind needs it, and append it to the list. The create methods build the same objects without
 * looking them up or caching them. deleteMe closes every cached connection and drops the list.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.JSONLibrary;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.common.util.data.memo.MemoConnection;
import com.welnonor.clipreport.common.util.data.memo.MemoConnectionCSV;
import com.welnonor.clipreport.common.util.data.memo.MemoConnectionFactory;
import com.welnonor.clipreport.common.util.data.memo.MemoConnectionJSON;
import com.welnonor.clipreport.common.util.data.memo.MemoConnectionXML;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MemoConnectionManager {
    /**
     * One factory per manager; create takes a kind string "XML", "CSV" or "JSON", and the caller
     * casts the result to the matching subtype.
     */
    private MemoConnectionFactory factory = new MemoConnectionFactory();
    /**
     * Holds only connections made through the find methods; objects returned by createXML,
     * createCSV and createJSON are never added, so deleteMe does not close them.
     */
    private List<MemoConnection> list = new ArrayList<MemoConnection>();

    /**
     * Closes connections in list order, then clears the list and sets it to null; afterwards the
     * manager has no list and list() returns null, so this call ends the manager's use.
     */
    public void deleteMe(Log log){
        //connection close 를 호출한다.
        //list 삭제
        if(list != null){
            //connection close
            for(MemoConnection obj : list){
                obj.close();
            }
            //list delete
            list.clear();
            list = null;
        }
    }

    public boolean isActiveConnection(){
        // True once any find call has cached a connection; it goes through list(), so it needs the
        // list still present.
        if(list().size() > 0){
            return true;
        }
        return false;
    }

    public List<MemoConnection> list(){
        return list;
    }

    /**
     * Linear search where the first XML connection whose equals accepts all six settings wins;
     * connections of other kinds are skipped by the instanceof check even if their settings match.
     */
    private MemoConnection findXML(String namespace, ArrayList<String> fieldNameList, String data, int columnCount, String rootPath,String xslPath){
        for(MemoConnection obj : list){
            if(obj instanceof MemoConnectionXML){
                MemoConnectionXML objXML = (MemoConnectionXML)obj;
                if(objXML.equals(namespace,data,fieldNameList, columnCount, rootPath,xslPath)){
                    return obj;
                }
            }
        }
        return null;
    }

    public MemoConnection findXML(String namespace, ArrayList<String> fieldNameList, String data, String rootPath,String xslPath,Log log, boolean isCustomXML) {
        // columnCount comes from fieldNameList.size(), so fieldNameList must not be null; with
        // three field names the match needs a count of 3. isCustomXML is not part of the match, so
        // a cached connection is reused whatever this flag is.
        MemoConnection obj = findXML(namespace,fieldNameList,data, fieldNameList.size(), rootPath,xslPath);
        if(obj == null){
            obj = factory.create("XML",namespace,data,fieldNameList);
            ((MemoConnectionXML)obj).setXslPath(xslPath);
            ((MemoConnectionXML)obj).setRootPath(rootPath);

            // The stop watch exists only when log is non-null, and the same null check guards stop
            // and the debug line, so no log means no timing.
            StopWatch stopWatch = null;
            if(log != null){
                stopWatch = new StopWatch();
                stopWatch.start();
            }

            //메모 데이터를 읽어 Element 구성
            //여기서 XSL 도 처리됨
            String memoData = ((MemoConnectionXML) obj).getData();

            // Parses the text read back through getData and applies xslPath in the same step;
            // parsing happens once, before the connection is cached.
            Element element = XmlLibraryJDOM2.loadXmlDocument(memoData, xslPath, isCustomXML);
            ((MemoConnectionXML)obj).setElement(element);

            if(log != null){
                stopWatch.stop();
                log.debug("XML MemoData load : "+ stopWatch.getTime());
            }

            // Added only after its element is set, so a parse that throws leaves nothing cached.
            list.add(obj);
        }
        return obj;
    }

    /**
     * Same build and parse as the cache-miss path of findXML, without lookup, timing or caching;
     * the caller keeps the only reference.
     */
    public MemoConnection createXML(String namespace, ArrayList<String> fieldNameList, String data, String rootPath,String xslPath,Log log, boolean isCustomXML) {
        MemoConnection obj = null;
        obj = factory.create("XML",namespace,data,fieldNameList);
        ((MemoConnectionXML)obj).setXslPath(xslPath);
        ((MemoConnectionXML)obj).setRootPath(rootPath);

        //메모 데이터를 읽어 Element 구성
        //여기서 XSL 도 처리됨
        String memoData = ((MemoConnectionXML) obj).getData();

        Element element = XmlLibraryJDOM2.loadXmlDocument(memoData, xslPath, isCustomXML);
        ((MemoConnectionXML)obj).setElement(element);
        return obj;
    }

    /**
     * Same first-match search as the XML one, but matching on record set index instead of paths.
     */
    private MemoConnection findCSV(String namespace, String data, ArrayList<String> fieldNameList, int columnCount, int recordSetIndex){
        for(MemoConnection obj : list){
            if(obj instanceof MemoConnectionCSV){
                MemoConnectionCSV objCSV = (MemoConnectionCSV)obj;
                if(objCSV.equals(namespace, data, fieldNameList, columnCount, recordSetIndex)){
                    return obj;
                }
            }
        }
        return null;
    }

    public MemoConnection findCSV(String namespace, ArrayList<String> fieldNameList, String data,int recordSetIndex,Log log) {
        // No parsing on this path: the CSV connection is cached holding only its data and record
        // set index, and log is not used.
        MemoConnection obj = findCSV(namespace,data,fieldNameList, fieldNameList.size(), recordSetIndex);
        if(obj == null){
            obj = factory.create("CSV",namespace,data,fieldNameList);
            ((MemoConnectionCSV)obj).setRecordSetIndex(recordSetIndex);

            list.add(obj);
        }
        return obj;
    }

    /**
     * Uncached counterpart of findCSV.
     */
    public MemoConnection createCSV(String namespace, ArrayList<String> fieldNameList, String data,int recordSetIndex,Log log) {
        MemoConnection obj = null;
        obj = factory.create("CSV",namespace,data,fieldNameList);
        ((MemoConnectionCSV)obj).setRecordSetIndex(recordSetIndex);

        return obj;
    }




    private MemoConnection findJSON(String namespace, String data, ArrayList<String> fieldNameList, int columnCount, String rootPath,String encoding){
        for(MemoConnection obj : list){
            if(obj instanceof MemoConnectionJSON){
                MemoConnectionJSON objJSON = (MemoConnectionJSON)obj;
                // Both rootPath and encoding take part in the match.
                if(objJSON.equals(namespace, data, fieldNameList, columnCount, rootPath,encoding)){
                    return obj;
                }
            }
        }
        return null;
    }

    public MemoConnection findJSON(String namespace, ArrayList<String> fieldNameList, String data, String rootPath, String encoding,Log log) {
        // columnCount is again fieldNameList.size(), so the list must be non-null.
        MemoConnection obj = findJSON(namespace,data,fieldNameList, fieldNameList.size(), rootPath,encoding);
        if(obj == null){
            StopWatch stopWatch = null;
            if(log != null){
                stopWatch = new StopWatch();
                stopWatch.start();
            }

            // Builds through createJSON so both paths parse the same way; the timing therefore
            // covers factory creation and JSON parsing.
            obj = createJSON(namespace,fieldNameList,data,rootPath,encoding,log);
            list.add(obj);
            if(log != null){
                stopWatch.stop();
                log.debug("JSON MemoData load : "+ stopWatch.getTime());
            }
        }
        return obj;
    }


    public MemoConnection createJSON(String namespace, ArrayList<String> fieldNameList, String data, String rootPath, String encoding,Log log) {
        MemoConnection obj = null;
        obj = factory.create("JSON",namespace,data,fieldNameList);
        ((MemoConnectionJSON)obj).setRootPath(rootPath);
        ((MemoConnectionJSON)obj).setEncoding(encoding);
        // Parses the data argument itself with the log; encoding is only stored on the connection
        // and is not passed to the parser.
        JSONObject jsonObj = JSONLibrary.loadJSONDocument(data,log);
        ((MemoConnectionJSON)obj).setObject(jsonObj);
        return obj;
    }
}
