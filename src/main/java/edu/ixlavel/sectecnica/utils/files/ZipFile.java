/*
 * Zips a single file into a new archive and then deletes the original, reads the first entry of an
 * archive back into memory, and creates folders on demand. compressFile returns false instead of
 * throwing when writing fails or when either file is missing afterwards. decompressFile returns
 * the entry's name and bytes in a ZipFileVo, and main chains the three operations on sample paths.
 */
package edu.ixlavel.sectecnica.utils.files;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipFile{
	
	public ZipFile(){}

	public boolean compressFile(String inFilename, String outFilename) throws Exception{

		// A one-element array, so the loop below writes exactly one entry.
		String[] filenames = new String[]{inFilename};
		byte[] buf = new byte[1024];
		try{
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFilename));
			for(int i=0; i<filenames.length; i++){
				FileInputStream in = new FileInputStream(filenames[i]);				
				// The entry name is the part after the last backslash: for dir\pic.jpg it is
				// pic.jpg. A name with no backslash, or whose only backslash is at index 0, is
				// kept whole.
				out.putNextEntry(new ZipEntry(filenames[i].substring(filenames[i].lastIndexOf("\\") > 0 ? filenames[i].lastIndexOf("\\")+1:0,filenames[i].length())));
				int len;
				// Each pass writes only the len bytes actually read, so a short final buffer adds
				// no stray bytes.
				while ((len = in.read(buf)) > 0){
					out.write(buf, 0, len);
				}
				out.closeEntry();
				in.close();
			}
			out.close();
		}
		catch (IOException e){
			e.printStackTrace();
			return false;
		}
		
		// The source is deleted only once the archive is confirmed to exist; true follows the
		// delete call whatever delete returns.
		try{
			File f = new File(outFilename);
			if(!f.exists()){
				return false;				
			}
			File fi = new File(inFilename);
			if(!fi.exists()){
				return false;	
			}
			
			fi.delete();
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
			return false;
		}	
	}
	
	public void validateFolder(String folder){	
		File f = new File(folder);
		System.out.println("f.isDirectory(): "+f.isDirectory());
		System.out.println("f.exists(): "+f.exists());
		if(!f.exists()){
			f.mkdirs();
		}
	}
	
	public ZipFileVo decompressFile(String inFilename) throws Exception{
		
		ZipFileVo zfvo = new ZipFileVo();
		
		ZipInputStream in = new ZipInputStream(new FileInputStream(inFilename));
		// Only the first entry is read; any later entries in the archive are ignored.
		ZipEntry entry = in.getNextEntry();
		System.out.println("entry.getName(): "+entry.getName());
		zfvo.setName(entry.getName());
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		byte[] buf = new byte[1024];
		int len;
		// ZipInputStream.read stops at the end of the current entry, so this copies just that
		// entry's uncompressed bytes.
		while ((len = in.read(buf)) > 0){			
			out.write(buf, 0, len);
		}
		out.close();

		in.close();
		zfvo.setFile(out);
		return zfvo;
	}
	
	
	public static void main(String[] args) {
		ZipFile zipfile = new ZipFile();
		try{
			zipfile.validateFolder("c:\\jajaja\\ddd");
			zipfile.compressFile("c:\\simon\\Copia de DSC00110.JPG","c:\\DSC00083.zip");
			ZipFileVo out = zipfile.decompressFile("c:\\DSC00083.zip");
			FileOutputStream fos = null;
			fos = new FileOutputStream(new StringBuffer().append("c:\\").append(out.getName()).toString());
			fos.write(out.getFile().toByteArray());
			fos.close();
		}catch (Exception ex){
			ex.printStackTrace();
		}			
	}
}
