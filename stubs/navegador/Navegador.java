/*
 * Stand-in for the browser that hosts uploadApplet through its Java Plug-in, which no machine here
 * has. It does the host's part and no more: it fills the page (JSObject.pagina) with each
 * "expression=value" argument, creates the applet in a window, calls init() and start(), and shows
 * it; the user clicks Enviar.
 */
package navegador;

import edu.ixlavel.sectecnica.utils.upload.uploadApplet;

import javax.swing.JFrame;

import netscape.javascript.JSObject;

public class Navegador {

	public static void main(String[] args){
		for(int i=0; i<args.length; i++){
			int igual = args[i].indexOf('=');
			JSObject.pagina.put(args[i].substring(0, igual), args[i].substring(igual + 1));
		}
		uploadApplet applet = new uploadApplet();
		JFrame ventana = new JFrame("uploadApplet");
		ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ventana.getContentPane().add(applet);
		applet.init();
		applet.start();
		ventana.setSize(320, 180);
		ventana.setVisible(true);
	}
}
