/*
 * Holds one engine's configuration and the managers built from it, shared by reference with
 * anything that calls its getters. Construction creates default managers; initialize then swaps in
 * the given EngineProperties and ConnectionManager and rebuilds the log and big-data managers from
 * them. Scheduling is started separately by startScheduler, which also starts a job scheduler only
 * if initializeJobScheduler ran first. deleteMe releases the connection, log, big-data, font and
 * scheduler managers and expects both initialize and startScheduler to have run.
 */
package com.welnonor.clipreport.common.server;

import com.welnonor.clipreport.common.server.connection.ConnectionManager;
import com.welnonor.clipreport.common.server.manager.BigDataManager;
import com.welnonor.clipreport.common.server.manager.ExecuteCallableObjetManager;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.server.manager.JobScheduler;
import com.welnonor.clipreport.common.server.manager.LogManager;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.server.manager.TempStorageManager;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.server.properties.EngineDataConnectionProperties;
import com.welnonor.clipreport.common.server.properties.EngineProperties;
import com.welnonor.clipreport.common.server.properties.RepositoryProperties;
import com.welnonor.clipreport.common.server.properties.SchedulerProperties;
import com.welnonor.clipreport.common.server.scheduler.EngineScheduler;
import com.welnonor.clipreport.common.util.data.DataAccessStorageManager;

/**
 * 엔진 환경 설정 관리 Class
 */
public class EngineConfig {
	/**
	 * The four product flags start as enabled and change only through their setters.
	 */
	private boolean useReport4 = true;
	private boolean useEForm4 = true;

	private boolean useReport5 = true;
	private boolean useEForm5 = true;
	
	/**
	 * 엔진이 존재하는 폴더 경로
	 */
	private String parentFolderPath;
	
	/**
	 * 기본 Report나 EForm을 저장하는 경로
	 */
	private String defaultPath = "";
	
	/**
	 * 엔진의 Property가 존재하는 절대 경로
	 */
	private String propertyPath; 
	
	/**
	 * Real Path
	 */
	private String realPath = "";

	/**
	 * Starts false until setInstall is called.
	 */
	private boolean install = false;
	
	/**
	 * 엔진 설정값 관리 property 파일
	 */
	private EngineProperties engineProperties = new EngineProperties();
	/**
	 * 엔진 1D/2D Barcode 설정 property 파일
	 */
	private BarcodeProperties barcodeProperties;
	
	/**
	 * 엔진 DB 접속 정보 관리
	 */
	private ConnectionManager connectionManager;
	/**
	 * 엔진 로그 관리
	 */
	private LogManager logManager = new LogManager();
	
	/**
	 * 대용량 처리를 위한 스트림 관리
	 */
	private BigDataManager bigDataManager;
		
	/**
	 * 엔진 폰트 관리
	 */
	private FontManager fontManager = new FontManager(this);

	/**
	 * 스케줄러 관리
	 */
	private EngineScheduler scheduler;
	
	/**
	 * 엔진 콜러블 객체 관리
	 */
	private ExecuteCallableObjetManager executeCallableObjectManager;

	/**
	 * TempStroage 관리
	 */
	private TempStorageManager tempStroageManager;
	
	/**
	 * 엔진 리파지토리 관리
	 */
	private RepositoryManager repositoryManager;
	
	/**
	 * ClipreportJobScheduler
	 */
	private JobScheduler jobScheduler;
	
	/**
	 * DataAccessStorageManager 관리
	 */
	private DataAccessStorageManager dataAccessStorageManager;
	
	/**
	 * stored procedure 사용 여부
	 */
	private boolean usestoredprocedure;
	
	/**
	 * Default Constructor
	 */
	public EngineConfig() {
		//초기화
		bigDataManager = new BigDataManager();
		// The callable-object and repository managers are created once here and are not replaced
		// by initialize.
		executeCallableObjectManager = new ExecuteCallableObjetManager();
		// Stays null until startScheduler builds it.
		scheduler = null;
		repositoryManager = new RepositoryManager();
		
		// Stored-procedure use is off unless setUsestoredprocedure enables it.
		usestoredprocedure = false; 
	}
	
	/**
	 * 설정 정보 초기화
	 * @param engineProperties
	 * @param connectionManager
	 */
	public void initialize(EngineProperties engineProperties, ConnectionManager connectionManager) {
		// Replaces the default EngineProperties created by the field initializer.
		this.setEngineProperties(engineProperties);
		this.connectionManager = connectionManager;
		// Rebuilt here because the LogManager from the field initializer has neither the
		// properties nor the connection manager.
		this.logManager = new LogManager(engineProperties, this.connectionManager);
		// Discards the BigDataManager made by the constructor and uses a fresh one.
		this.bigDataManager = new BigDataManager();
	}
	
	/**
	 * 스케줄러 초기화
	 * @throws Exception
	 */
	public void startScheduler() throws Exception
	{
		// A new EngineScheduler is created on every call and replaces any earlier one.
		scheduler = new EngineScheduler();
		schedulerStart();
		
		// The job scheduler exists only after initializeJobScheduler, so without that call only
		// the engine scheduler runs.
		if( jobScheduler != null )
			jobScheduler.Start();
	}
	
	public void deleteMe() {
		// connectionManager is set only by initialize and scheduler only by startScheduler, so
		// both must have run before this call.
		connectionManager.deleteMe();
		logManager.deleteMe();
		bigDataManager.deleteMe();
		fontManager.deleteMe();
		scheduler.deleteMe();
	}
	
	
	/**
	 * 엔진 스케쥴러 작업을 초기화 한다.
	 *
	 * @throws Exception
	 */
	public void schedulerStart() throws Exception {
		// Passes this config so the scheduler can read settings and managers from it; scheduler
		// must already have been built by startScheduler.
		scheduler.initializeScheduler(this);		
	}

	public boolean isUseReport4() {
		return useReport4;
	}
	
	public void setUseReport4(boolean useReport) {
		this.useReport4 = useReport;
	}
	
	public boolean isUseEForm4() {
		return useEForm4;
	}
	
	public void setUseEForm4(boolean useEForm) {
		this.useEForm4 = useEForm;
	}
	
	public boolean isUseReport5() {
		return useReport5;
	}
	
	public void setUseReport5(boolean useReport) {
		this.useReport5 = useReport;
	}
	
	public boolean isUseEForm5() {
		return useEForm5;
	}
	
	public void setUseEForm5(boolean useEForm) {
		this.useEForm5 = useEForm;
	}
	
	public void setDefaultPath(String defaultPath) {
		this.defaultPath = defaultPath;
	}

	public String getParentFolderPath() {
		return parentFolderPath;
	}

	public void setParentFolderPath(String parentFolderPath) {
		this.parentFolderPath = parentFolderPath;
	}

	public String getDefaultPath() {
		return defaultPath;
	}

	public String getPropertyPath() {
		return propertyPath;
	}

	public void setPropertyPath(String properyPath) {
		this.propertyPath = properyPath;
	}

	public void setRealPath(String realPath) {
		this.realPath = realPath;
	}
	
	public String getRealPath() {
		return this.realPath;
	}
	
	public boolean isInstall() {
		return install;
	}
	
	public void setInstall(boolean install) {
		this.install = install;
	}

	public EngineProperties getEngineProperties() {
		return engineProperties;
	}

	public void setEngineProperties(EngineProperties engineProperties) {
		this.engineProperties = engineProperties;
	}

	public BarcodeProperties getBarcodeProperties() {
		// Null until setBarcodeProperties is called.
		return barcodeProperties;
	}

	public void setBarcodeProperties(BarcodeProperties barcodeProperties) {
		this.barcodeProperties = barcodeProperties;
	}
	
	public EngineBaseProperties getEngineBaseProperties() {
		// Delegates to the current EngineProperties, so after initialize it reads the object
		// passed there.
		return this.engineProperties.getBaseProperties();
	}
	
	public void setBaseProperties(EngineBaseProperties baseProperties) {
		// Writes into the current EngineProperties rather than keeping a separate copy here, so
		// replacing the properties later drops this value.
		this.engineProperties.setBaseProperties(baseProperties);
	}
	
	public EngineDataConnectionProperties getDataConnectionProperties() {
		return this.engineProperties.getDataConnectionProperties();
	}
	
	public ConnectionManager getConnectionManager() {
		return connectionManager;
	}

	public LogManager getLogManager() {
		return logManager;
	}

	public BigDataManager getBigDataManager() {
		return bigDataManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}
	
	public ExecuteCallableObjetManager getExecuteCallableObjectManager() {
		return this.executeCallableObjectManager;
	}

	public void setFontManager(FontManager fontManager) {
		this.fontManager = fontManager;
	}

	public TempStorageManager getTempStroageManager() {
		// Null until set, since neither the constructor nor initialize creates one.
		return tempStroageManager;
	}

	public void setTempStroageManager(TempStorageManager tempStorageManager) {
		this.tempStroageManager = tempStorageManager;
	}

	public RepositoryManager getRepositoryManager(){
		return this.repositoryManager;
	}
	
	public void setRepository(RepositoryProperties repositoryProperties){
		// Configures the existing repository manager in place instead of creating a new one.
		this.repositoryManager.Set(repositoryProperties);
	}
	
	public DataAccessStorageManager getDataAccessStorageManager() {
		// Null until setDataAccessStorageManager is called.
		return dataAccessStorageManager;
	}

	public void setDataAccessStorageManager(DataAccessStorageManager dataAccessStorageManager) {
		this.dataAccessStorageManager = dataAccessStorageManager;
	}
	
	public void initializeJobScheduler(SchedulerProperties schedulerProperties) {
		
		// Each call builds a new JobScheduler, and startScheduler starts whichever one is current.
		this.jobScheduler = new JobScheduler();
		jobScheduler.initialize(schedulerProperties);
	}

	public boolean isUsestoredprocedure() {
		return usestoredprocedure;
	}

	public void setUsestoredprocedure(boolean usestoredprocedure) {
		this.usestoredprocedure = usestoredprocedure;
	}
	
}
