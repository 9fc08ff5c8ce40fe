/*
 * Exercises Stamper, Misc, Fonts and Images from the report utilities. Each Stamper call takes an
 * already closed two-page PDF held in memory. texto reads a page back and fails if the reader had
 * to rebuild the cross-reference table, which would mean the stamping left an inconsistent file.
 */
package edu.ixlavel.sectecnica.utils.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ReportesTest {

	/**
	 * Two pages with different text, so page totals read DE 2 and each stamp can be checked on
	 * both pages.
	 */
	private static ByteArrayOutputStream dosPaginas() throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Document documento = new Document(PageSize.LETTER);
		PdfWriter.getInstance(documento, baos);
		documento.open();
		documento.add(new Paragraph("uno"));
		documento.newPage();
		documento.add(new Paragraph("dos"));
		documento.close();
		return baos;
	}

	private static String texto(ByteArrayOutputStream baos, int pagina) throws Exception {
		PdfReader lector = new PdfReader(baos.toByteArray());
		assertFalse("la tabla de referencias del PDF no corresponde", lector.isRebuilt());
		return new PdfTextExtractor(lector).getTextFromPage(pagina);
	}

	private static PdfPTable tabla(String texto) {
		PdfPTable tabla = new PdfPTable(1);
		// A fixed total width is needed for a table drawn at absolute coordinates instead of
		// through a document.
		tabla.setTotalWidth(300);
		tabla.addCell(texto);
		return tabla;
	}

	@Test
	public void stamperNumeraLasPaginas() throws Exception {
		ByteArrayOutputStream baos = dosPaginas();
		Stamper.printPageNumber(baos, 40, 40);
		assertTrue(texto(baos, 2).contains("PÁGINA 2 DE 2"));

		baos = dosPaginas();
		Stamper.printPageNumber(baos, 40, 40, 10);
		assertTrue(texto(baos, 1).contains("PÁGINA 1 DE 2"));

		baos = dosPaginas();
		// A null footer is accepted; printPageProperties adds the page numbers along with the
		// header.
		Stamper.printPageProperties(baos, new float[]{40, 572, 792, 60}, tabla("ENCABEZADO"), null);
		String pagina = texto(baos, 2);
		assertTrue(pagina, pagina.contains("ENCABEZADO") && pagina.contains("PÁGINA 2 DE 2"));
	}

	@Test
	public void stamperEstampaTablasClaveFechaYMarca() throws Exception {
		ByteArrayOutputStream baos = dosPaginas();
		// printHeaderFooter stamps the tables only, since the loop below expects no PÁGINA text.
		Stamper.printHeaderFooter(baos, new float[]{40, 572, 792, 60}, null, tabla("PIE"));
		Stamper.printPdfPObject(baos, 100, 400, tabla("TABLA"));
		Stamper.printKeyReport(baos, 400, 40, 8, "REP-9");
		Stamper.printDateReport(baos, 480, 40, 8, "17/12/2026");
		// A null main text with only the description, on the 612 by 792 LETTER size.
		Stamper.printWaterMark(baos, null, "SECUNDARIO", 612, 792);
		for (int i = 1; i <= 2; i++) {
			String pagina = texto(baos, i);
			for (String s : new String[]{"PIE", "TABLA", "REP-9", "17/12/2026", "SECUNDARIO"}) {
				assertTrue(pagina, pagina.contains(s));
			}
			assertFalse(pagina, pagina.contains("PÁGINA"));
		}
	}

	@Test
	public void setCellBorderDaAnchosPorValor() {
		// By the expected widths, 0 gives no border, 1 gives 0.6, and both 2 and -1 give 1.0, with
		// arguments in the order left, right, top, bottom.
		PdfPCell celda = Misc.setCellBorder(Misc.getNewCell(), 0, 1, 2, -1);
		assertEquals(0f, celda.getBorderWidthLeft(), 0);
		assertEquals(0.6f, celda.getBorderWidthRight(), 0);
		assertEquals(1.0f, celda.getBorderWidthTop(), 0);
		assertEquals(1.0f, celda.getBorderWidthBottom(), 0);
	}

	@Test
	public void fuentesSiguenSusIndices() {
		Font[] contenido = Fonts.getContentFonts();
		Font[] hf = Fonts.getHFFonts();
		int[] normales = {Fonts.FONT_6, Fonts.FONT_7, Fonts.FONT_8, Fonts.FONT_9, Fonts.FONT_10, Fonts.FONT_11, Fonts.FONT_12};
		int[] negritas = {Fonts.FONTB_6, Fonts.FONTB_7, Fonts.FONTB_8, Fonts.FONTB_9, Fonts.FONTB_10, Fonts.FONTB_11, Fonts.FONTB_12};
		for (int i = 0; i < normales.length; i++) {
			// Each FONT_n and FONTB_n constant must index a font of size n, from 6 to 12: plain in
			// the content set and bold in the header and footer set.
			assertEquals(6 + i, contenido[normales[i]].getSize(), 0);
			assertFalse(contenido[normales[i]].isBold());
			assertEquals(6 + i, hf[negritas[i]].getSize(), 0);
			assertTrue(hf[negritas[i]].isBold());
		}
		// Size 5 comes after the fourteen size 6 to 12 entries, at 14 and 15, so only the 16-entry
		// content array holds it.
		assertEquals(14, Fonts.FONT_5);
		assertEquals(15, Fonts.FONTB_5);
		assertEquals(5, contenido[Fonts.FONT_5].getSize(), 0);
		assertTrue(contenido[Fonts.FONTB_5].isBold());
		assertEquals(16, contenido.length);
		assertEquals(14, hf.length);
		assertEquals(Font.HELVETICA, hf[Fonts.FONT_8].getFamily());
	}

	@Test
	public void imagenesSegunLaLlave() {
		// The cell's column holds an added image inside a one-cell table.
		PdfPTable conImagen = (PdfPTable) Images.getImage("URL.image.ipn", 50, 50).getCompositeElements().get(0);
		assertTrue(conImagen.getRow(0).getCells()[0].getImage() instanceof Image);
		// An unknown key still yields a cell, but one with nothing inside.
		assertNull(Images.getImage("no.existe", 50, 50).getCompositeElements());
	}
}
