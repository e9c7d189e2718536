package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.engine.builder.manager.temporarystorage.DataSuppressTextTemporaryStorage;
import com.welnonor.clipreport.engine.builder.setter.DataSuppressText;
import com.welnonor.clipreport.engine.builder.setter.DataSuppressTextControl;
import com.welnonor.clipreport.engine.form.control.text.FormText;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * SubSection내에서 빌드과정에서 DataSuppressText를 가지고 있는 클래스
 */
public class DataSuppressTextManager {
    /**
     * Controls stay in insertion order, and each FormText is meant to appear once when it is added
     * through the storage merge.
     */
    private ArrayList<DataSuppressTextControl> dataSuppressTextControlList;

    public DataSuppressTextManager() {
        dataSuppressTextControlList = new ArrayList<>();
    }

    /**
     * Sets the list to null, so any later call on this manager throws NullPointerException. Call
     * it only when the manager is finished.
     */
    public void deleteMe() {
        dataSuppressTextControlList.clear();
        dataSuppressTextControlList = null;
    }

    /**
     * DataSuppressTextControl 을 추가함
     *
     * @param dataSuppressText 추가할 DataSuppressText
     */
    public void addDataSuppressTextControl(DataSuppressTextControl dataSuppressText) {
        dataSuppressTextControlList.add(dataSuppressText);
    }

    /**
     * 현재 dataSuppressText 갯수
     *
     * @return 갯수
     */
    public int getDataProcessSuppressTextControlListCount() {
        return dataSuppressTextControlList.size();
    }

    /**
     * 현재 DataSuppressTextControl 리스트
     *
     * @return
     */
    public ArrayList<DataSuppressTextControl> getSuppressTextControlList() {
        // Returns the live internal list, so callers that add to or clear it change this manager's
        // state.
        return dataSuppressTextControlList;
    }

    /**
     * DataSuppressTextControlList 를 초기화 함
     */
    public void clearSuppressTextControl() {
        dataSuppressTextControlList.clear();
    }


    /**
     * DataSuppressTextControl 리스트에서 같은 FormText를 가진 DatatSuppressTextControl을 찾음
     * @param formText
     * @return
     */
    private DataSuppressTextControl getFindFormText(FormText formText)
    {
        // This is a find-or-create lookup by FormText.equals and never returns null. The search is
        // linear in the number of controls.
        for(DataSuppressTextControl dataSuppressTextControl : dataSuppressTextControlList)
        {
            if(dataSuppressTextControl.getFormText().equals(formText))
                return dataSuppressTextControl;
        }

        //같은 값에 대한게 없다면 추가해준다.
        DataSuppressTextControl dataSuppressTextControl = new DataSuppressTextControl(formText);
        // A missing FormText gets a new empty control appended at the end, so later lookups in the
        // same merge find it.
        dataSuppressTextControlList.add(dataSuppressTextControl);
        return dataSuppressTextControl;
    }

    /**
     * 임시 저장소에 있는 DataSuppressTextControl를 새로 만들어진 TextControl에 복사함
     * @param storageSuppressTextControl
     * @param processSuppressTextControl
     */
    private void addDataSuppressText(DataSuppressTextControl storageSuppressTextControl ,DataSuppressTextControl processSuppressTextControl )
    {
        ArrayList<DataSuppressText> suppressTextList = storageSuppressTextControl.getDataSuppressTextList();
        for(DataSuppressText dataSuppressText  : suppressTextList)
        {
            // Each entry is rebuilt from its row and text info only, so the storage control and
            // the process control do not share entry objects.
            DataSuppressText addSuppressText = new DataSuppressText(dataSuppressText.getRow(),dataSuppressText.getTextInfo());
            processSuppressTextControl.addDataSuppressText(addSuppressText);
        }
    }

    /**
     * 빌드중인 Page 아래에 있는 SubSection을 임시 저장소에 가지고 있는 DataSuppressTextControlList를 새로 만들어진 DataSuppressTextControl리스트에 추가해준다.
     * @param dataSuppressTextTemporaryStorage SubSection 하위에 모든 Section과 SubSection이 실행되고 스토리지에 모인 DataSuppressTextControlList를 가지고 있는 임시 저장소
     */
    public void applyPageDataSuppressTextStorage(DataSuppressTextTemporaryStorage dataSuppressTextTemporaryStorage)
    {

        ArrayList<DataSuppressTextControl> storageDataSuppressTextControlList = dataSuppressTextTemporaryStorage.getDataSuppressTextControlList();
        // The loop is bounded by the storage's own count, not by this list's size. Controls from
        // storage that share a FormText merge into one process control.
        int storageDataSuppressTextControlCount = dataSuppressTextTemporaryStorage.getDataSuppressTextControlListCount();

        for(int i =0; i<storageDataSuppressTextControlCount; i++)
        {
            DataSuppressTextControl storageDataSuppressTextControl = storageDataSuppressTextControlList.get(i);
            DataSuppressTextControl processDataSuppressTextControl = getFindFormText(storageDataSuppressTextControl.getFormText());
            // Stored entries are appended after any entries the process control already held, so
            // entries keep their order across merges.
            addDataSuppressText(storageDataSuppressTextControl,processDataSuppressTextControl);
        }
    }

}
