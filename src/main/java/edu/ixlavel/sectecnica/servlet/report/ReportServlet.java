/*
 * Serves a PDF built by a class chosen through the request. The 'class' parameter names a
 * PdfBuilder implementation, which is loaded and instantiated. The 'param' parameter names a
 * request attribute whose getObject method supplies the data. doGet checks both parameters,
 * creates the builder, resolves the data object, then calls createPdf and sends the bytes as an
 * attachment named after the simple class name. A failure before sending writes a text message
 * through the response writer and stops; a failure while building or sending is rethrown as an
 * IOException, and POST is handled exactly like GET.
 */
package edu.ixlavel.sectecnica.servlet.report;

import edu.ixlavel.sectecnica.pdf.PdfBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportServlet extends HttpServlet{
	
  public void init() throws ServletException {

	}
	
	
	/**
	 * Returns the result of the first public no-argument call to a method named getObject on the
	 * attribute that completes without throwing. It returns null when the attribute is absent, has
	 * no such method, every such call throws, or the call itself returns null.
	 */
	private Object getVo(HttpServletRequest request,String name){
		Object obj = request.getAttribute(name);
    Object instan = null;
    if(obj == null){
      return null;
    }
    Method[] m = obj.getClass().getMethods();
    for(int i=0; i<m.length; i++){
      if(m[i].getName().equals("getObject")){
        try{
          instan = m[i].invoke(obj,null);
          return instan;
        }
        catch(Exception ex){
          ex.printStackTrace();
        }
      }
    }    
		
		
		return instan;
	}
	
	// Escapes request-derived text before it is echoed into the response
	private String escapar(String texto){
	  if(texto == null){
	    return null;
	  }
	  // The ampersand is replaced first so the entities added by the later replacements are not
	  // escaped again; for example a<b becomes a&lt;b, not a&amp;lt;b.
	  return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
	              .replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	/**
	 * Writes the message as the whole body through the character writer; every caller returns
	 * right after, because a response whose writer was taken cannot also hand out its output
	 * stream.
	 */
	private void printError(HttpServletResponse response, String mensaje) throws IOException{
	  PrintWriter pw = response.getWriter();
	  pw.print(mensaje);
	  pw.flush();
	}
	
	public void doGet(HttpServletRequest request, HttpServletResponse response)
                                          throws ServletException, IOException{
		String paramName = request.getParameter("param");
    String className = request.getParameter("class");
    if(paramName == null){
	   printError(response, " SE REQUIERE ENVIAR EL PARAMETRO 'param'");
		 return;
		}
		
		if(className == null){
      printError(response, " SE REQUIERE ENVIAR EL PARAMETRO 'className'");
       return;
    }
    PdfBuilder pdfBuilder = null;
		try{	
	       // Loads the class without running its static initialisation, narrows it to PdfBuilder
	       // with asSubclass, and creates it through its no-argument constructor.
	       pdfBuilder = Class.forName(className, false, ReportServlet.class.getClassLoader()).asSubclass(PdfBuilder.class).newInstance();
      }
      catch(ClassNotFoundException ex){
       printError(response, new StringBuffer().append(" No existe la clase: ").append(escapar(className)).append("<br><br> ").append(escapar(ex.getMessage())).toString());
       return;
      }
      catch(IllegalAccessException ex){
         printError(response, new StringBuffer().append(" IllegalAccessException <br><br> ").append(escapar(ex.getMessage())).toString());
         return;
      }
      catch(InstantiationException ex){
         printError(response, new StringBuffer().append(" InstantiationException <br><br> ").append(escapar(ex.getMessage())).toString());
         return;
      }
		 // The data object is resolved only after the builder exists, so an unknown class is
		 // reported before a missing attribute.
		 Object sendObject = getVo(request,paramName);
		if(sendObject == null){
      printError(response,new StringBuffer().append("NO EXISTE EL ATRIBUTO '").append(escapar(paramName)).append("' en el REQUEST").toString());
			return;
		}
		try{
			// The whole PDF is built in memory first, so its size is known for the Content-Length
			// header before any byte is sent.
			ByteArrayOutputStream baos = pdfBuilder.createPdf(sendObject);
			response.setContentType("application/pdf");
			response.setContentLength(baos.size());
      // Keeps the text after the last dot as the download name; for example a.b.Reporte gives
      // Reporte, and a name without a dot is used whole.
      String clase = className.substring(className.lastIndexOf(".")<0?0:className.lastIndexOf(".")+1,className.length());
      System.out.println(new StringBuffer().append("className: ").append(className).append(" clase: ").append(clase).toString());
			response.setHeader("Cache-Control", "private"); 
			response.setHeader("Content-disposition", new StringBuffer().append("attachment; filename=").append(clase).append(".pdf").toString());
			response.getOutputStream().write(baos.toByteArray());
			response.getOutputStream().flush();


		}
    catch(Exception e){
       // Wraps any build or write failure in an IOException that keeps the original message and
       // stack trace, so the declared exception types of doGet still hold.
       IOException io = new IOException(e.getMessage());
       io.setStackTrace(e.getStackTrace());
       throw io;
    }

		 	
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response)
                                           throws ServletException, IOException
  {
	    doGet(request, response);
	}
  
  public void destroy(){    
  
  }
}
