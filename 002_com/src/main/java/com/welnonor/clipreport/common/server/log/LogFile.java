/*
 * Appends log lines to a file in a configured folder. In fixed mode the path is set once per key.
 * In DATE mode every write recomputes a dated, numbered file name and moves on to the next number
 * once that file exceeds maxFileSize megabytes. Writes from all instances share one static lock.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.util.DateUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Calendar;

public class LogFile {

	protected String filePath;
	/**
	 * Size limit in megabytes, compared against the file length in bytes by isMakeLogFile.
	 */
	protected long maxFileSize; // MB
	protected String logFolderPath;
	protected Logger logger;
	private static Object synchronizeFileObject = new Object();
	
	public LogFile(Logger logger) {
		this.logger = logger;
	}

	LogFile(Logger logger, String key) {
		this(logger);
		this.maxFileSize = logger.getEngineBaseProperties().getLogFileMaxSize();
		this.logFolderPath = logger.getEngineBaseProperties().getLogFolderPath();
		// In DATE mode filePath stays unset here and is chosen on each write instead.
		if( !logger.getEngineBaseProperties().getLogFileMethod().equalsIgnoreCase("DATE") )
			this.filePath = this.logFolderPath+"ClipReport4."+key+".log";
	}

	public boolean isMakeLogFile(File file) {
		// 1048576 bytes is one megabyte, so with maxFileSize 10 a file rolls over only once it
		// exceeds 10485760 bytes.
		if (file.length() > (1048576L * maxFileSize))
			return true;
		return false;
	}
	private void processWriteFilePath()
	{
		String fileName = "ClipReport4."+DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd")+"-";
		// logFolderPath is joined without a separator, so it must end with one. With -1.log to
		// -3.log present the count is 3 and writing continues in -3; with none present it starts
		// at -1.
		String fileStartsWith = logFolderPath + fileName;
		int count = fileNameMatchOfCount(new File(this.logFolderPath), fileName);
		count = (count==0 ? 1 : count);
		String cnt = String.valueOf(count);
		File src = new File(fileStartsWith + cnt + ".log");
		this.filePath = src.getPath();
	}
	public void write(String msg) throws Exception {

		// The lock is static, so writes from every LogFile instance in the JVM are serialized, not
		// just those from this instance.
		synchronized(synchronizeFileObject)
		{
			if( this.logger.getEngineBaseProperties().getLogFileMethod().equalsIgnoreCase("DATE") )
			{
				processWriteFilePath();	
			}
			
			Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

			if( this.logger.getEngineBaseProperties().getLogFileMethod().equalsIgnoreCase("DATE") )
			{			
				File src = new File(this.filePath);
				if (isMakeLogFile(src)) 
				{
					// current file is over the size limit: roll over to the next numbered file
					String fileName = "ClipReport4."+DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd")+"-";
					String fileStartsWith = logFolderPath + fileName;
					int count = fileNameMatchOfCount(new File(this.logFolderPath), fileName);
					// One past the number of matching files: three existing files give -4.log.
					count++;
					String cnt = String.valueOf(count);
					File dest = new File(fileStartsWith + cnt + ".log");
					this.filePath = dest.getPath();
					dest.createNewFile();
				}
			}
			writeLine(msg);
		}
		
	}
   
	protected void writeLine(String msg) throws Exception {
		BufferedWriter writer = null;
		FileWriter fw = null;
		
		try {
			fw = new FileWriter(this.filePath, true);
			writer = new BufferedWriter(fw);
			writer.write(msg);
			// Each message gets a CRLF ending. Closing the BufferedWriter also closes the
			// FileWriter beneath it.
			writer.write("\r\n");
			writer.flush();
		}finally {
			if(writer != null){
				writer.close();
			}else if(fw != null){
				fw.close();
			}
		}
	}
	
	protected void writeLineLock(String msg) throws IOException {
		
		boolean written = false;
 
		File file = new File(this.filePath);
		
		
		FileOutputStream fos = null;
 
		try {
			
			fos = new FileOutputStream(file, true);
			
			while (!written) {
				
				try {
					
					// lock blocks while another process holds the file. An overlapping lock held
					// within this JVM throws OverlappingFileLockException instead, which the loop
					// catches before yielding and retrying.
					FileLock lock = fos.getChannel().lock();
					
					try {
						
						fos.write(msg.getBytes());
						fos.write("\r\n".getBytes());
						fos.flush();
						written = true;
						
					} finally {
						
						lock.release();
					}
				} catch (OverlappingFileLockException e) {
					try {
						Thread.sleep(0);
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
						throw new InterruptedIOException("Interrupted waiting for a file lock.");
					}
				}
			}
		} catch (IOException e) {
			System.out.println("Failed to lock - " + filePath);
			throw e;
		} finally {
			if (fos != null) 
			{
				fos.close();
			}
		}
	}
	
	public int fileNameMatchOfCount(File parentFolder, String fileName) {
		int count = 0;
		// parentFolder must be an existing directory, since listFiles returns null otherwise. A
		// file named exactly the prefix is not counted.
		for (File file : parentFolder.listFiles()) {
			if (file.isFile() && file.getName().startsWith(fileName)
					&& !file.getName().equalsIgnoreCase(fileName)) {
				
				count++;
			}
		}
		
		return count;
	}
}
