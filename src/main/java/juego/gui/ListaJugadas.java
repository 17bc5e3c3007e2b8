package juego.gui;

import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Define una lista de jugadas.
 * 
 */
public class ListaJugadas extends JList<String> {

	private static final Logger LOGGER = Logger.getLogger(ListaJugadas.class.getName());

	/**
	 * SerialVersion.
	 */
	private static final long serialVersionUID = 1L;
	private DefaultListModel<String> modelo;

	/**
	 * Constructor por defecto. Establece el aspecto inicial.
	 */	 
	public ListaJugadas() {
		super();
		modelo = new DefaultListModel<>();
		setModel(modelo);
		// Only a single continuous range of moves can be selected.
		setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setLayoutOrientation(JList.VERTICAL);
		// A row count of -1 lets the list show as many rows as its space allows, with the
		// enclosing scroll pane handling overflow.
		setVisibleRowCount(-1);
	}	
	
	/**
	 * Añade un elemento.
	 * @param texto Texto
	 */
	public void añadir(String texto) {
		LOGGER.info(() -> "Añadir texto a lista de jugadas " + texto);
		this.modelo.addElement(texto);
	}
	
	/**
	 * Elimina todos los elementos.
	 */
	public void reiniciar() {
		LOGGER.info(() -> "Reiniciando lista de jugadas");
		this.modelo.removeAllElements();
	}
}
