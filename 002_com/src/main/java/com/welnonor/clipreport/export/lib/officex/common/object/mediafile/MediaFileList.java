package com.welnonor.clipreport.export.lib.officex.common.object.mediafile;

import com.welnonor.clipreport.export.lib.TempFile;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The media parts of a package. Each added image is kept in a temp file under the given
 * directory and named image1.png, image2.jpg, ... in the order added.
 */
public class MediaFileList implements Iterable<MediaFile> {

	private String tempDirectoryPath;
	private ArrayList<MediaFile> list = new ArrayList<MediaFile>();

	public MediaFileList(String tempDirectoryPath) {
		this.tempDirectoryPath = tempDirectoryPath;
	}

	/**
	 * Stores the image bytes and returns the media file name (e.g. "image3.png").
	 */
	public String addImageFile(byte[] binary, String type) {
		String name = "image" + (list.size() + 1) + "." + type;
		TempFile tf = new TempFile(tempDirectoryPath);
		tf.store(binary);
		list.add(new MediaFile(name, tf));
		return name;
	}

	@Override
	public Iterator<MediaFile> iterator() {
		return list.iterator();
	}
}
