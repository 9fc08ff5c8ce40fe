/*
 * Stand-in for the server page uploadZippedFile.jsp that uploadApplet posts to, which is not part
 * of this project. It listens on port 92, saves each POST body as a zip in its folder (the
 * argument), reads it back with the project's ZipFile, writes the entry there under its own name
 * and answers one line with the entry's name and size and the fileName, UR, pkAlcance and descripcion
 * values.
 */
package seguimiento;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import edu.ixlavel.sectecnica.utils.files.ZipFile;
import edu.ixlavel.sectecnica.utils.files.ZipFileVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public class UploadZippedFile implements HttpHandler {

	private String carpeta;

	public UploadZippedFile(String carpeta){
		this.carpeta = carpeta;
	}

	public static HttpServer iniciar(String carpeta) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(92), 0);
		server.createContext("/seguimiento/unidades_de_medida/uploadZippedFile.jsp", new UploadZippedFile(carpeta));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		iniciar(args[0]);
		System.out.println("Escuchando en el puerto 92, guardando en " + args[0]);
	}

	public void handle(HttpExchange t) throws IOException {
		String respuesta;
		try{
			ZipFile zf = new ZipFile();
			zf.validateFolder(carpeta);
			File zip = File.createTempFile("subida", ".zip", new File(carpeta));
			Files.copy(t.getRequestBody(), zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
			ZipFileVo vo = zf.decompressFile(zip.getPath());
			FileOutputStream fos = new FileOutputStream(new File(carpeta, vo.getName()));
			vo.getFile().writeTo(fos);
			fos.close();
			Map<String, String> valores = new HashMap<String, String>();
			String[] pares = t.getRequestURI().getRawQuery().split("&");
			for(int i=0; i<pares.length; i++){
				int igual = pares[i].indexOf('=');
				valores.put(pares[i].substring(0, igual), URLDecoder.decode(pares[i].substring(igual + 1), "ISO-8859-1"));
			}
			respuesta = new StringBuffer().append("Recibido ").append(vo.getName()).append(" (").append(vo.getFile().size())
					.append(" bytes) fileName=").append(valores.get("fileName"))
					.append(" UR=").append(valores.get("UR")).append(" pkAlcance=").append(valores.get("pkAlcance"))
					.append(" descripcion=").append(valores.get("descripcion")).toString();
		}catch(Exception e){
			e.printStackTrace();
			respuesta = "Error: " + e;
		}
		System.out.println(respuesta);
		byte[] bytes = respuesta.getBytes("ISO-8859-1");
		t.sendResponseHeaders(200, bytes.length);
		t.getResponseBody().write(bytes);
		t.close();
	}
}
