package edu.ixlavel.sectecnica.utils.reports;

import com.lowagie.text.Font;

/**
 * The constants are indexes into the arrays returned below, so their values and the array order
 * must change together.
 */
public class Fonts {
	public static final int FONT_5=14;
	public static final int FONT_6=0;
	public static final int FONT_7=1;
	public static final int FONT_8=2;
	public static final int FONT_9=3;
	public static final int FONT_10=4;
	public static final int FONT_11=5;
	public static final int FONT_12=6;
	/**
	 * FONT_5 and FONTB_5 were appended at 14 and 15 so the older indexes stay the same. They exist
	 * only in getContentFonts. Using them on the getHFFonts array (length 14) throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int FONTB_5=15;
	public static final int FONTB_6=7;
	public static final int FONTB_7=8;
	public static final int FONTB_8=9;
	public static final int FONTB_9=10;
	public static final int FONTB_10=11;
	public static final int FONTB_11=12;
	public static final int FONTB_12=13;
	
	/**
	 * Devuelve fuentes normales y boleadas de todos los tipos que se puedan requerir para el contenido de los documentos
	 * 0=FONT_6,1=FONT_7,2=FONT_8,3=FONT_9,4=FONT_10,5=FONT_11,6=FONT_12,
	 * 7=FONTB_6,8=FONTB_7,9=FONTB_8,10=FONTB_9,11=FONTB_10,12=FONTB_11,13=FONTB_12,
	 * 14=FONT_5,15=FONTB_5
	 * @return Arreglo con objetos de tipo Font
	 */
	public static Font[] getContentFonts(){
		 // Callers get null when any Font constructor fails, so they must check for it before
		 // indexing.
		 try{
			 Font[] fonts={
					new Font(8,6),//0=FONT_6
					new Font(8,7),//1=FONT_7
					new Font(8,8),//2=FONT_8
					new Font(8,9),//3=FONT_9
					new Font(8,10),//4=FONT_10
					new Font(8,11),//5=FONT_11
					new Font(8,12),//6=FONT_12
					new Font(8,6, Font.BOLD),//7=FONTB_6
					new Font(8,7, Font.BOLD),//8=FONTB_7
					new Font(8,8, Font.BOLD),//9=FONTB_8
					new Font(8,9, Font.BOLD),//10=FONTB_9
					new Font(8,10, Font.BOLD),//11=FONTB_10
					new Font(8,11, Font.BOLD),//12=FONTB_11
					new Font(8,12, Font.BOLD),//13=FONTB_12
					new Font(8,5),//14=FONT_5
					new Font(8,5, Font.BOLD)//15=FONTB_5
					};					
			return fonts;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Devuelve fuentes normales y boleadas de todos los tipos que se puedan requerir para los encabezados y pies del documento
	 * 0=FONT_6,1=FONT_7,2=FONT_8,3=FONT_9,4=FONT_10,5=FONT_11,6=FONT_12,
	 * 7=FONTB_6,8=FONTB_7,9=FONTB_8,10=FONTB_9,11=FONTB_10,12=FONTB_11,13=FONTB_12
	 * @return Arreglo con objetos de tipo Font
	 */
	public static Font[] getHFFonts(){
		 // Same index layout as getContentFonts for 0 to 13, but in Helvetica. There are no size 5
		 // entries.
		 try{
			 Font[] fonts={
					new Font(Font.HELVETICA,6),//0=FONT_6
					new Font(Font.HELVETICA,7),//1=FONT_7
					new Font(Font.HELVETICA,8),//2=FONT_8
					new Font(Font.HELVETICA,9),//3=FONT_9
					new Font(Font.HELVETICA,10),//4=FONT_10
					new Font(Font.HELVETICA,11),//5=FONT_11
					new Font(Font.HELVETICA,12),//6=FONT_12
					new Font(Font.HELVETICA,6, Font.BOLD),//7=FONTB_6
					new Font(Font.HELVETICA,7, Font.BOLD),//8=FONTB_7
					new Font(Font.HELVETICA,8, Font.BOLD),//9=FONTB_8
					new Font(Font.HELVETICA,9, Font.BOLD),//10=FONTB_9
					new Font(Font.HELVETICA,10, Font.BOLD),//11=FONTB_10
					new Font(Font.HELVETICA,11, Font.BOLD),//12=FONTB_11
					new Font(Font.HELVETICA,12, Font.BOLD)//13=FONTB_12
					};
			return fonts;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
}
