/*
 * Uploads a local file to a server page as a zipped HTTP request body, driven by JavaScript in the
 * hosting page. Pressing the button reads a validation result and the upload values from page
 * functions through JSObject and stores them in text fields. readFile then builds the query string
 * from those fields, streams the file, and hands the server's reply to the page's answerApplet
 * function. init must run first, because it obtains the window handle and builds the fields that
 * the other methods use.
 */
package edu.ixlavel.sectecnica.utils.upload;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import netscape.javascript.JSObject;

public class uploadApplet extends JApplet implements ActionListener{

    private JPanel pane = null;
    private JTextField tfFilename = null;
    private JButton butLoad = null;
    private final String LOAD = "load";
    private JSObject window = null;
    /**
     * These three fields carry the upload parameters from actionPerformed to readFile.
     * jtfDescripcion holds text that is already URL-encoded.
     */
    JTextField jtfDescripcion = new JTextField();
    JTextField jtfPkAlcance = new JTextField();
    JTextField jtfUR = new JTextField();

    public void init() {
        try {
            // If getWindow throws, jbInit is skipped and tfFilename stays null.
            window = JSObject.getWindow(this);
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFile(String fn) {
        tfFilename.setText(fn);
    }
    
    public void setDescripcion(String fn) {
        try{
            // The description is encoded here, so readFile appends it as is. The other parameters
            // are encoded in readFile.
            jtfDescripcion.setText(URLEncoder.encode(fn, "ISO-8859-1"));
        }
        catch(UnsupportedEncodingException ex){
            ex.printStackTrace();
        }
    }    

    public void setPkAlcance(String fn) {
        jtfPkAlcance.setText(fn);
    }

    public void setUR(String fn) {
        jtfUR.setText(fn);
    }

    private String parseFileName() {
        String fileName = tfFilename.getText();
        // The last separator of either kind wins, so Windows and Unix paths both work. For
        // example, "C:\docs\a.pdf" gives index 7 and returns "a.pdf".
        int lio = Math.max(fileName.lastIndexOf("\\"), fileName.lastIndexOf("/"));
        if(lio > 0)
            return fileName.substring(lio + 1, fileName.length());
        else
            return fileName;
    }

    public void loadFile() {
        readFile(tfFilename.getText());
    }   

    public boolean readFile(String fn) {
        try {
        	File f = new File(fn);
            long size = f.length();
            // The size is rounded to two decimals in megabytes. For example, 22020096 bytes gives
            // 21.0, which is rejected.
            double mbSize = Math.round((size/1024.0/1024.0) * 100.0) / 100.0;
            System.out.println("Tamaño del archivo: " + mbSize + " Mb.");
            // Files larger than 20 MB are rejected
            if(mbSize > 20.0){
            	window.call("errorBigSize",null);
            	return false;
            }            
            FileInputStream is = new FileInputStream(fn);
            // All parameters go in the query string, and only the zipped file content is sent in
            // the body.
            URL url = new URL("http://www.upload-server.example:92/seguimiento/unidades_de_medida/uploadZippedFile.jsp?UR=" + URLEncoder.encode(jtfUR.getText(), "ISO-8859-1") + "&pkAlcance=" + URLEncoder.encode(jtfPkAlcance.getText(), "ISO-8859-1") + "&descripcion=" + jtfDescripcion.getText() + "&fileName=" + URLEncoder.encode(parseFileName(), "ISO-8859-1"));
            URLConnection conn = url.openConnection();
            conn.setDoOutput(true);
            // The file is sent to the server compressed as a single zip entry
            ZipOutputStream wr = new ZipOutputStream(conn.getOutputStream());
            wr.putNextEntry(new ZipEntry(f.getName()));

            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0){
                wr.write(buf, 0, len);
            }
            is.close();

            // Closing the entry and the stream writes the zip trailer and ends the request body.
            // This must happen before getInputStream reads the reply.
            wr.closeEntry();
            wr.close();
            StringBuffer buffer = new StringBuffer();
            String line = null;
            // Reply lines are joined without separators and trimmed, then passed to the page as a
            // single argument.
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while((line = rd.readLine()) != null){
                buffer.append(line);
            }    
            String answer = buffer.toString().trim();
            Object[] obj = new Object[1];
            obj[0] = answer;
            window.call("answerApplet",obj);
            rd.close();
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file or a network error, is reported through the same
            // page call as an oversized file.
            window.call("errorBigSize",null);
            return false;
        }
    }

    private void jbInit() throws Exception {
        pane = new JPanel();
        pane.setMaximumSize(new Dimension(100, 100));
        // With a null layout, only the setBounds rectangles decide where each component is placed.
        pane.setLayout(null);
        tfFilename = new JTextField();
        // The field is disabled, so the file name is set only through setFile.
        tfFilename.setEnabled(false);
        tfFilename.setText("");
        tfFilename.setBounds(new Rectangle(205, 18, 94, 29));
        butLoad = new JButton();
        butLoad.setBounds(new Rectangle(4, 4, 80, 23));
        butLoad.setText("Enviar");
        butLoad.setActionCommand(LOAD);
        butLoad.addActionListener(this);
        jtfDescripcion.setText("jTextField1");
        jtfDescripcion.setBounds(new Rectangle(205, 60, 59, 20));
        jtfPkAlcance.setText("jTextField2");
        jtfPkAlcance.setBounds(new Rectangle(205, 83, 59, 20));
        jtfUR.setText("jTextField1");
        jtfUR.setBounds(new Rectangle(205, 109, 59, 20));
        pane.add(tfFilename);
        pane.add(butLoad);
        pane.add(jtfDescripcion);
        pane.add(jtfPkAlcance);
        pane.add(jtfUR);
        this.setContentPane(pane);
    }

    public void actionPerformed(ActionEvent e) {
        if(e.getActionCommand().equals(LOAD)) {
            // All five page functions run before the validity check, so each one is called even
            // when validation fails.
            String validarDatos = window.eval("validarDatos()").toString();
            String fileName = window.eval("getFileName()").toString();
            String descripcion = window.eval("getDescripcion()").toString();
            String pkAlcance = window.eval("getPkAlcance()").toString();
            String UR = window.eval("getUR()").toString();
            System.out.println("validarDatos: " + validarDatos);
            // Only the exact string "false" stops processing. Any other result continues.
            if(validarDatos.equals("false")){
                return;
            }
            // An empty file name, pkAlcance or UR cancels the upload, but an empty description
            // does not. The values are stored either way, and the page's guardarJustificacion is
            // called instead of uploading.
            boolean uploadFlag = true;
            if(fileName.equals("")){
                uploadFlag = false;
            }
            setFile(fileName);
            setDescripcion(descripcion);
            if(pkAlcance.equals("")){
                uploadFlag = false;
            }
            setPkAlcance(pkAlcance);
            if(UR.equals("")){
                uploadFlag = false;
            }
            setUR(UR);
            if(uploadFlag){
                loadFile();
            }
            else{
                window.call("guardarJustificacion", null);
            }
        }
    }  
    
}
