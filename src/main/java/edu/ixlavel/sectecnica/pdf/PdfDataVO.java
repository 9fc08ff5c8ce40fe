/*
 * Holds the header, signature and marking data a PDF report uses: claveUr and nombreUr, the report
 * title and code, the responsible person and the head with their posts, the year, DeptoResp,
 * Secretaria, PDMP, the watermark settings and a certificado string. Every field is public and
 * also has a getter and a setter, so callers may fill it either way. setBasicData fills the core
 * eight values in one call. Until set, the strings are null, the year is 0 and the
 * official-document flag is false.
 */
package edu.ixlavel.sectecnica.pdf;

public class PdfDataVO {
   
	/**
	 * Primitive, so it reads 0 rather than null when neither setAnio nor setBasicData has been
	 * called.
	 */
	public int anio;
	public String claveUr            = null;
  public String nombreUr           = null;
  public String tituloReporte      = null;
  public String nombreResponsable  = null;
  public String cargoResponsable   = null;
  public String nombreTitular      = null;
  public String cargoTitular       = null;
  /**
   * These three fields keep capitalised names, and their accessors follow them: getDeptoResp,
   * getSecretaria and getPDMP.
   */
  public String DeptoResp          = null;
  public String Secretaria         = null;
  public String PDMP               = null;  
  public String codigoReporte      = null;
  
  /**
   * Primitive flag, so getDocumentoOficial returns false rather than null when it was never set.
   */
  public boolean documentoOficial  = false;
  public String marcaDeAgua        = null;
  public String descripcionMarcaDeAgua = null;
  
  public String certificado = null;
  
  /**
   * Overwrites the eight core fields, storing any nulls passed in. DeptoResp, Secretaria, PDMP,
   * codigoReporte, marcaDeAgua, descripcionMarcaDeAgua, documentoOficial and certificado keep
   * whatever they held before.
   */
  public void setBasicData(String claveUr ,            
                           String nombreUr,             
                           String tituloReporte,        
                           String nombreResponsable,    
                           String cargoResponsable,     
                           String nombreTitular,        
                           String cargoTitular, int anio ){
  
      this.claveUr = claveUr;
      this.nombreUr = nombreUr;
      this.tituloReporte = tituloReporte;
      this.nombreResponsable = nombreResponsable;
      this.cargoResponsable = cargoResponsable;
      this.nombreTitular = nombreTitular;
      this.cargoTitular = cargoTitular;
      this.anio = anio;    
  
  }
  
  /**
   * Leaves every field at its default; callers fill the object afterwards through setBasicData or
   * the individual setters.
   */
  public PdfDataVO() {
  }
  
  
  
  public int getAnio(){
  	return anio;
  }

  public String getSecretaria() {
    return Secretaria;
  }

  public String getDeptoResp() {
    return DeptoResp;
  }
  
  public void setSecretaria(String Secretaria){
  	this.Secretaria = Secretaria;  
  }

  public void setDeptoResp(String DeptoResp){
  	this.DeptoResp = DeptoResp;  
  }
  
  
  
  public String getCargoResponsable() {   
    return cargoResponsable;
  }

  public String getCargoTitular() {
    return cargoTitular;
  }

  public String getNombreResponsable() {
    return nombreResponsable;
  }

  public String getClaveUr() {
    return claveUr;
  }

  public String getNombreTitular() {
    return nombreTitular;
  }

  public String getNombreUr() {
    return nombreUr;
  }

  public String getTituloReporte() {
    return tituloReporte;
  }
  
  public String getCodigoReporte(){
   return codigoReporte; 
  }
  
  public boolean getDocumentoOficial(){
    return documentoOficial;
  }
  
  public String getMarcaDeAgua(){
    return marcaDeAgua;
  }
  
  public String getDescripcionMarcaDeAgua(){
    return descripcionMarcaDeAgua;
  }

  public void setTituloReporte(String tituloReporte) {
    this.tituloReporte = tituloReporte;
  }

  public void setNombreUr(String nombreUr) {
    this.nombreUr = nombreUr;
  }

  public void setNombreTitular(String nombreTitular) {
    this.nombreTitular = nombreTitular;
  }

  public void setNombreResponsable(String nombreResponsable) {
    this.nombreResponsable = nombreResponsable;
  }

  public void setAnio(int anio){
    this.anio = anio;  
  }
  
  public void setCargoResponsable(String cargoResponsable) {
    this.cargoResponsable = cargoResponsable;
  }

  public void setCargoTitular(String cargoTitular) {
    this.cargoTitular = cargoTitular;
  }

  public void setClaveUr(String claveUr) {
    this.claveUr = claveUr;
  }
  
  public void setCodigoReporte(String codigoReporte){
   this.codigoReporte = codigoReporte; 
  }
  
  public void setDocumentoOficial(boolean bandera){
    this.documentoOficial = bandera; 
  }
  
  public void setMarcaDeAgua(String marca){
    this.marcaDeAgua = marca; 
  }
  
  public void setDescripcionMarcaDeAgua(String descripcion){
    this.descripcionMarcaDeAgua = descripcion; 
  }

  /**
   * @return the pDMP
   */
  public String getPDMP() {
    return PDMP;
  }

  /**
   * @param pdmp the pDMP to set
   */
  public void setPDMP(String pdmp) {
    // Assigns the field directly; the parameter name differs from the field only in case, so no
    // this qualifier is needed.
    PDMP = pdmp;
  }
/**
 * @return the certificado
 */
public String getCertificado() {
	return certificado;
}	
/**
 * Stores the certificado string as given, with no check on its content.
 */
public void setCertificado(String c){
	this.certificado = c;
}
}
