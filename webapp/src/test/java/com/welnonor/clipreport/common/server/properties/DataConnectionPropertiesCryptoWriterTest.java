/*
 * Round-trips a data connection properties file through the crypto writer. The test writes one
 * JDBC connection in plain text with a key file beside it, encrypts the file in place, and checks
 * which values became ciphertext. It then decrypts the same file in place and checks that the
 * plain values are back. Both writer calls work only on the two file paths, so the file read after
 * each call shows what that call left behind.
 */
package com.welnonor.clipreport.common.server.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.welnonor.clipreport.common.util.StringCrypto;

public class DataConnectionPropertiesCryptoWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void encryptThenDecryptRewritesTheConnections() throws Exception {
		File props = folder.newFile("DataConnection.properties");
		// The count key and the numbered keys describe a single connection. The url and password
		// are the values the assertions below expect to come back encrypted.
		Files.write(props.toPath(), ("dataconnection.count=1\n"
				+ "dataconnection1.conntype=JDBC\n"
				+ "dataconnection1.type=MySQL\n"
				+ "dataconnection1.dbname=sales\n"
				+ "dataconnection1.version=5\n"
				+ "dataconnection1.url=jdbc:mysql://127.0.0.1:3306/test\n"
				+ "dataconnection1.user=root\n"
				+ "dataconnection1.password=secret\n"
				+ "dataconnection1.encoding=UTF-8\n").getBytes(StandardCharsets.ISO_8859_1));
		File key = folder.newFile("securekey.clip");
		Files.write(key.toPath(), "a-key-for-the-test".getBytes(StandardCharsets.ISO_8859_1));

		DataConnectionPropertiesCryptoWriter.encrypt(props.getPath(), key.getPath());
		Properties encrypted = PropertiesReader.readProperties(props.getPath());
		// Count and dbname stay readable after encryption. The url must lose its plain scheme text
		// and still decrypt through StringCrypto to the original, so the writer and StringCrypto
		// have to agree on the cipher.
		assertEquals("1", encrypted.getProperty("dataconnection.count"));
		assertEquals("sales", encrypted.getProperty("dataconnection1.dbname"));
		String url = encrypted.getProperty("dataconnection1.url");
		assertFalse(url.contains("mysql"));
		assertEquals("jdbc:mysql://127.0.0.1:3306/test", StringCrypto.decryptString(url));
		assertEquals("secret", StringCrypto.decryptString(encrypted.getProperty("dataconnection1.password")));

		// Decryption rewrites the same file, so reading it again must show plain url, user and
		// password.
		DataConnectionPropertiesCryptoWriter.decrypt(props.getPath(), key.getPath());
		Properties plain = PropertiesReader.readProperties(props.getPath());
		assertEquals("jdbc:mysql://127.0.0.1:3306/test", plain.getProperty("dataconnection1.url"));
		assertEquals("root", plain.getProperty("dataconnection1.user"));
		assertEquals("secret", plain.getProperty("dataconnection1.password"));
	}
}
