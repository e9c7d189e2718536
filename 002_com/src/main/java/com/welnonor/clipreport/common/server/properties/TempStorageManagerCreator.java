/*
 * Builds a TempStorageManager from tempstorage.* properties. The storages tempstorage1 through
 * tempstorageN are registered by name, and then the method checks that tempstorage.currentname
 * names one of them and that its path exists. A count of zero or less only records the current
 * name, and a non-numeric count returns an empty manager.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.server.beans.TempStorage;
import com.welnonor.clipreport.common.server.manager.TempStorageManager;

import java.io.File;
import java.util.Properties;

public class TempStorageManagerCreator {
	@SuppressWarnings("unused")
	public static TempStorageManager create(Properties properties) throws Exception {
		String storageCountValue = properties.getProperty("tempstorage.count", "0");
		int storageCount;
		TempStorageManager tempStorageManager = new TempStorageManager();
		
		try {
			storageCount = Integer.parseInt(storageCountValue);
		} catch (NumberFormatException e) { 
			storageCount = 0;  
			return tempStorageManager; 
		}
		
		if( storageCount > 0 ) { 
			String keyPrefix = "tempstorage";
			String currentName = properties.getProperty(keyPrefix + ".currentname", "");
			tempStorageManager.setCurrentName(currentName);
			
			System.out.println("#\tTempStorage Local Name : " + currentName);
			
			TempStorage storage;

			// Entries are put by name, so a later entry with the same name replaces an earlier
			// one.
			for(int i = 0; i < storageCount; i++) {
				storage = read(properties, keyPrefix + (i + 1));
				tempStorageManager.put(storage.getName(), storage);
			}
			
			// The current name must match one of the storage names read above, or the method
			// throws. An empty currentname fails here unless some storage is named "".
			if(tempStorageManager.containsKey(currentName) == false) {
				throw new Exception("Storage not found for CurrentName.");
			}
			
			TempStorage currentStorage = tempStorageManager.getCurrentStorage();
			
			File tempStorageFile = new File(currentStorage.getPath());
			
			// The path of the current storage must exist on disk, or the method throws even though
			// every entry was loaded.
			if (!tempStorageFile.exists()) {   
			    throw new Exception("Current TempStorage Path The directory does not exist in the path.");
			} 
			
		} else {
			System.out.println("#\tTempStorage.properties File Read Error  !! ");
			System.out.println("#\tTempStorage.properties  storage count : " + properties.getProperty("tempstorage.count"));
			
			String keyPrefix = "tempstorage"; 
			String currentName = properties.getProperty(keyPrefix + ".currentname", ""); 
			
			System.out.println("#\tTempStorage.properties  local name : " + currentName);
			
			tempStorageManager.setCurrentName(currentName);   
		}
		return tempStorageManager;
	}
	
	private static TempStorage read(Properties properties, String keyPrefix) {
		// A missing key gives null for that name or path. The storage is still built and printed
		// with null.
		String name = properties.getProperty(keyPrefix + ".name");
		String path = properties.getProperty(keyPrefix + ".path");
		
		System.out.println("#\tTempStorage List name : " + name +" , path :" + path);
		
		return new TempStorage(name, path);
	}
}
