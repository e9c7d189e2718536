/*
 * Checks that a linker attached to a new form's global object manager turns a reference (a type id
 * and an index) into the object stored at that index. It yields null for an index of -1, for an
 * unknown type id, and once the manager is released.
 */
package com.welnonor.clipreport.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.globe.GlobalObjectManager;
import com.welnonor.clipreport.base.globe.TheReportFile;

public class RefObjectLinkerTest {

	@Test
	public void aNewFormResolvesReferencesThroughItsManagers() {
		TheReportFile form = new TheReportFile();
		assertNotNull(form.getGlobe().getMainReport());
		GlobalObjectManager manager = form.getGlobe().getGlobalObjectManager();
		Field pageCount = (Field) manager.getFieldGlobalSpecialList().get(2);
		assertEquals("PageCount", pageCount.getName());
		assertEquals(2, pageCount.getRefIndex());

		RefObjectLinker linker = new RefObjectLinker();
		linker.setGlobalObjectManager(manager);
		// a reference is the referred type id and the index in its list, as a form stores it
		assertSame(pageCount, linker.getRefObject(new RefInfomation(1650, pageCount.getRefIndex())));
		assertNull(linker.getRefObject(new RefInfomation(1650, -1)));
		assertNull(linker.getRefObject(new RefInfomation(99999, 0)));
		// After release, the same reference that found pageCount above resolves to null, so every
		// lookup depends on the attached manager.
		linker.releaseGlobalObjectManager();
		assertNull(linker.getRefObject(new RefInfomation(1650, 2)));
	}
}
