/*
 * Runs the web application in an embedded Jetty server and drives ReportServlet over HTTP, once
 * through the /ejemplo page and once with requests that must fail. pedir keeps the last connection
 * in the static field conexion, so each test can read its headers and status after the body.
 */
package edu.ixlavel.sectecnica.servlet.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import edu.ixlavel.sectecnica.ejemplo.ReporteEjemplo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportServletTest {

	private static Server server;
	private static boolean noReporteIniciada;

	public static class NoEsReporte {
		static {
			noReporteIniciada = true;
		}
	}
	private static HttpURLConnection conexion;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Port 0 lets the system pick a free port; pedir reads the real one from the first
		// connector.
		server = new Server(0);
		WebAppContext contexto = new WebAppContext("src/main/webapp", "/");
		// Parent-first loading makes the web application use the test's own ReporteEjemplo and
		// NoEsReporte classes, so the static flag is the one the test reads.
		contexto.setParentLoaderPriority(true);
		contexto.getServletHandler().addServletWithMapping(ReporteEjemplo.class, "/ejemplo");
		server.setHandler(contexto);
		server.start();
	}

	@AfterClass
	public static void detener() throws Exception {
		server.stop();
	}

	private static byte[] pedir(String ruta) throws Exception {
		int puerto = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		// conexion is assigned before getInputStream, so it is set even when that call throws on
		// an error status.
		conexion = (HttpURLConnection) new URL("http://localhost:" + puerto + ruta).openConnection();
		InputStream is = conexion.getInputStream();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		while ((len = is.read(buf)) > 0) {
			baos.write(buf, 0, len);
		}
		is.close();
		return baos.toByteArray();
	}

	@Test
	public void elEjemploDescargaElReporte() throws Exception {
		byte[] pdf = pedir("/ejemplo?claveUr=A00&nombreUr=Estudios&tituloReporte=Informe+de+Avance&nombreResponsable=Ana"
				+ "&cargoResponsable=Jefa&nombreTitular=Luis&cargoTitular=Director&anio=2026&Secretaria=Secretaria"
				+ "&DeptoResp=Evaluacion&codigoReporte=REP-001&marcaDeAgua=BORRADOR&descripcionMarcaDeAgua=Sin+validez");

		assertEquals("application/pdf", conexion.getContentType());
		assertEquals("attachment; filename=ReporteEjemplo.pdf", conexion.getHeaderField("Content-disposition"));
		String texto = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
		assertTrue(texto, texto.contains("Informe de Avance"));
		// documentoOficial is absent, so BORRADOR must appear; the page count text comes from
		// printPageProperties.
		assertTrue(texto, texto.contains("PÁGINA 1 DE 1"));
		assertTrue(texto, texto.contains("BORRADOR"));
	}

	@Test
	public void respuestasDeError() throws Exception {
		assertEquals(" SE REQUIERE ENVIAR EL PARAMETRO 'param'", new String(pedir("/ReportServlet?class=x"), "UTF-8"));
		assertEquals(" SE REQUIERE ENVIAR EL PARAMETRO 'className'", new String(pedir("/ReportServlet?param=x"), "UTF-8"));
		// The unknown class name must come back with its angle brackets escaped as HTML entities.
		assertTrue(new String(pedir("/ReportServlet?param=x&class=%3Cb%3E"), "UTF-8").startsWith(" No existe la clase: &lt;b&gt;<br><br>"));
		// A valid builder class, but no "datos" attribute, because this request does not pass
		// through /ejemplo.
		assertEquals("NO EXISTE EL ATRIBUTO 'datos' en el REQUEST",
				new String(pedir("/ReportServlet?param=datos&class=" + ReporteEjemplo.class.getName()), "UTF-8"));
		try {
			pedir("/ReportServlet?param=datos&class=" + NoEsReporte.class.getName());
		} catch (IOException e) {
		}
		assertEquals(500, conexion.getResponseCode());
		// The static block of NoEsReporte must never run, so the servlet must not initialize a
		// class that is not a PdfBuilder.
		assertFalse("una clase que no es PdfBuilder no se carga", noReporteIniciada);
	}
}
