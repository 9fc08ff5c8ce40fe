/*
 * Makes smaller JPEG copies of an image file so that each copy fits inside a width and height
 * limit without changing its aspect ratio. createImagesProdProv reads four limits from Resources,
 * gets each target size from getDimensionesEscala, and passes it to scale, which redraws the
 * source and writes the result. It produces two files beside the source, one per pair of limits.
 */
package edu.ixlavel.sectecnica.utils.images;

import edu.ixlavel.sectecnica.utils.Resources.Resources;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ScaleImage {
    /**
     * The source file is read again on every call. The copy is TYPE_INT_RGB, so any alpha channel
     * is dropped. The ratios are cast to double so that the division is not an integer one.
     */
    public void scale(String src, int width, int height, String dest) throws IOException {
        BufferedImage bsrc = ImageIO.read(new File(src));
        BufferedImage bdest = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bdest.createGraphics();
        AffineTransform at = AffineTransform.getScaleInstance((double)width/bsrc.getWidth(),
                                                      (double)height/bsrc.getHeight());
        g.drawRenderedImage(bsrc, at);
        ImageIO.write(bdest, "JPG", new File(dest));
    }
    /**
     * A wide source is first clamped to LW and its height scaled to match. The height is then
     * clamped to LH and the width is worked out again from it. For example, a 1000x1000 source
     * with limits 400x300 gives a width of 400, then a height of 400 clamped to 300, then a width
     * of 300, so the result is {300,300}. A source inside both limits keeps its own size. Integer
     * division truncates, and a width or height of zero throws ArithmeticException.
     */
    public int[] getDimensionesEscala(int LW,int LH,int width,int height){
    	int newWidth=0;
    	int newHeight=0;
    	int dimension[]=new int[2];
    	if(width>LW)
    		newWidth=LW;    		
    	else
    		newWidth=width;
    	newHeight=(newWidth*height)/width;
    	if(newHeight>LH)
    		newHeight=LH;
    	newWidth=(newHeight*width)/height;
    	dimension[0]=newWidth;
    	dimension[1]=newHeight;
    	return dimension;
    }
    public void createImagesProdProv(String path,String img) throws IOException{
    	int dimension_mm[]=new int[2];
    	int dimension_sm[]=new int[2];
    	Resources r=Resources.getInstance();
    	// A property value that is not an integer makes parseInt throw NumberFormatException
    	// before any image is read.
    	int limiteWidth_mm=Integer.parseInt(r.getProperty("image.frame.width"));
    	int limiteHeight_mm=Integer.parseInt(r.getProperty("image.frame.height"));
    	int limiteWidth_sm=Integer.parseInt(r.getProperty("image.small.width"));
    	int limiteHeight_sm=Integer.parseInt(r.getProperty("image.small.height"));
    	BufferedImage bsrc = ImageIO.read(new File(path+img));
    	dimension_mm=getDimensionesEscala(limiteWidth_mm,limiteHeight_mm,bsrc.getWidth(),bsrc.getHeight());
    	// The suffix replaces the last four characters of img, so img must end in a four-character
    	// extension such as ".jpg".
    	scale(path+img, dimension_mm[0], dimension_mm[1], path+img.substring(0,img.length()-4)+"_mm.jpg");
    	dimension_sm=getDimensionesEscala(limiteWidth_sm,limiteHeight_sm,bsrc.getWidth(),bsrc.getHeight());
    	scale(path+img, dimension_sm[0], dimension_sm[1], path+img.substring(0,img.length()-4)+"_sm.jpg");
    }
    public static void main(String[] args){
    	try{
    		ScaleImage si=new ScaleImage();
    		// Runs the process on a fixed directory and file name and prints any exception.
    		si.createImagesProdProv("C:\\Documents and Settings\\Administrator\\jbproject\\imagen\\src\\", "imgOriginal.jpg");
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
}
