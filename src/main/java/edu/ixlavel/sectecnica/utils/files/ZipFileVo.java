/*
 * Carries one unzipped entry, its name and its uncompressed bytes in a ByteArrayOutputStream, as
 * ZipFile.decompressFile fills it.
 */
package edu.ixlavel.sectecnica.utils.files;

import java.io.ByteArrayOutputStream;

public class ZipFileVo{

	private String name;
	private ByteArrayOutputStream file;
	
	public ZipFileVo(){}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setFile(ByteArrayOutputStream file){
		this.file = file;
	}
	
	public String getName(){
		return name;	
	}
	
	public ByteArrayOutputStream getFile(){
		return file;
	}
}
