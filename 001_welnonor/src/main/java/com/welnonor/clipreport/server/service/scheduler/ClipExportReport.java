/*
 * Runs one report export and reports the outcome as a JSON status holding a numeric code and a
 * message. A caller sets an export option and either a save path or an output stream, and may also
 * set a properties path, then calls run. run validates the inputs, installs the engine locally
 * when its base properties are empty, and hands the job to ClipMakeEngineRun, either inline or as
 * a ClipExportRunnable passed to SAVEReportToFile.execute. run fills the status object, which is
 * read back through getStatusMessage. Only a synchronous run updates the report key, view key and
 * page count.
 */
package com.welnonor.clipreport.server.service.scheduler;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.export.option.Option;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFile;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeoutException;

/**
 * ClipExportReport.java
 * 리포트 파일 추출 클래스
 *
 *
 *        ex) ClipExportReport report =new ClipExportReport();
 *            report.setPropertyPath(properties파일 경로);
 *            report.setExportOption(option); // required. export옵션
 *            report.setSaveFilePath(file); // required. 결과 파일 경로 file.path, file.name 지정
 * <p>
 * 추출후 report.getStatusMessage() 추출 결과 json 정보
 */
public class ClipExportReport {
    private String propertyPath; // 구성 properties 경로
    private boolean isSync = true; //default true
    private Option exportOption;
    private String saveFilePath;
    private OutputStream saveFileOutputStream;
    /**
     * Created once per instance and never cleared, so calling run again on the same object keeps
     * entries such as reportkey from the earlier call.
     */
    private JSONObject status;

    private File log;
    /**
     * Passed into the engine run. A synchronous run replaces it with the key the engine returns.
     */
    private String reportKey; // 리턴 리포트 키
    private String reportViewKey; //return view key
    private int pageCount; // 리포트 페이지 수
    private int resultCode; // 결과 코드

    public ClipExportReport() {
        this.propertyPath = null;
        this.exportOption = null;
        this.saveFilePath = null;
        this.saveFileOutputStream = null;
        this.status = new JSONObject();
        this.log = null;
        this.reportKey = "";
        this.reportViewKey = "";
        this.pageCount = 0;
        // Starts at 9, the same value run writes for success.
        this.resultCode = 9;
    }

    /**
     * Same defaults as the no-argument constructor, except that log is kept and later passed to
     * initializeLocal during installation.
     */
    public ClipExportReport(File log) {
        this.propertyPath = null;
        this.exportOption = null;
        this.saveFilePath = null;
        this.saveFileOutputStream = null;
        this.status = new JSONObject();
        this.log = log;
        this.reportKey = "";
        this.reportViewKey = "";
        this.pageCount = 0;
        this.resultCode = 9;
    }

    /**
     * Export 파일 실행
     *
     * @return res Message
     */
    public String run() {

        // The shared engine config may be null. That case is handled below and requires
        // propertyPath.
        ServiceConfigManager cm = ServiceConfigManager.getInstance();
        EngineConfig config = cm.getEngineConfig();

        //check saveFilePath
        if (this.saveFilePath == null && this.saveFileOutputStream == null) {
            this.status.put("code", 16);
            this.status.put("message", "save file path null.");
            return this.status.toJSONString();
        }
        //chekc exportOption
        if (this.exportOption == null) {
            this.status.put("code", 17);
            this.status.put("message", "exportOption null.");
            return this.status.toJSONString();
        }

        EngineConfig checkConfig = config;
        // ENGINE_CONFIG null
        if (checkConfig == null) {
            if (this.propertyPath == null) {
                this.status.put("code", 10);
                this.status.put("message", "A propertyPath is required to install.");
                return this.status.toJSONString();
            } else {
                // With no shared config, a fresh EngineConfig goes through the properties check
                // below and the local install using propertyPath.
                checkConfig = new EngineConfig();
            }
        }

        // properties 가 없다면 엔진 설치
        if (EngineBasePropertiesChecker.isEmptyPathProperties(checkConfig.getEngineBaseProperties())) {
            try {
                InstallStatus st = cm.initializeLocal(checkConfig, null, this.propertyPath, this.log);
                if (st == null) {
                    cm.resetLicenseProperties();
                    this.status.put("code", 11);
                    this.status.put("message", "Error during installation.");
                    return this.status.toJSONString();
                } else if (st != InstallStatus.OK) {
                    cm.resetLicenseProperties();
                    // A non-OK status puts its own value as the code; for example, value 3 gives
                    // code 3 and the message "notFoundOptionFontFolderError" from installCheckMsg.
                    this.status.put("code", (int) st.getValue());
                    // 설치 체크
                    this.status.put("message", installCheckMsg(st.getValue()));
                    return this.status.toJSONString();
                }
            } catch (NullPointerException e) {
                cm.resetLicenseProperties();
                ServiceLogger.getInstance().error(e);
                this.status.put("code", 11);
                this.status.put("message", "Error during installation.");
                return this.status.toJSONString();
            } catch (FontFormatException e) {
                cm.resetLicenseProperties();
                ServiceLogger.getInstance().error(e);
                this.status.put("code", 11);
                this.status.put("message", "Error during installation.");
                return this.status.toJSONString();
            } catch (IOException e) {
                cm.resetLicenseProperties();
                ServiceLogger.getInstance().error(e);
                this.status.put("code", 11);
                this.status.put("message", "Error during installation.");
                return this.status.toJSONString();
            } catch (TimeoutException e) {
                cm.resetLicenseProperties();
                ServiceLogger.getInstance().error(e);
                this.status.put("code", 11);
                this.status.put("message", "Error during installation.");
                return this.status.toJSONString();
            }
        }

        // Code 9 "Ok." is written before exporting. An asynchronous run therefore reports 9, and a
        // synchronous run keeps 9 unless the engine's error type maps to another code.
        this.status.put("code", 9);
        this.status.put("message", "Ok.");

        //sync
        if (this.isSync) {
            ExportStatusInfo statInfo = ClipMakeEngineRun.run(checkConfig, this.reportKey, this.exportOption, this.saveFilePath, this.saveFileOutputStream);
            status.put("reportkey", statInfo.getKey());
            status.put("pageCount", statInfo.getPageCount());
            this.reportKey = statInfo.getKey();
            this.pageCount = statInfo.getPageCount();
            this.reportViewKey = statInfo.getViewKey();

            // Error types 3, 4 and 5 map to codes 13, 14 and 15, and any other type leaves code 9.
            // For example, error type 4 yields code 14 "export engine error".
            switch (statInfo.getErrorType()) {
                case 4: {
                    status.put("code", 14);
                    status.put("message", "export engine error");
                    break;
                }
                case 3: {
                    status.put("code", 13);
                    status.put("message", "report engine error");
                    break;
                }
                case 5: {
                    status.put("code", 15);
                    status.put("message", "result report page zero");
                    break;
                }
            }

        } else {
            //async
            ClipExportRunnable exp = new ClipExportRunnable(checkConfig, this.reportKey, this.exportOption, this.saveFilePath, this.saveFileOutputStream);
            SAVEReportToFile.execute(exp);
        }

        // Every path that reaches here has put an int code, so the cast unboxes an Integer.
        resultCode = (int) this.status.get("code");
        return this.status.toJSONString();
    }

    /**
     * Install msg
     *
     * @param installCheckCode install status value
     * @return message key for the status, or an empty string
     */
    private String installCheckMsg(short installCheckCode) {
        String result = "";
        switch (installCheckCode) {
            case 0:
                result = "notFoundClipReport4PropertiesFileError";
                break;
            case 1:
                result = "notFoundOptionReportFolderError";
                break;
            case 2:
                result = "canWriteNotReportFolderError";
                break;
            case 3:
                result = "notFoundOptionFontFolderError";
                break;
            case 4:
                result = "canReadNotFontFolderError";
                break;
            case 5:
                result = "notFoundOptionDefaultFontError";
                break;
            case 6:
                result = "canReadNotDefaultFontError";
                break;
            case 7:
                result = "notFoundOptionDBFileError";
                break;
            case 8:
                result = "canReadNotDBFileError";
                break;
            case 1000:
                result = "notFoundLicensePropertiesFileError";
                break;
            case 1001:
                result = "invaliedLicenseCPU";
                break;
            case 1002:
                result = "invaliedLicenseIP";
                break;
            case 1003:
                result = "invaliedLicenseEXP";
                break;
            case 1004:
                result = "invalidLicenseProduct";
                break;
            default:
                break;
        }
        return result;
    }

    /* Getter/Setter */
    public String getPropertyPath() {
        return propertyPath;
    }

    public void setPropertyPath(String propertyPath) {
        this.propertyPath = propertyPath;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public Option getExportOption() {
        return exportOption;
    }

    public void setExportOption(Option exportOption) {
        this.exportOption = exportOption;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    /**
     * Returns the status as last filled by run. Before run it is an empty JSON object.
     */
    public String getStatusMessage() {
        return this.status.toJSONString();
    }

    public OutputStream getSaveFileOutputStream() {
        return saveFileOutputStream;
    }

    public void setSaveFileOutputStream(OutputStream saveFileOutputStream) {
        this.saveFileOutputStream = saveFileOutputStream;
    }

    public String getReportKey() {
        return reportKey;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getReportViewKey() {
        return reportViewKey;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Sets the key passed into the next run. A synchronous run overwrites it with the engine's
     * key.
     */
    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }
}
