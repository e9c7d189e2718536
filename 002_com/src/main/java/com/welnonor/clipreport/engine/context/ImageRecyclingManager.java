/*
 * Caches image metadata by path in an insertion-ordered map and evicts the oldest key once it
 * grows past the limit. findImage re-inserts each hit so it becomes the newest entry, which turns
 * insertion order into least-recently-used order. insertImage stores a copy of the given ImageData
 * with its field-data flag cleared, not the caller's object.
 */
package com.welnonor.clipreport.engine.context;

import com.welnonor.clipreport.document.util.ImageData;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class ImageRecyclingManager {

	private LinkedHashMap<String, ImageData> imageList = null;

	public ImageRecyclingManager() {
		imageList = new LinkedHashMap<String, ImageData>();
	}

	public ImageData findImage(String filePath) {
		if (imageList.containsKey(filePath)) {
			// re-insert so the entry moves to the most recently used position
			ImageData imageData = imageList.get(filePath);
			imageList.remove(filePath);
			imageList.put(filePath, imageData);
			return imageData;
		}
		return null;
	}

	public void insertImage(String filePath, ImageData imageData) {

		// drop the oldest entry once the cache is full
		if (imageList.size() > 100) {
			Iterator<String> i = imageList.keySet().iterator();
			String removePath = i.next();
			imageList.remove(removePath);
		}

		ImageData newImageData = new ImageData();
		newImageData.setDpiX(imageData.getDPIX());
		newImageData.setDpiY(imageData.getDPIY());
		newImageData.setFilePath(imageData.getFilePath());
		newImageData.setFormatType(imageData.getFormatType());
		newImageData.setImageHeight(imageData.getImageHeight());
		newImageData.setImageWidth(imageData.getImageWidth());
		newImageData.setRealImagePath(imageData.getRealImagePath());
		newImageData.setFieldData(false);

		
		// Putting a path that is already present replaces its value but keeps its old place in
		// LinkedHashMap insertion order.
		imageList.put(filePath, newImageData);
	}

}
