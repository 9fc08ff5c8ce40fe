/*
 * Downloads files from an FTP server using Apache Commons Net. The server, the credentials, the
 * remote base folder and the local destination folder are read from Resources properties at
 * construction. Calls must follow the order conectar, then cambiarDirectorio, getLista or getFile,
 * then desconectar, because every other method uses the FTPClient that conectar creates. Errors
 * are caught inside each method rather than thrown, so callers see only console output or, for
 * getLista, a null result.
 */
package edu.ixlavel.sectecnica.utils.files;

import edu.ixlavel.sectecnica.utils.Resources.Resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class Ftp {
  
  String server;
  String username;
  String password;
  String folder;
  String destinationFolder;
  /**
   * Null until conectar runs; the other methods use it without checking.
   */
  FTPClient ftp;
  
  
  public Ftp() {
    Resources r = Resources.getInstance();
    this.server = r.getProperty("proveedores.ftp.server");
    this.username  = r.getProperty("proveedores.ftp.username");
    this.password  = r.getProperty("proveedores.ftp.password");
    this.folder  = r.getProperty("proveedores.path.ftp");
    this.destinationFolder  = r.getProperty("proveedores.path.file");
  }
  
  public void conectar(){
    try { 

      ftp = new FTPClient(); 
      ftp.connect(server); 
      ftp.login(username, password); 
      // Binary mode makes downloaded files transfer byte for byte, with no line-ending conversion.
      ftp.setFileType(FTP.BINARY_FILE_TYPE);
      
      System.out.println("Connected to "+server+".");
      System.out.print(ftp.getReplyString()); 
      
    } 
    catch (Exception e) 
    { 
            e.printStackTrace();
    }
  }
  
  public void desconectar(){
    try {
      ftp.logout();
      ftp.disconnect();
      System.out.println("Desconectado...");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
   
  }
  
  public void cambiarDirectorio(String f){
  
    try {
      System.out.println(new StringBuffer().append(folder).append(f).toString());
      // The configured folder and f are joined with no separator added; for folder "/base" and f
      // "/85/" the target is "/base/85/", so f must supply its own leading slash.
      ftp.changeWorkingDirectory(new StringBuffer().append(folder).append(f).toString());
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
  
  public void getFile(String nombreA){
  
    // The local copy keeps the same name the file has in the current remote directory, placed
    // under the destination folder.
    File file = new File(new StringBuffer().append(destinationFolder).append(File.separator).append(nombreA).toString());
    FileOutputStream fos = null;
    try {
      System.out.println("Copiando archivo...");
      fos = new FileOutputStream(file);
      // On a failed retrieval the partial local file is closed and deleted, and the server reply
      // goes into an IOException that the catch below prints.
      if(!ftp.retrieveFile(nombreA,fos)){
        fos.close();
        file.delete();
        throw new IOException(new StringBuffer().append("No se pudo copiar ").append(nombreA).append(": ").append(ftp.getReplyString()).toString());
      }
      fos.close();
      System.out.println("El archivo se copio correctamente...");
    } 
    catch (FileNotFoundException ex1) {
      ex1.printStackTrace();
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public String[] getLista(){
    String[] lta = null;
    
   try {
     // Names in the current remote directory; stays null when the listing throws.
     lta = ftp.listNames();
    } catch (IOException ex) {
    }
    return lta;
  }
  
  
  /**
   * Runs the full call order against a sample remote directory and file.
   */
  public static void main(String[] args) {
    
    Ftp miFtp = new Ftp();
    miFtp.conectar();
    miFtp.cambiarDirectorio("/85/Productos/imagenes/5123/");
    String[] lta = miFtp.getLista();
    for(int i=0; i<lta.length; i++){
      System.out.println(lta[i]);
    }
    miFtp.getFile("DSC02081_mm.zip");
    miFtp.desconectar();
  }
  
}
