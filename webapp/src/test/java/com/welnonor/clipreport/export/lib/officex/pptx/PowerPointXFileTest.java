/*
 * Creates a two-slide presentation through PowerPointXFile, writes it with the static
 * FileWriter.write, and reopens the bytes with POI's XSLF. Each slide gets a rectangle labelled
 * with its page number. The first slide also gets a second rectangle filled with a small PNG,
 * which is added to the shared media list and linked from that slide. The checks cover slide size,
 * slide count, each slide's label text, and the single stored picture.
 */
package com.welnonor.clipreport.export.lib.officex.pptx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.export.lib.officex.pptx.object.PowerPointXFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBody;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.BlipFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.FileWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The pptx writer: slides with a text shape and a picture fill, read back with XSLF.
 */
public class PowerPointXFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void slidesTextAndPictureReadBackWithXSLF() throws Exception {
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		// One red pixel keeps the image from being uniform; the test only compares the encoded
		// bytes.
		image.setRGB(1, 1, Color.RED.getRGB());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);

		PowerPointXFile pptx = new PowerPointXFile(tmp.getRoot().getPath());
		pptx.setDefault();
		// Sizes are EMU strings, while POI reports the page in points of 12700 EMU each. So
		// 9144000 reads back as 720, and the assertion multiplies it back.
		pptx.getPPTDirectory().getPresentation().getSldSz().setCx("9144000");
		pptx.getPPTDirectory().getPresentation().getSldSz().setCy("6858000");

		for (int page = 1; page <= 2; page++) {
			Slide slide = pptx.addNewSlide();
			slide.setDefault();

			Shape label = slide.getcSld().getSpTree().addNewShape();
			// Shape ids only need to differ within one slide, so both slides reuse id 2 for the
			// label while the picture uses 3.
			label.getNvSpPr().getcNvPr().setId("2");
			label.getNvSpPr().getcNvPr().setName("label");
			place(label, 0);
			label.getSpPr().createPrstGeom().setPrst("rect");
			TextBody txBody = label.createTxBody();
			txBody.addNewParagraph().addNewRun().setT_text("Page " + page + " text");

			if (page == 1) {
				String name = pptx.getPPTDirectory().getMediaFileList().addImageFile(png.toByteArray(), "png");
				// The link path is relative to the slide part, one folder up from media; the
				// returned id is what the blip embeds.
				String rId = slide.getUsedLinkInfoList().addImageLink("../media/" + name);
				Shape picture = slide.getcSld().getSpTree().addNewShape();
				picture.getNvSpPr().getcNvPr().setId("3");
				picture.getNvSpPr().getcNvPr().setName("image");
				// The label spans y 0 to 900000, so starting the picture at 1000000 keeps the two
				// shapes apart.
				place(picture, 1000000);
				picture.getSpPr().createPrstGeom().setPrst("rect");
				BlipFillProperties blipFill = picture.getSpPr().createBlipFill();
				blipFill.createBlip().setEmbed(rId);
				// A stretch with a fill rectangle scales the image to the whole shape.
				blipFill.createStretch().createFillRect();
			}
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		FileWriter.write(pptx, out);

		try (XMLSlideShow show = new XMLSlideShow(new ByteArrayInputStream(out.toByteArray()))) {
			assertEquals(9144000, show.getPageSize().width * 12700);
			List<XSLFSlide> slides = show.getSlides();
			assertEquals(2, slides.size());
			for (int i = 0; i < slides.size(); i++) {
				List<String> texts = new ArrayList<String>();
				for (XSLFShape shape : slides.get(i).getShapes()) {
					if (shape instanceof XSLFTextShape) {
						texts.add(((XSLFTextShape) shape).getText());
					}
				}
				// Slides are indexed from 0 here while labels count from 1, hence i + 1.
				assertTrue(texts.toString(), texts.contains("Page " + (i + 1) + " text"));
			}
			List<XSLFPictureData> pictures = show.getPictureData();
			// Only the first slide adds an image, so exactly one picture part is expected.
			assertEquals(1, pictures.size());
			assertArrayEquals(png.toByteArray(), pictures.get(0).getData());
		}
	}

	/**
	 * Gives a shape a 3000000 by 900000 EMU frame at x 0 and the given y.
	 */
	private static void place(Shape shape, int y) {
		Transform2D xfrm = shape.getSpPr().createXfrm();
		xfrm.createOff().setX("0");
		xfrm.createOff().setY(Integer.toString(y));
		xfrm.createExt().setCx("3000000");
		xfrm.createExt().setCy("900000");
	}
}
