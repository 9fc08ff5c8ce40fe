/*
 * Serves /ejemplo and also builds the report. doGet copies the query parameters into a PdfDataVO,
 * stores it as request attribute "datos" wrapped in Datos, and forwards to ReportServlet naming
 * this class; createPdf later turns that value object into PDF bytes. createPdf works in two
 * passes: it writes and closes the body, then stamps the header, footer, page numbers, optional
 * watermark, report key and date onto the finished bytes through Stamper.
 */
package edu.ixlavel.sectecnica.ejemplo;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import edu.ixlavel.sectecnica.pdf.PdfBuilder;
import edu.ixlavel.sectecnica.pdf.PdfDataVO;
import edu.ixlavel.sectecnica.utils.reports.Fonts;
import edu.ixlavel.sectecnica.utils.reports.Images;
import edu.ixlavel.sectecnica.utils.reports.Misc;
import edu.ixlavel.sectecnica.utils.reports.Stamper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Example of the calling application: the page /ejemplo fills a PdfDataVO from its request
 * parameters and hands it to ReportServlet, which builds the report with this PdfBuilder.
 */
@WebServlet("/ejemplo")
public class ReporteEjemplo extends HttpServlet implements PdfBuilder {

	/** The request attribute ReportServlet reads through getObject(). */
	public static class Datos {
		private Object objeto;

		public Datos(Object objeto){
			this.objeto = objeto;
		}

		public Object getObject(){
			return objeto;
		}
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		PdfDataVO vo = new PdfDataVO();
		// Integer.parseInt throws NumberFormatException when "anio" is missing or not a number, so
		// such a request fails here before any forward; the other parameters may arrive as null.
		vo.setBasicData(request.getParameter("claveUr"), request.getParameter("nombreUr"),
				request.getParameter("tituloReporte"), request.getParameter("nombreResponsable"),
				request.getParameter("cargoResponsable"), request.getParameter("nombreTitular"),
				request.getParameter("cargoTitular"), Integer.parseInt(request.getParameter("anio")));
		vo.setSecretaria(request.getParameter("Secretaria"));
		vo.setDeptoResp(request.getParameter("DeptoResp"));
		vo.setCodigoReporte(request.getParameter("codigoReporte"));
		// Boolean.valueOf gives true only for "true" in any case, so a missing parameter makes the
		// report unofficial and it gets the watermark.
		vo.setDocumentoOficial(Boolean.valueOf(request.getParameter("documentoOficial")).booleanValue());
		vo.setMarcaDeAgua(request.getParameter("marcaDeAgua"));
		vo.setDescripcionMarcaDeAgua(request.getParameter("descripcionMarcaDeAgua"));
		request.setAttribute("datos", new Datos(vo));
		// The param value must equal the attribute name set above, and forward keeps this same
		// request so ReportServlet can still read that attribute.
		request.getRequestDispatcher("/ReportServlet?param=datos&class=" + getClass().getName()).forward(request, response);
	}

	public ByteArrayOutputStream createPdf(Object data) throws Exception {
		PdfDataVO vo = (PdfDataVO) data;
		Font[] fuentes = Fonts.getContentFonts();
		Font[] hf = Fonts.getHFFonts();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Document documento = new Document(PageSize.LETTER, 40, 40, 110, 80);
		PdfWriter.getInstance(documento, baos);
		documento.open();
		PdfPTable cuerpo = new PdfPTable(1);
		cuerpo.setWidthPercentage(100);
		cuerpo.addCell(Misc.addText(Misc.getNewCell(), vo.getTituloReporte(), fuentes[Fonts.FONTB_12], Element.ALIGN_CENTER));
		cuerpo.addCell(Misc.addText(Misc.getNewCell(), "Unidad responsable: " + vo.getClaveUr() + " " + vo.getNombreUr()
				+ "     Año: " + vo.getAnio(), fuentes[Fonts.FONT_10], Element.ALIGN_LEFT));
		documento.add(cuerpo);
		PdfPTable firmas = new PdfPTable(2);
		firmas.setWidthPercentage(100);
		firmas.setSpacingBefore(80);
		firmas.addCell(firma(vo.getNombreResponsable(), vo.getCargoResponsable(), fuentes));
		firmas.addCell(firma(vo.getNombreTitular(), vo.getCargoTitular(), fuentes));
		documento.add(firmas);
		// The document must be closed first: every Stamper call below takes the completed bytes in
		// baos, so its marks are drawn onto finished pages rather than during layout.
		documento.close();

		// Relative widths 1:5 over the 532-point total give about 88.7 points to the image and
		// 443.3 to the text cell.
		PdfPTable encabezado = new PdfPTable(new float[]{1, 5});
		// 532 is the LETTER width of 612 less the 40-point left and right margins set on the
		// document.
		encabezado.setTotalWidth(532);
		encabezado.addCell(Images.getIPNImage());
		PdfPCell textos = Misc.getNewCell();
		Misc.addText(textos, vo.getSecretaria(), hf[Fonts.FONTB_10], Element.ALIGN_LEFT);
		Misc.addText(textos, vo.getDeptoResp(), hf[Fonts.FONT_9], Element.ALIGN_LEFT);
		encabezado.addCell(textos);
		PdfPTable pie = new PdfPTable(1);
		pie.setTotalWidth(532);
		// Border arguments run left, right, top, bottom, as ReportesTest checks, so only the top
		// edge is drawn.
		pie.addCell(Misc.setCellBorder(Misc.addText(Misc.getNewCell(), vo.getClaveUr() + " " + vo.getNombreUr(),
				hf[Fonts.FONT_7], Element.ALIGN_CENTER), 0, 0, 1, 0));
		Stamper.printPageProperties(baos, new float[]{40, 572, 792, 60}, encabezado, pie);
		// Official documents skip the watermark; the key and date are stamped in both cases.
		if(!vo.getDocumentoOficial()){
			Stamper.printWaterMark(baos, vo.getMarcaDeAgua(), vo.getDescripcionMarcaDeAgua(), PageSize.LETTER.getWidth(), PageSize.LETTER.getHeight());
		}
		Stamper.printKeyReport(baos, 400, 52, 8, vo.getCodigoReporte());
		// The date is taken when the PDF is built, formatted day/month/year, not from the request.
		Stamper.printDateReport(baos, 480, 52, 8, new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		return baos;
	}

	/**
	 * One signature block: an underscore line to sign on, then the name in bold size 9 and the
	 * position in regular size 9, all centred.
	 */
	private PdfPCell firma(String nombre, String cargo, Font[] fuentes){
		PdfPCell celda = Misc.getNewCell();
		Misc.addText(celda, "______________________________", fuentes[Fonts.FONT_10], Element.ALIGN_CENTER);
		Misc.addText(celda, nombre, fuentes[Fonts.FONTB_9], Element.ALIGN_CENTER);
		Misc.addText(celda, cargo, fuentes[Fonts.FONT_9], Element.ALIGN_CENTER);
		return celda;
	}
}
