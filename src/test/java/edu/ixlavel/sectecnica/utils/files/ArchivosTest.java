/*
 * Checks two file utilities in a temporary folder: Propiedades.main copying directory trees listed
 * in a properties file, and ZipFile compressing, restoring and creating folders.
 */
package edu.ixlavel.sectecnica.utils.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchivosTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parent folders are created first so nested names such as sub/b.txt can be written.
	 */
	private File escribir(File f, String texto) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), texto.getBytes("UTF-8"));
		return f;
	}

	@Test
	public void propiedadesCopiaElArbolSinLosOcultos() throws Exception {
		File origen = tmp.newFolder("origen");
		File destino = new File(tmp.getRoot(), "destino");
		escribir(new File(origen, "a.txt"), "uno");
		escribir(new File(origen, "sub/b.txt"), "dos");
		escribir(new File(origen, ".oculto"), "tres");
		Properties p = new Properties();
		// Each key is a source folder and its value the folder it is copied to; destino does not
		// exist yet, so the copy must create it.
		p.setProperty(origen.getPath(), destino.getPath());
		File archivo = tmp.newFile("copia.properties");
		FileOutputStream fos = new FileOutputStream(archivo);
		p.store(fos, null);
		fos.close();

		Propiedades.main(new String[]{archivo.getPath()});

		assertEquals("uno", new String(Files.readAllBytes(new File(destino, "a.txt").toPath()), "UTF-8"));
		assertEquals("dos", new String(Files.readAllBytes(new File(destino, "sub/b.txt").toPath()), "UTF-8"));
		// Names starting with a dot are expected to be left out of the copy.
		assertFalse(new File(destino, ".oculto").exists());
	}

	@Test
	public void zipComprimeBorraYDescomprime() throws Exception {
		File original = escribir(new File(tmp.getRoot(), "foto.jpg"), "contenido de la foto");
		File zip = new File(tmp.getRoot(), "foto.zip");
		ZipFile zf = new ZipFile();

		assertTrue(zf.compressFile(original.getPath(), zip.getPath()));
		assertTrue(zip.exists());
		// compressFile is expected to delete the source once the zip is written.
		assertFalse(original.exists());

		ZipFileVo vo = zf.decompressFile(zip.getPath());
		// The entry name comes back as the full original path, not only foto.jpg.
		assertEquals(original.getPath(), vo.getName());
		assertArrayEquals("contenido de la foto".getBytes("UTF-8"), vo.getFile().toByteArray());

		File carpeta = new File(tmp.getRoot(), "a/b/c");
		// validateFolder must create all three missing levels a, b and c.
		zf.validateFolder(carpeta.getPath());
		assertTrue(carpeta.isDirectory());
	}
}
