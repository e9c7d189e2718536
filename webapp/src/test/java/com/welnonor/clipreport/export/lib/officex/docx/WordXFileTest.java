/*
 * Assembles a Word package with WordXFile the way the export does, writes it through FileWriter,
 * and reads the bytes back with POI's XWPF. The default setup fills the font table, settings and
 * styles parts. The body gets a bold paragraph whose text needs XML escaping, a two-by-two table,
 * and a paragraph holding a floating shape filled with a PNG. The image reaches the shape through
 * a chain of results: the media list returns a file name, the relationship list turns its path
 * into an id, and the blip fill uses that id. POI must then resolve that id to the same bytes.
 */
package com.welnonor.clipreport.export.lib.officex.docx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.Body;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.TextRun;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.FileWriter;

import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Anchor;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.DocPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.GraphicData;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Wsp;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.SpPr;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Test;

/**
 * The docx writer as the Word export sets it up (default font table, settings and styles) with
 * a styled paragraph, a table and a picture; the package is read back with POI's XWPF.
 */
public class WordXFileTest {

	@Test
	public void writesDocumentThatPoiReads() throws Exception {
		WordXFile file = new WordXFile(null);
		file.getWordDirectory().getFontTable().defaultSetting();
		file.getWordDirectory().getSettings().defaultSetting();
		file.getWordDirectory().getStyles().defaultSetting();

		Body body = file.getWordDirectory().getDocument().get_body();
		Paragraph p = body.addNew_paragraph();
		TextRun run = p.add_TextRun();
		run.create_rPr().create_b();
		// The ampersand, angle brackets and Hangul characters read back unchanged only if the
		// writer escapes the XML and encodes the text correctly.
		run.add_text().setText("Title & <\uD55C\uAE00>");

		Table table = body.addNew_Table();
		table.create_tblPr().create_tblW().set(0, "auto");
		// The grid is created once and then fetched with get_tblGrid, so the second column lands
		// in the same grid; two columns of 2000 match the two cells per row.
		table.create_tblGrid().addNew_GridCol().setW(2000);
		table.get_tblGrid().addNew_GridCol().setW(2000);
		// Cell text is "r", the row, "c", the column, so the cell read back at row 1, column 1
		// must be "r1c1".
		for (int r = 0; r < 2; r++) {
			Tr tr = table.addNew_tr();
			for (int c = 0; c < 2; c++) {
				tr.addNew_tc().addNew_paragraph().add_TextRun().add_text().setText("r" + r + "c" + c);
			}
		}
		// a picture as the Word export's DrawingAdder places one: a floating shape filled with the image
		BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		String fileName = file.getWordDirectory().getMediaFileList().addImageFile(png.toByteArray(), "png");
		// The path is relative to the document part and uses the generated name from the media
		// list. The returned id is what the blip refers to and what POI must report for the
		// picture.
		String rid = file.getWordDirectory().getRels().addRelForImage("media/" + fileName);
		Anchor anchor = body.addNew_paragraph().add_TextRun().add_drawing().create_anchor();
		anchor.create_simplePos();
		anchor.create_positionH().setRelativeFrom("margin");
		anchor.create_positionV().setRelativeFrom("margin");
		// Extents are in EMU; 360000 EMU is one centimetre, used for both the anchor and the shape
		// transform.
		anchor.create_extent().setCx(360000);
		anchor.get_extent().setCy(360000);
		anchor.create_effectExtent();
		anchor.create_wrapNone();
		DocPr docPr = anchor.create_docPr();
		docPr.setId("1");
		docPr.setName("picture 1");
		anchor.create_cNvGraphicFramePr();
		GraphicData gd = anchor.create_graphic().create_graphicData();
		// The graphic data URI marks the content as a wordprocessing shape, so the picture is
		// drawn as the fill of a wsp element.
		gd.setUri("http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
		Wsp wsp = gd.create_wsp();
		wsp.create_cNvCnPr();
		SpPr spPr = wsp.create_spPr();
		spPr.create_xfrm().setCx(360000);
		spPr.get_xfrm().setCy(360000);
		spPr.create_prstGeom().setPrst("rect");
		spPr.create_ln().setNoFill(true);
		spPr.create_blipFill().setBlip(rid);
		wsp.create_bodyPr().empty();
		wsp.create_style();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new FileWriter(file).write(out);

		boolean hasStyles = false;
		try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
			// Every entry is scanned; the |= keeps hasStyles true once any name matches.
			for (ZipEntry e; (e = zin.getNextEntry()) != null;) {
				hasStyles |= e.getName().equals("word/styles.xml");
			}
		}
		assertTrue(hasStyles);

		// The same bytes are opened as a full document, which fails if a part or relationship is
		// malformed.
		try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(out.toByteArray()))) {
			assertEquals("Title & <\uD55C\uAE00>", doc.getParagraphs().get(0).getText());
			assertTrue(doc.getParagraphs().get(0).getRuns().get(0).isBold());
			assertEquals(1, doc.getTables().size());
			XWPFTable t = doc.getTables().get(0);
			assertEquals(2, t.getNumberOfRows());
			assertEquals("r1c1", t.getRow(1).getCell(1).getText());
			// A style with id "a" can only come from the default styles set up at the start.
			assertNotNull(doc.getStyles().getStyle("a"));
			assertEquals(1, doc.getAllPictures().size());
			assertArrayEquals(png.toByteArray(), doc.getAllPictures().get(0).getData());
			// Confirms that the relationship id given to the blip is the one POI binds to the
			// stored picture.
			assertEquals(rid, doc.getRelationId(doc.getAllPictures().get(0)));
			// the default styles name the heading latent styles as Word does
			for (int i = 1; i <= 9; i++) {
				assertTrue("heading " + i, doc.getStyles().getLatentStyles().isLatentStyle("heading " + i));
			}
		}
	}
}
