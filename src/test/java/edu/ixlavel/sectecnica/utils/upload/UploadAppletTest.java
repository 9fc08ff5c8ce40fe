/*
 * Checks uploadApplet end to end without a browser. The UploadZippedFile server runs once for the
 * class and saves into recibidos. Each test answers the page expressions in JSObject.pagina,
 * builds and initializes the applet, and presses its buttons. It then compares the page calls
 * recorded in JSObject.llamadas and the received files.
 */
package edu.ixlavel.sectecnica.utils.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;

import netscape.javascript.JSObject;
import seguimiento.UploadZippedFile;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the applet as the stand-in browser does, against the upload stand-in on port 92. */
public class UploadAppletTest {

	/**
	 * A class rule, since the server started in iniciar writes into this folder for every test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	private static File recibidos;
	private static HttpServer servidor;

	@BeforeClass
	public static void iniciar() throws Exception {
		recibidos = tmp.newFolder("recibidos");
		servidor = UploadZippedFile.iniciar(recibidos.getPath());
	}

	@AfterClass
	public static void detener() {
		servidor.stop(0);
	}

	@Before
	public void llenarPagina() {
		// pagina and llamadas are static and shared by all tests, so the calls are cleared and the
		// page values reset; laPaginaDecideSiSeSube changes getUR() in particular.
		JSObject.llamadas.clear();
		JSObject.pagina.put("validarDatos()", "true");
		JSObject.pagina.put("getDescripcion()", "Avance del mes");
		JSObject.pagina.put("getPkAlcance()", "7");
		JSObject.pagina.put("getUR()", "A00");
	}

	private static void enviar(File archivo) {
		JSObject.pagina.put("getFileName()", archivo.getPath());
		uploadApplet applet = new uploadApplet();
		applet.init();
		for (Component c : applet.getContentPane().getComponents()) {
			if (c instanceof JButton) {
				((JButton) c).doClick();
			}
		}
	}

	@Test
	public void subeElArchivoYEntregaLaRespuesta() throws Exception {
		// The space and # in the name must survive the trip, because the server decodes the query
		// and saves the entry under its own name.
		File archivo = tmp.newFile("Informe #3.txt");
		Files.write(archivo.toPath(), "datos del informe".getBytes("UTF-8"));
		enviar(archivo);
		// 17 bytes is the length of "datos del informe".
		assertEquals(Arrays.asList("answerApplet[Recibido Informe #3.txt (17 bytes) fileName=Informe #3.txt UR=A00 pkAlcance=7"
				+ " descripcion=Avance del mes]"), JSObject.llamadas);
		assertArrayEquals(Files.readAllBytes(archivo.toPath()), Files.readAllBytes(new File(recibidos, "Informe #3.txt").toPath()));
	}

	@Test
	public void archivoDeMasDe20MbNoSeSube() throws Exception {
		File grande = tmp.newFile("grande.bin");
		RandomAccessFile raf = new RandomAccessFile(grande, "rw");
		// 21 MiB, above the 20 MB limit, is set by length without writing any data.
		raf.setLength(21L * 1024 * 1024);
		raf.close();
		enviar(grande);
		assertEquals(Arrays.asList("errorBigSize[]"), JSObject.llamadas);
		assertFalse(new File(recibidos, "grande.bin").exists());
	}

	@Test
	public void laPaginaDecideSiSeSube() throws Exception {
		File archivo = tmp.newFile("sinur.txt");
		// An empty UR makes the applet call guardarJustificacion instead of uploading; a false
		// validarDatos then stops it with no call at all.
		JSObject.pagina.put("getUR()", "");
		enviar(archivo);
		assertEquals(Arrays.asList("guardarJustificacion[]"), JSObject.llamadas);

		JSObject.llamadas.clear();
		JSObject.pagina.put("getUR()", "A00");
		JSObject.pagina.put("validarDatos()", "false");
		enviar(archivo);
		assertEquals(Collections.emptyList(), JSObject.llamadas);
		assertFalse(new File(recibidos, "sinur.txt").exists());
	}
}
