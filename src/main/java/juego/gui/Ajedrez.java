package juego.gui;

import java.io.FileInputStream;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Clase principal del programa.
 * Lanzamiento del GUI.
 * 
 */
public class Ajedrez {

	private static final Logger LOGGER = Logger.getLogger(Ajedrez.class.getName());
	

	//Cargamos la configuración para el logging
	static {
		try (FileInputStream configuracion = new FileInputStream("./logging.properties")) {
 	       // If the properties file cannot be opened or read, the logging configuration is reset
 	       // so startup continues with logging cleared rather than failing in the static
 	       // initializer.
 	       LogManager.getLogManager().readConfiguration(configuracion);
 	   } catch (Exception e) {
 	       LogManager.getLogManager().reset();
 	   }		
	}
	
	/**
	 * Inicia la GUI
	 */
	private static void createAndShowGUI() {
		// Runs on the event dispatch thread because main schedules it through invokeLater; all
		// Swing components are built here.
		LOGGER.info(() -> "Inicializando interfaz gráfico");
		final String TITULO = "Ajedrez 3.0 - 201912231848"+ "- Metodología de la Programación - Curso 2019-2020";

		//Las decoraciones de la ventana las proporciona el look and feel
        JFrame.setDefaultLookAndFeelDecorated(true);
        
        //Creamos y mostramos la ventana de nuestra aplicación
        AjedrezGUI interfaz = new AjedrezGUI(TITULO);
        // Closing the window ends the whole program, since no other frame is kept.
        interfaz.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        interfaz.pack(); //buscamos el tamaño ideal de ventana
        interfaz.setVisible(true);        
	}
	
	/**
	 * Clase principal del programa.
	 * @param args No se evalúan los argumentos
	 */
	public static void main(String[] args) {
		// Only the GUI is queued here; main returns immediately and the event thread keeps the
		// program alive.
		LOGGER.info(() -> "Lanzando interfaz gráfico...");
		//Programación de eventos de manera segura
		SwingUtilities.invokeLater(Ajedrez::createAndShowGUI);
	}
}
