/*
 * Builds a PPT binary file with PowerPointerFile, writes it, and reopens the bytes as a POIFS
 * compound file. The PowerPoint Document stream is walked as a chain of top-level records, each an
 * 8-byte header and a body, to learn each record's type and offset. The Current User stream, the
 * user edit record and the persist directory are then checked to point at those offsets. The
 * Pictures stream must hold the PNG as one record. The persist directory, user edit and current
 * user records are generated last, after every other record has been added.
 */
package com.welnonor.clipreport.export.lib.ppt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomSlide;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.LittleEndian;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PPT binary writer: document, main master and one slide with a PNG picture, read back as a
 * compound file. The current user, user edit and persist directory offsets must point at the
 * records they name.
 */
public class PowerPointerFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void persistOffsetsPointAtTheirRecords() throws Exception {
		byte[] png = new byte[] { (byte) 0x89, 'P', 'N', 'G', 9, 8, 7, 6 };

		PowerPointerFile ppt = new PowerPointerFile(tmp.getRoot().getPath());
		ppt.generateRecordDocument(5760, 4320);
		ppt.generateRecordMainMaster();
		ppt.getRecordSlideRefList().addSlidePersistAtom(3, 256);
		Container slide = new Container(15, 0, 1006);
		AtomSlide atomSlide = new AtomSlide();
		atomSlide.setMasterIdRef(-2147483648L);
		slide.addChildRecord(atomSlide);
		ppt.addDocumentRootRecord(slide);
		ppt.addOfficeArtBlipPNG(PPTUtil.createNewUID(), png);
		ppt.generateRecordPersistDirectoryAtomUserEditAtomCurrentUserAtom();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ppt.writeFile(out);

		try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(out.toByteArray()))) {
			DirectoryEntry root = fs.getRoot();
			byte[] doc = read(root, "PowerPoint Document");

			// top-level records tile the stream: type and offset of each
			List<int[]> records = new ArrayList<int[]>();
			int pos = 0;
			// Each header holds the record type at bytes 2 to 3 and the body length at bytes 4 to
			// 7, so the next record starts 8 plus that length further on.
			while (pos < doc.length) {
				int type = LittleEndian.getUShort(doc, pos + 2);
				long len = LittleEndian.getUInt(doc, pos + 4);
				records.add(new int[] { type, pos });
				pos += 8 + (int) len;
			}
			// Landing exactly on the end shows the records cover the stream with no gap or
			// overrun.
			assertEquals(doc.length, pos);
			int[] types = new int[records.size()];
			for (int i = 0; i < types.length; i++) {
				types[i] = records.get(i)[0];
			}
			assertArrayEquals(new int[] { 1000, 1016, 1006, 6002, 4085 }, types);
			int persistDirOffset = records.get(3)[1];
			int userEditOffset = records.get(4)[1];

			byte[] currentUser = read(root, "Current User");
			assertEquals(0x0FF6, LittleEndian.getUShort(currentUser, 2));
			// The field sits 8 bytes into the Current User record body, after its 8-byte header.
			assertEquals(userEditOffset, LittleEndian.getUInt(currentUser, 8 + 8));

			// In the user edit record, the persist directory offset is 12 bytes into the body.
			assertEquals(persistDirOffset, LittleEndian.getUInt(doc, userEditOffset + 8 + 12));

			// The first directory entry packs the starting persist id into the low 20 bits and the
			// count into the high 12. Here it must be 3 << 20 | 1: three ids starting at 1.
			long entry = LittleEndian.getUInt(doc, persistDirOffset + 8);
			assertEquals(1, entry & 0xFFFFF);
			assertEquals(3, entry >>> 20);
			// The three offsets that follow must be those of the first three records, in stream
			// order.
			for (int i = 0; i < 3; i++) {
				assertEquals(records.get(i)[1], LittleEndian.getUInt(doc, persistDirOffset + 12 + 4 * i));
			}

			byte[] pictures = read(root, "Pictures");
			assertEquals(0xF01E, LittleEndian.getUShort(pictures, 2));
			// A length equal to the stream size minus 8 means the stream is exactly one record.
			assertEquals(pictures.length - 8, LittleEndian.getUInt(pictures, 4));
			// The PNG bytes end the record unchanged, after the header fields that precede them.
			assertArrayEquals(png, Arrays.copyOfRange(pictures, pictures.length - png.length, pictures.length));
		}
	}

	private static byte[] read(DirectoryEntry dir, String name) throws Exception {
		try (InputStream in = new DocumentInputStream((DocumentEntry) dir.getEntry(name))) {
			return IOUtils.toByteArray(in);
		}
	}
}
