/*
 * Copies the visible contents of a source directory into a destination directory, recursing into
 * subdirectories. The constructor lists the source and creates the destination folder if it is
 * missing. iniciar then copies each visible file byte by byte. For each visible subdirectory, it
 * creates the matching destination folder and runs a new instance on that pair. Hidden entries are
 * skipped, and when the source is not a directory iniciar does nothing.
 */
package edu.ixlavel.sectecnica.utils.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopiaArchivo {
	
	private File dirO			= null;
	private File dirD			= null;
	private File archivoD		= null;
	private FileInputStream fis	= null;
	private FileOutputStream fos	= null;
	/**
	 * Stays null when the source is not a directory or cannot be listed; iniciar treats null as
	 * nothing to copy.
	 */
	private File[] archivos;
	
	public CopiaArchivo(String origen, String des){
		dirO = new File(origen);
		dirD = new File(des);
		if(dirO.isDirectory()){
			archivos = dirO.listFiles();
		}else{
			System.out.println("no es un directorio valido");
		}
		System.out.println("dirD.isDirectory(): "+dirD.isDirectory());
		System.out.println("dirD.exists(): "+dirD.exists());
		if(!dirD.exists()){
			// mkdir creates only the last level of the path, so a destination whose parent is
			// missing is not created here.
			dirD.mkdir();
		}
	}
	
	protected void iniciar(){
		if(archivos == null){
			return;
		}
		for(int i=0; i<archivos.length;i++){
			if(!archivos[i].isDirectory() && !archivos[i].isHidden()){
				copiar(archivos[i]);
			}else if(archivos[i].isDirectory() && !archivos[i].isHidden()){
				if(new File(dirD.getPath()+File.separator+archivos[i].getName()).exists()){
					copiarDir(archivos[i]);
				}else{
					// A new subfolder is recursed into only when mkdirs reports success; a
					// subfolder that already exists is reused directly.
					boolean success = new File(dirD.getPath()+File.separator+archivos[i].getName()).mkdirs();
	                if (success){
	            		copiarDir(archivos[i]);
	                }
				}
				
			}
		}
	}
	
	private void copiar(File archivoO){
		try{
			// The path is rebuilt from the source directory and the entry's name, which names the
			// same file that listFiles returned.
			fis = new FileInputStream(dirO.getAbsolutePath()+File.separator+archivoO.getName());
			archivoD = new File(dirD+File.separator+archivoO.getName());
			fos = new FileOutputStream(archivoD);
			System.out.println("Copiando el archivo "+archivoO.getAbsolutePath()+" a "+dirD.getAbsolutePath()+File.separator+archivoO.getName());
			int i;
			// Reads and writes one byte per pass until read returns -1 at the end of the file.
			do{
				i = fis.read();
				if(i!=-1)
					fos.write(i);
			}while(i!=-1);
			// fis, fos and archivoD are fields that each copiar call overwrites, so this instance
			// holds only one copy in progress at a time.
			fis.close();
			fos.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e1){
			e1.printStackTrace();
		}
	}
	
	private void copiarDir(File nuevoDir){
		// The child instance lists nuevoDir and writes into the folder of the same name under this
		// destination, so the tree is mirrored one level per instance.
		CopiaArchivo otroDir = new CopiaArchivo (nuevoDir.getAbsolutePath(),dirD.getAbsolutePath()+File.separator+nuevoDir.getName());
		otroDir.iniciar();
	}
	
	public static void main(String[] args) {
		CopiaArchivo c = new CopiaArchivo("C:\\Kilos","C:\\Kilos2");
		c.iniciar();
	}
	
}
