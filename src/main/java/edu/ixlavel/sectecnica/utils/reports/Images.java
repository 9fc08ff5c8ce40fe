/*
 * Builds borderless iText table cells that each hold one image. The image is loaded from a
 * location stored under a Resources property key, scaled to fit a box and centred. When loading
 * fails, the cell is still returned, only without the image.
 */
package edu.ixlavel.sectecnica.utils.reports;

import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfPCell;

import edu.ixlavel.sectecnica.utils.Resources.Resources;

public class Images {
	/**
	 * Failures are silently ignored. The padding set here overrides the top-0 and bottom-5 padding
	 * from Misc.getNewCell.
	 */
	public static PdfPCell getIPNImage(){
		PdfPCell cell=Misc.getNewCell();
		try{	
			Resources resources=Resources.getInstance();
			Image img = Image.getInstance(resources.getProperty("URL.image.ipn"));
			img.scaleToFit(50, 50);
			img.setAlignment(Image.MIDDLE);
			cell.addElement(img);
			cell.setPaddingTop(5);
			cell.setPaddingBottom(0);
		}catch(Exception e){ }
		return cell;
	}

    /**
     * imgUrl is a property key, and Resources turns it into the image location. Unlike the other
     * two methods, this one prints the stack trace on failure.
     */
    public static PdfPCell getImage(String imgUrl,float alto,float ancho){
		PdfPCell cell=Misc.getNewCell();
		try{	
			Resources r=Resources.getInstance();
			Image img = Image.getInstance(r.getProperty(imgUrl));
			img.scaleToFit(alto, ancho);
			img.setAlignment(Image.MIDDLE);
			cell.addElement(img);
			cell.setPaddingTop(5);
			cell.setPaddingBottom(0);
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return cell;
	}
    
    /**
     * The same square bound is used for both dimensions.
     */
    public static PdfPCell getImage(float scaleToFit, String resource){
		PdfPCell cell=Misc.getNewCell();
		try{	
			Resources resources=Resources.getInstance();
			Image img = Image.getInstance(resources.getProperty(resource));
			img.scaleToFit(scaleToFit, scaleToFit);
			img.setAlignment(Image.MIDDLE);
			cell.addElement(img);
			cell.setPaddingTop(5);
			cell.setPaddingBottom(0);
		}catch(Exception e){ }
		return cell;
	}	
    
}
