/*
 * Stand-in for the browser Java Plug-in's page bridge (netscape.javascript.JSObject), which no
 * machine here has. The page is a map of expression to value, filled by whoever hosts the applet;
 * each call the applet makes is kept in a list and printed.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSObject {

	public static final Map<String, Object> pagina = new HashMap<String, Object>();
	public static final List<String> llamadas = new ArrayList<String>();
	private static final JSObject ventana = new JSObject();

	public static JSObject getWindow(Applet applet){
		return ventana;
	}

	public Object eval(String expresion){
		return pagina.get(expresion);
	}

	public Object call(String funcion, Object[] argumentos){
		String llamada = funcion + (argumentos == null ? "[]" : Arrays.toString(argumentos));
		llamadas.add(llamada);
		System.out.println(llamada);
		return null;
	}
}
