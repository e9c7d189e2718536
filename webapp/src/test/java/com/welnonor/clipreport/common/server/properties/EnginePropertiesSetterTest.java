package com.welnonor.clipreport.common.server.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;

public class EnginePropertiesSetterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The settings folder the web app ships, copied into a folder of the test. */
	private File copyShippedSettings() throws Exception {
		File shipped = new File("src/main/webapp/WEB-INF/clipreport5");
		File root = folder.newFolder("clipreport5");
		new File(root, "report").mkdir();
		new File(root, "font").mkdir();
		for (String name : new String[] { "clipreport5.properties", "DataConnection.properties", "font/DejaVuSans.ttf" }) {
			Files.copy(new File(shipped, name).toPath(), new File(root, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return root;
	}

	private InstallStatus install(EngineConfig config, File root) throws Exception {
		EngineProperties properties = new EngineProperties();
		properties.setPropertiesFilePath(new File(root, "clipreport5.properties").getPath(),
				new File(root, "DataConnection.properties").getPath());
		return EnginePropertiesSetter.setEngineProperties("test", config, properties, root.getPath());
	}

	@Test
	public void shippedSettingsPassTheInstallCheck() throws Exception {
		File root = copyShippedSettings();
		EngineConfig config = new EngineConfig();
		assertEquals(InstallStatus.OK, install(config, root));
		assertTrue(config.isInstall());
		// %root% in the report folder path is the settings folder; its parent becomes the default path
		assertEquals(root.getPath(), new File(config.getDefaultPath()).getPath());
	}

	@Test
	public void wrongFoldersFailTheInstallCheck() throws Exception {
		EngineConfig config = new EngineConfig();
		assertEquals(InstallStatus.notFoundClipReport4PropertiesFileError, install(config, folder.newFolder("empty")));
		assertFalse(config.isInstall());

		File root = copyShippedSettings();
		new File(root, "font/DejaVuSans.ttf").delete();
		EngineConfig noFont = new EngineConfig();
		assertEquals(InstallStatus.OK, install(noFont, root));
		assertFalse(noFont.isInstall());
	}
}
