package juego.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Clase que define la ventana principal del proyecto.
 * 
 */
public class AjedrezGUI extends JFrame {
	
	private static final Logger LOGGER = Logger.getLogger(AjedrezGUI.class.getName());

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor. Usa BorderLayout.
	 * @param titulo Título de la ventana
	 */
	public AjedrezGUI(String titulo) {
		super();
		

		
		this.setTitle(titulo);
		// The minimum size stops pack from shrinking the frame below 800x600 for the 10x10 board
		// grid.
		setMinimumSize(new Dimension(800,600));
		setMaximumSize(new Dimension(1000,800));
		
		//Imagen del frame
		ImageIcon imagen = CargadorImagenes.createImageIcon("bking.gif", "Icono ajedrez");
		// A missing icon resource gives null, and the frame then keeps the default icon.
		if (imagen != null) {
			this.setIconImage(imagen.getImage());
		} 
		
		//Color de fondo
		getContentPane().setBackground(Color.GRAY);
		
		//Creamos los objetos visuales
		GUITablero tablero = new GUITablero();
		// Both panels register themselves with the board in their constructors, so the board must
		// be built first; moves before both registrations would fail on a null reference.
		BarraMensaje barraMensaje = new BarraMensaje(tablero);
		GUICajas cajas = new GUICajas(tablero);
		JTabbedPane pestanas = new JTabbedPane();
		pestanas.addTab("Tablero", tablero);
		pestanas.addTab("Jugadas/Cajas", cajas);
		
		getContentPane().add(pestanas, BorderLayout.CENTER);	
		// The message bar sits above the tabs, so the turn stays visible whichever tab is
		// selected.
		getContentPane().add(barraMensaje, BorderLayout.NORTH);

		LOGGER.info(() -> "Finalizada inicialización GUI");
	}

}
