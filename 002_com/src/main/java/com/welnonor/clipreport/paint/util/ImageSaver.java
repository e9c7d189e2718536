/*
 * Draws into an in-memory RGB image and writes it to a file. createImageBuffer must run before the
 * graphics are fetched or the image is saved, since both fields start null. Each call replaces the
 * previous image with a fresh white one.
 */
package com.welnonor.clipreport.paint.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ImageSaver {

	BufferedImage image = null;	
    Graphics g = null;	
	
    public ImageSaver() {
    	
    }

    public void createImageBuffer(int width, int height)
    {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The same graphics object serves all drawing until the next buffer is made.
        g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
    }

    public Graphics getImageGraphics()
    {
        return g;    	
    }
    
    
    /**
     * 이미지를 저장한다.
     * 
     * 
     * @param filePath 파일 이름
     * @param formatName 이미지 포멧 (png, jpeg)
     * @throws Exception 예외 처리
     * 
     */    
    public void save(String filePath, String formatName) throws Exception
    {
    	File file = new File(filePath);
    	
    	ImageIO.write(image, formatName, file);
    }
	
}
