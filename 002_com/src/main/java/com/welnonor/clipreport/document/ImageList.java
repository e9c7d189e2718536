/*
 * Keeps a list of images whose list positions serve as image keys.
 */
package com.welnonor.clipreport.document;

import com.welnonor.clipreport.document.util.ImageData;

import java.util.ArrayList;

public class ImageList
{
	private ArrayList<ImageData> imageList;
	
	public ImageList()
	{
		this.imageList = new ArrayList<ImageData>();
	}
	
	public void	deleteMe()
	{
		for(ImageData instance : imageList)
		{
			instance.deleteMe();
		}
		imageList.clear();
	}
	
	public ArrayList<ImageData> list()
	{
		return this.imageList;
	}
	
	/**
	 * Returns the index of the first stored image equal to img, else appends it; e.g. with two
	 * distinct images stored, a new one gets key 2.
	 */
	public int addNewImageKey(ImageData img)
	{
		int size = this.imageList.size();
		
		for (int i=0; i<size; i++)
		{
			ImageData temp = this.imageList.get(i);
			if (temp.equals(img))
				return i;
		}
		
		this.imageList.add(img);
		return size;
	}
	
	public ImageData getImageData(int key)
	{
		return this.imageList.get(key);
	}
	
	public void addImageData(ImageData img)
	{
		this.imageList.add(img);
		
	}
}
