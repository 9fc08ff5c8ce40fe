/*
 * Reads a properties file whose keys are source directories and whose values are destination
 * directories, then copies each pair with CopiaArchivo. The constructor loads the file; on a read
 * error it prints the error and leaves the set empty. iniciar walks every key, and main takes the
 * file path as its first argument, exiting when none is given.
 */
package edu.ixlavel.sectecnica.utils.files;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class Propiedades {

	private Properties prop = new Properties();
	private Enumeration listaNombres;
	private String llave;
  
  
	public Propiedades(String archivo){
		try{
			FileInputStream fis = new FileInputStream(archivo);
			prop.load(fis);
			fis.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	private void iniciar(){
		listaNombres = prop.propertyNames();
		while(listaNombres.hasMoreElements()){
			llave = new String(listaNombres.nextElement().toString());
			CopiaArchivo cp = new CopiaArchivo(llave,prop.getProperty(llave));
			cp.iniciar();
		}
	}
	
	public static void main(String[] args){
    System.out.println (args.length);
		if(args.length<1){
			System.exit(0);
		}
		System.out.println("Copiando el archivo: "+args[0]);
		Propiedades p = new Propiedades(args[0]);
		p.iniciar();
	}
}
