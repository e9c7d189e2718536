package com.welnonor.clipreport.common.server.manager;

import com.welnonor.server.common.utils.CommonUtils;

import java.io.File;
import java.util.HashMap;

public class ImageManager 
{
	//key는 이미지 명칭.png
	private HashMap<String, String> imageMap;
	
	public ImageManager()
	{
		imageMap = new HashMap<String, String>();
	}
	/**
	 * 이미지 파일 초기화
	 * @param propertyPath	
	 */
	public void initialize(String propertyPath)
	{
		File imgFolder = CommonUtils.newFile(propertyPath + File.separator + "img");
		if(imgFolder.exists() == false) return;
		File[] imgList = imgFolder.listFiles();
		for(int i = 0; i < imgList.length; i++)
		{
			File img = imgList[i];
			imageMap.put(img.getName(), img.getAbsolutePath());
		}
	}
	/**
	 * 전달된 명칭의 이미지가 존재하는지 여부
	 * @param imageName		이미지명
	 * @return				이미지 유무
	 */
	public boolean isImage(String imageName)
	{
		// Pass the name without ".png". The match is case-sensitive.
		return imageMap.containsKey(imageName + ".png");
	}
	/**
	 * 이미지 리턴
	 * @param imageName	이미지명
	 * @return 이미지 파일 절대경로
	 */
	public String getImage(String imageName)
	{
		return imageMap.get(imageName + ".png");
	}
	
	
}
