/*
 * Small helpers that set up iText PdfPCells. They create borderless cells centred vertically, set
 * each border's width from a code, and add aligned paragraphs. Each method that takes a cell
 * changes it in place and returns it, so calls can be chained.
 */
package edu.ixlavel.sectecnica.utils.reports;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

public class Misc {
	/**
	 * Each side code maps 0 to no line, 1 to 0.6pt and any other value, negatives included, to
	 * 1.0pt. For example, (1,0,2,1) gives left 0.6, right 0, top 1.0 and bottom 0.6.
	 */
	public static PdfPCell setCellBorder(PdfPCell cell, int left,int rigth,int top,int bottom){
		if(left==0) cell.setBorderWidthLeft(0);
		else if(left==1) cell.setBorderWidthLeft(0.6f);
		else cell.setBorderWidthLeft(1.0f);
		if(rigth==0) cell.setBorderWidthRight(0);
		else if(rigth==1) cell.setBorderWidthRight(0.6f);
		else cell.setBorderWidthRight(1.0f);
		if(top==0) cell.setBorderWidthTop(0);
		else if(top==1) cell.setBorderWidthTop(0.6f);
		else cell.setBorderWidthTop(1.0f);
		if(bottom==0) cell.setBorderWidthBottom(0);
		else if(bottom==1) cell.setBorderWidthBottom(0.6f);
		else cell.setBorderWidthBottom(1.0f);
		return cell;
	}
	
	/**
	 * The default is top padding 0 and bottom padding 5. Callers such as Images change these after
	 * creating the cell.
	 */
	public static PdfPCell getNewCell(){
		PdfPCell cell=new PdfPCell();
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setPaddingTop(0);
		cell.setPaddingBottom(5);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		return cell;
		}

	public static PdfPCell getNewCell(int paddingBottom){
		PdfPCell cell=new PdfPCell();
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setPaddingTop(0);
		cell.setPaddingBottom(paddingBottom);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		return cell;
		}
	
	/**
	 * The spacing before the paragraph is fixed at 5. Use the overload below to choose another
	 * value.
	 */
	public static PdfPCell addText(PdfPCell cell,String text,Font font,int align){
		Paragraph paragraph = new Paragraph(text,font);
		paragraph.setAlignment(align);
		paragraph.setSpacingBefore(5);
		cell.addElement(paragraph);
		return cell;
	}
	
	public static PdfPCell addText(PdfPCell cell,String text,Font font,int align, float spacingBefore){
		Paragraph paragraph = new Paragraph(text,font);
		paragraph.setAlignment(align);
		paragraph.setSpacingBefore(spacingBefore);
		cell.addElement(paragraph);
		return cell;
	}
}
