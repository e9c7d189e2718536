/*
 * Part of the VoiceEye stand-in: the plain picture the stand-in makers return in place of a voice
 * code, and their result codes (10000 is success, as the callers check).
 */
package com.voiceye;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class VoiceCodeImage {

	static final int OK = 10000;
	static final int NO_OBJECT = 10001;
	static final int SIZE = 120;

	static byte[] png(int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, width - 1, height - 1);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			return null;
		}
		return out.toByteArray();
	}
}
