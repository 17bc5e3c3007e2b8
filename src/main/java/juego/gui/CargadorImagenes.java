package juego.gui;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Utilidad para cargar imágenes.
 * 
 */
public class CargadorImagenes {

	private static final String RUTAIMAGENES = "images/";
	

	//Clase no instanciable
	private CargadorImagenes() {
	}
	
	/**
	 * Crea un icono. 
	 * @param nombreFichero Nombre de fichero
	 * @param descripcion Descripción
	 * @return Icono creado o null en caso de error
	 */
	protected static ImageIcon createImageIcon(String nombreFichero, String descripcion) {
	    // The path is resolved relative to the juego/gui package of GUICelda, e.g. "bking.gif"
	    // becomes juego/gui/images/bking.gif on the classpath.
	    URL imgURL = GUICelda.class.getResource(RUTAIMAGENES  + nombreFichero);
	    if (imgURL != null) {
	        return new ImageIcon(imgURL, descripcion);
	    } 
	    // Callers must handle null; the frame skips its icon and a cell is then left with no
	    // image.
	    return null;
	}	
}
