package edu.ixlavel.sectecnica.utils.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the application, read once from Resources.properties beside this class on the class
 * path.
 */
public class Resources {

	private static Resources instancia = null;
	private Properties prop = new Properties();

	private Resources(){
		try{
			InputStream is = Resources.class.getResourceAsStream("Resources.properties");
			prop.load(is);
			is.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public static synchronized Resources getInstance(){
		if(instancia == null){
			instancia = new Resources();
		}
		return instancia;
	}

	public String getProperty(String llave){
		return prop.getProperty(llave);
	}
}
