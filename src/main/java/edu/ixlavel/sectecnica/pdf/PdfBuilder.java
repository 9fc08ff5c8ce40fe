/*
 * Contract for turning any data object into PDF bytes held in memory.
 */
package edu.ixlavel.sectecnica.pdf;

import java.io.ByteArrayOutputStream;

public interface PdfBuilder {			                          
  public ByteArrayOutputStream createPdf(Object data)throws Exception;  
}
