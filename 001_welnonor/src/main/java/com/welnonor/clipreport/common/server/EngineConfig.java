/*
 * Holds the engine's feature flags, paths, property objects and the managers that share them. A
 * new instance already has default managers. initialize then swaps in the given properties and
 * connection manager, builds a LogManager from both, and initializes the image manager from
 * propertyPath, so setPropertyPath has to come first. startScheduler creates the EngineScheduler,
 * hands it this config, and starts the job scheduler only if initializeJobScheduler ran earlier.
 * deleteMe calls into the connection manager and scheduler, so it expects initialize and
 * startScheduler to have run.
 */
package com.welnonor.clipreport.common.server;

import com.welnonor.clipreport.common.server.connection.ConnectionManager;
import com.welnonor.clipreport.common.server.manager.BigDataManager;
import com.welnonor.clipreport.common.server.manager.ExecuteCallableObjetManager;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.server.manager.JobScheduler;
import com.welnonor.clipreport.common.server.manager.LogManager;
import com.welnonor.clipreport.common.server.manager.ImageManager;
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

public class EngineConfig {
	
	/**
	 * The four product flags below start true until their setters change them.
	 */
	private boolean useReport4 = true;
	
	private boolean useEForm4 = true;
	
	private boolean useReport5 = true;
	
	private boolean useEForm5 = true;
	
	/**
	 * Null until set, unlike defaultPath and realPath, which start as empty strings.
	 */
	private String parentFolderPath;
	
	private String defaultPath = "";
	
	private String propertyPath;
	
	private String realPath = "";

	private boolean install = false;

	/**
	 * A default instance is present, so base-property lookups work before initialize; initialize
	 * or setEngineProperties replaces it.
	 */
	private EngineProperties engineProperties = new EngineProperties();
	
	private BarcodeProperties barcodeProperties;
	
	private ConnectionManager connectionManager;
	
	private LogManager logManager = new LogManager();
	
	private BigDataManager bigDataManager = new BigDataManager();
	
	/**
	 * This receives the config while the object is still being built; fields declared after it are
	 * still unset when FontManager's constructor runs.
	 */
	private FontManager fontManager = new FontManager(this);
	
	/**
	 * Null until startScheduler.
	 */
	private EngineScheduler scheduler = null;
	
	private ExecuteCallableObjetManager executeCallableObjectManager = new ExecuteCallableObjetManager();
	
	/**
	 * Null until its setter runs; barcodeProperties, connectionManager and
	 * dataAccessStorageManager are likewise unset until assigned.
	 */
	private TempStorageManager tempStroageManager;
	
	private RepositoryManager repositoryManager = new RepositoryManager();

	/**
	 * Created once and never replaced; it gets propertyPath only inside initialize.
	 */
	private ImageManager imageManager = new ImageManager();
	
	/**
	 * Null unless initializeJobScheduler has been called.
	 */
	private JobScheduler jobScheduler;
	
	private DataAccessStorageManager dataAccessStorageManager;
	

	private boolean usestoredprocedure = false;
	
	/**
	 * Starts at -1 until setTextHeightAdjustStyle is called.
	 */
	private int textHeightAdjustStyle = -1;
	
	public EngineConfig(){
	}
	
	public void initialize(EngineProperties engineProperties,
			ConnectionManager connectionManager){
		this.setEngineProperties(engineProperties);
		this.connectionManager = connectionManager;
		// The default LogManager and BigDataManager made at construction are dropped here for new
		// ones, so anything held by the old instances is lost.
		this.logManager = new LogManager(engineProperties,this.connectionManager); 
		this.bigDataManager = new BigDataManager();
		// Uses whatever propertyPath holds now; null if setPropertyPath has not run.
		this.imageManager.initialize(propertyPath);
	}

	public void startScheduler() throws Exception{
		// The scheduler has to be assigned before schedulerStart, which calls through it; calling
		// schedulerStart on its own before this leaves it null.
		scheduler = new EngineScheduler();
		this.schedulerStart();
		// The job scheduler is optional and starts only after initializeJobScheduler has created
		// it.
		if(jobScheduler!=null)
		{
			jobScheduler.Start();
		}
	}
	/**
	 * Shuts down the connection, log, big data and font managers and the scheduler, in that order.
	 * The image, repository, callable-object and job-scheduler managers are not touched here.
	 */
	public void deleteMe() {
		this.connectionManager.deleteMe();
		this.logManager.deleteMe();
		this.bigDataManager.deleteMe();
		this.fontManager.deleteMe();
		this.scheduler.deleteMe();
	}
	
	public void schedulerStart() throws Exception{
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
		return realPath;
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
		return barcodeProperties;
	}

	public void setBarcodeProperties(BarcodeProperties barcodeProperties) {
		this.barcodeProperties = barcodeProperties;
	}
	
	
	
	public EngineBaseProperties getEngineBaseProperties() {
		// Reads through the current engineProperties, so replacing that object changes what this
		// returns.
		return engineProperties.getBaseProperties();
	}

	/**
	 * Writes into the current engineProperties object; a later initialize or setEngineProperties
	 * with another object discards this change.
	 */
	public void setBaseProperties(EngineBaseProperties baseProperties) {
		this.engineProperties.setBaseProperties(baseProperties);
	}

	public EngineDataConnectionProperties getDataConnectionProperties() {
		return engineProperties.getDataConnectionProperties();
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
		return executeCallableObjectManager;
	}

	public void setFontManager(FontManager fontManager) {
		this.fontManager = fontManager;
	}

	public TempStorageManager getTempStroageManager() {
		return tempStroageManager;
	}

	public void setTempStroageManager(TempStorageManager tempStorageManager) {
		this.tempStroageManager = tempStorageManager;
	}

	public ImageManager getImageManager() {
		return imageManager;
	}

	public RepositoryManager getRepositoryManager() {
		return repositoryManager;
	}

	public void setRepository(RepositoryProperties repositoryProperties) {
		// Forwards to the single RepositoryManager made at construction.
		repositoryManager.Set(repositoryProperties);
	}
	
	public DataAccessStorageManager getDataAccessStorageManager() {
		return dataAccessStorageManager;
	}

	public void setDataAccessStorageManager(
			DataAccessStorageManager dataAccessStorageManager) {
		this.dataAccessStorageManager = dataAccessStorageManager;
	}
	
	public void initializeJobScheduler(SchedulerProperties schedulerProperties)
	{
		// Replaces any earlier JobScheduler, and must run before startScheduler for Start to be
		// called.
		jobScheduler = new JobScheduler();
		jobScheduler.initialize(schedulerProperties);
	}
	public JobScheduler getJobScheduler()
	{
		return jobScheduler;
	}

	public boolean isUsestoredprocedure() {
		return usestoredprocedure;
	}

	public void setUsestoredprocedure(boolean usestoredprocedure) {
		this.usestoredprocedure = usestoredprocedure;
	}
	
	public int getTextHeightAdjustStyle() {
		return textHeightAdjustStyle;
	}

	public void setTextHeightAdjustStyle(int adjustStyle) {
		this.textHeightAdjustStyle = adjustStyle;
	}

}
