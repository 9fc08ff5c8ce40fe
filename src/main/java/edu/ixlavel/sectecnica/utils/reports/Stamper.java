/*
 * Post-processes a finished PDF held in a ByteArrayOutputStream. Each method parses the stream's
 * bytes, draws over every page through a PdfStamper into a second buffer, and then replaces the
 * stream's contents with that buffer. Calls can be made one after another, and each one works on
 * the previous one's output. Exceptions are printed and swallowed. A failure before the reset
 * leaves the stream's content as it was.
 */
package edu.ixlavel.sectecnica.utils.reports;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.awt.Color;
import java.io.ByteArrayOutputStream;

public class Stamper {
	/**
	 * Only indices 0, 2 and 3 of documentProperties are read. Index 0 is the left x, index 2 is
	 * the header's reference y (drawn 15 below it) and index 3 is the footer's (drawn 10 below
	 * it). An array shorter than four entries throws, and the exception is caught here.
	 */
	public static void printPageProperties(ByteArrayOutputStream baos, float[] documentProperties,PdfPTable header,PdfPTable footer){
		try
		{
			// The reader parses a copy of the stream's current bytes. The stamper writes a new
			// document, which replaces the stream's contents once it is complete.
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
			int i = 0;
			int n = reader.getNumberOfPages();
			
			// getOverContent is 1-based, so the pre-increment runs i from 1 to n. The same i is
			// the page number printed. With n=3 the pages read "PÁGINA 1 DE 3" to "PÁGINA 3 DE 3".
			while (i < n)
			{
				/*-----AJUSTE DEL HEADER---------------*/
				PdfContentByte over = stamper.getOverContent(++i);
				if(header!=null)
					header.writeSelectedRows(0, -1,documentProperties[0],documentProperties[2]-15,over);
				
				if(footer!=null)
					footer.writeSelectedRows(0, -1,documentProperties[0],documentProperties[3]-10,over);
				/*-----NUMERO DE PAGINA---------------*/
				over.beginText();
				over.setFontAndSize(bf, 8);
				// The page number sits 3 points to the right of the left x and 8 points below
				// index 3, so it lands just under the footer's top edge.
				over.setTextMatrix(documentProperties[0]+3,documentProperties[3]-8);	
				over.showText("PÁGINA " + i + " DE " + n);
				over.endText();
			}
			
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * Same layout as printPageProperties, but without the page number.
	 */
	public static void printHeaderFooter(ByteArrayOutputStream baos, float[] documentProperties,PdfPTable header,PdfPTable footer){
		try
		{
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
			int i = 0;
			int n = reader.getNumberOfPages();
			
			while (i < n)
			{
				/*-----AJUSTE DEL HEADER---------------*/
				PdfContentByte over = stamper.getOverContent(++i);
				if(header!=null)
					header.writeSelectedRows(0, -1,documentProperties[0],documentProperties[2]-15,over);
				
				if(footer!=null)
					footer.writeSelectedRows(0, -1,documentProperties[0],documentProperties[3]-10,over);
				
			}
			
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * The font size is fixed at 8. CP1252 encoding lets the accented "Á" be shown.
	 */
	public static void printPageNumber(ByteArrayOutputStream baos, float pos_x,float pos_y){
		try
		{
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
			int i = 0;
			int n = reader.getNumberOfPages();
			
			while (i < n)
			{
				PdfContentByte over = stamper.getOverContent(++i);
				over.beginText();
				over.setFontAndSize(bf, 8);
				over.setTextMatrix(pos_x,pos_y);	
				over.showText("PÁGINA " + i + " DE " + n);
				over.endText();
			}
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * The same as the overload above, but the caller chooses the font size.
	 */
	public static void printPageNumber(ByteArrayOutputStream baos,float pos_x,float pos_y,int font_size){
		try
		{
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
			int i = 0;
			int n = reader.getNumberOfPages();
			
			while (i < n)
			{
				PdfContentByte over = stamper.getOverContent(++i);
				over.beginText();
				over.setFontAndSize(bf, font_size);
				over.setTextMatrix(pos_x,pos_y);	
				over.showText("PÁGINA " + i + " DE " + n);
				over.endText();
			}
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * With a null table, every page is still rewritten but left unchanged.
	 */
	public static void printPdfPObject(ByteArrayOutputStream baos,float posX,float posY,PdfPTable object){
		try
		{
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			int i = 0;
			int n = reader.getNumberOfPages();
			
			while (i < n)
			{
				PdfContentByte over = stamper.getOverContent(++i);
				if(object!=null)
					object.writeSelectedRows(0, -1,posX,posY,over);
				
			}
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * Each message is optional. Both are drawn in grey at half fill opacity and rotated 45 degrees
	 * around the page centre. The main one is 30 points above the centre and the secondary one 30
	 * points below. For a 612x792 page, the anchors are (306,426) and (306,366).
	 */
	public static void printWaterMark(ByteArrayOutputStream baos, String mensajePrincipal,String mensajeSecundario, float documentWidht,float documentHeiht){
		try
	    {
			PdfGState gstate = new PdfGState(); //Les di una transparencia a las etiquetas con objetos PdfGState.
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
			int i = 0;
			int n = reader.getNumberOfPages();
			gstate.setFillOpacity(0.5f);
			
			while (i < n)
			{
				PdfContentByte over = stamper.getOverContent(++i);
				
				if(mensajePrincipal!=null){
					over.beginText();
					over.setGState(gstate);
					over.setFontAndSize(bf, 30);
					over.setColorFill(Color.GRAY);
					over.showTextAligned(Element.ALIGN_CENTER, mensajePrincipal, documentWidht / 2, documentHeiht / 2+30, 45);
					over.endText();
				}
				
				if(mensajeSecundario!=null){
					over.beginText();
					over.setGState(gstate);
					over.setFontAndSize(bf, 25);
					over.setColorFill(Color.GRAY);
					over.showTextAligned(Element.ALIGN_CENTER, mensajeSecundario, documentWidht / 2, documentHeiht / 2-30, 45);
					over.endText();
				}				
			}
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
	     }
	     catch(Exception e){ e.printStackTrace(); }
	}
	
	/**
	 * Draws the same string at the same baseline position on every page.
	 */
	public static void printKeyReport(ByteArrayOutputStream baos, float pos_x,float pos_y,int font_size,String keyReport){
		try
		{
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
			int i = 0;
			int n = reader.getNumberOfPages();
			
			while (i < n)
			{
				PdfContentByte over = stamper.getOverContent(++i);
				over.beginText();
				over.setFontAndSize(bf, font_size);
				over.setTextMatrix(pos_x,pos_y);	
				over.showText(keyReport);
				over.endText();
			}
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * The text starts 12 points to the right of pos_x.
	 */
	public static void printDateReport(ByteArrayOutputStream baos, float pos_x,float pos_y,int font_size,String dateReport){
		try
		{
			PdfReader reader = new PdfReader(baos.toByteArray());
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, salida);
			BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
			int i = 0;
			int n = reader.getNumberOfPages();
			
			while (i < n)
			{
				PdfContentByte over = stamper.getOverContent(++i);
				over.beginText();
				over.setFontAndSize(bf, font_size);
				over.setTextMatrix(pos_x+12,pos_y);	
				over.showText(dateReport);
				over.endText();
			}
			stamper.close();
			reader.close();
			baos.reset();
			salida.writeTo(baos);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
}
