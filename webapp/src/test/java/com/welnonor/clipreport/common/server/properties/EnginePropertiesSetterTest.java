/*
 * Checks the install check on engine settings. The install helper points an EngineProperties at
 * the two properties files in a settings folder and hands it, with a fresh EngineConfig, to
 * EnginePropertiesSetter. The setter returns an InstallStatus and records on the config whether
 * the install is usable. The cases cover the shipped settings, a folder with no settings, a
 * deleted font file, and a font folder line with trailing blanks.
 */
package com.welnonor.clipreport.common.server.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;

public class EnginePropertiesSetterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Both properties files sit directly in root. Root is also passed to the setter as the
	 * settings folder.
	 */
	private InstallStatus install(EngineConfig config, File root) throws Exception {
		EngineProperties properties = new EngineProperties();
		properties.setPropertiesFilePath(new File(root, "clipreport5.properties").getPath(),
				new File(root, "DataConnection.properties").getPath());
		return EnginePropertiesSetter.setEngineProperties("test", config, properties, root.getPath());
	}

	@Test
	public void shippedSettingsPassTheInstallCheck() throws Exception {
		File root = TestReports.shippedSettings(folder.newFolder("clipreport5"));
		EngineConfig config = new EngineConfig();
		assertEquals(InstallStatus.OK, install(config, root));
		assertTrue(config.isInstall());
		// %root% in the report folder path is the settings folder; its parent becomes the default path
		assertEquals(root.getPath(), new File(config.getDefaultPath()).getPath());
	}

	@Test
	public void wrongFoldersFailTheInstallCheck() throws Exception {
		EngineConfig config = new EngineConfig();
		// An empty folder yields the not-found status for the properties file and leaves isInstall
		// false.
		assertEquals(InstallStatus.notFoundClipReport4PropertiesFileError, install(config, folder.newFolder("empty")));
		assertFalse(config.isInstall());

		File root = TestReports.shippedSettings(folder.newFolder("clipreport5"));
		// With the font file gone the status is still OK, but isInstall turns false, so the two
		// results must be checked separately.
		new File(root, "font/DejaVuSans.ttf").delete();
		EngineConfig noFont = new EngineConfig();
		assertEquals(InstallStatus.OK, install(noFont, root));
		assertFalse(noFont.isInstall());
	}

	@Test
	public void aFontFolderWithTrailingBlanksStillInstalls() throws Exception {
		File root = TestReports.shippedSettings(folder.newFolder("clipreport5"));
		File settings = new File(root, "clipreport5.properties");
		String text = new String(Files.readAllBytes(settings.toPath()), StandardCharsets.ISO_8859_1);
		// Only the font folder line gains two trailing blanks. The text is read and written as
		// ISO-8859-1, so every other byte stays as it was.
		Files.write(settings.toPath(), text.replace("%root%/font\n", "%root%/font  \n").getBytes(StandardCharsets.ISO_8859_1));
		EngineConfig config = new EngineConfig();
		assertEquals(InstallStatus.OK, install(config, root));
		assertTrue(config.isInstall());
	}
}
