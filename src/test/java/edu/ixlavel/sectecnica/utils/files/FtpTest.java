/*
 * Runs an embedded Apache FtpServer on port 21 with the user name and password from Resources and
 * serves a random file from that user's home. It then checks that Ftp connects, lists the file and
 * downloads an identical copy into the folder named by proveedores.path.file. It also checks that
 * a request for a missing file leaves no file behind.
 */
package edu.ixlavel.sectecnica.utils.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.ixlavel.sectecnica.utils.Resources.Resources;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FtpTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void descargaElArchivoIgualAlDelServidor() throws Exception {
		Resources r = Resources.getInstance();
		File carpeta = new File(tmp.getRoot(), r.getProperty("proveedores.path.ftp") + "/85/imagenes");
		carpeta.mkdirs();
		byte[] datos = new byte[20000];
		// The fixed seed gives the same 20000 bytes on each run, and random binary content exposes
		// any byte changed in transfer.
		new Random(7).nextBytes(datos);
		Files.write(new File(carpeta, "foto.zip").toPath(), datos);

		BaseUser usuario = new BaseUser();
		usuario.setName(r.getProperty("proveedores.ftp.username"));
		usuario.setPassword(r.getProperty("proveedores.ftp.password"));
		usuario.setHomeDirectory(tmp.getRoot().getPath());
		FtpServerFactory fabrica = new FtpServerFactory();
		ListenerFactory escucha = new ListenerFactory();
		// This is a fixed port, not a free one, so the test fails if port 21 is taken or needs
		// privileges to bind.
		escucha.setPort(21);
		fabrica.addListener("default", escucha.createListener());
		fabrica.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		// The user is saved into this manager so that a login with the configured credentials
		// succeeds.
		fabrica.getUserManager().save(usuario);
		FtpServer servidor = fabrica.createServer();
		servidor.start();
		try {
			Ftp ftp = new Ftp();
			ftp.conectar();
			ftp.cambiarDirectorio("/85/imagenes");
			assertTrue(Arrays.asList(ftp.getLista()).contains("foto.zip"));
			ftp.getFile("foto.zip");
			ftp.getFile("no_existe.zip");
			ftp.desconectar();
			assertFalse(new File(r.getProperty("proveedores.path.file"), "no_existe.zip").exists());
			File descargado = new File(r.getProperty("proveedores.path.file"), "foto.zip");
			assertArrayEquals(datos, Files.readAllBytes(descargado.toPath()));
			// The download folder comes from the settings and lies outside the temporary folder,
			// so the copy is deleted here.
			descargado.delete();
		} finally {
			// Stopping in finally frees port 21 even when an assertion fails.
			servidor.stop();
		}
	}
}
