package juego.gui;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Pieza;
import juego.modelo.Tipo;

/**
 * Clase que extiende JButton asociada al desarrollo de la interfaz gráfica, para mostrar las celdas.
 * 
 */
public class GUICelda extends JButton {
	
	

	/**
	 * SerialVersion.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Marked transient because the model cell is not serialized with the button.
	 */
	private  transient Celda celda;
	private ImageIcon imagen;
	
	/**
	 * Constructor.
	 * @param celda Celda
	 */
	public GUICelda(Celda celda) {
		this.celda = celda;
		cambiarImagen();
	}

	/**
	 * Selecciona la imagen según el tipo y color de la pieza.
	 * @param tipo Tipo de pieza
	 * @param color Color de pieza
	 */
	void establecerImagen(Tipo tipo, Color color) {
		char letra;
		String cabecera;
		if (color.equals(Color.NEGRO)) {
			// The file prefix is 'b' for black and 'w' for white, e.g. a black king loads
			// "bking.gif"; the header completes a gendered Spanish description.
			letra='b';
			cabecera = "Negr";
		} else {
			letra='w';
			cabecera = "Blanc";
		}
		switch (tipo) {
		case REY: {
			imagen = CargadorImagenes.createImageIcon(
					letra + "king.gif", "Rey " + cabecera + "o");
			break;
		}
		case DAMA: {
			imagen = CargadorImagenes.createImageIcon(
					letra + "queen.gif", "Reina " + cabecera + "a");
			break;
		}
		case TORRE: {
			imagen = CargadorImagenes.createImageIcon(
					letra + "rook.gif", "Torre " + cabecera + "a");
			break;
		}
		case ALFIL: {
			imagen = CargadorImagenes.createImageIcon(
					letra + "bishop.gif", "Alfil " + cabecera + "o");
			break;
		}
		case CABALLO: {
			imagen = CargadorImagenes.createImageIcon(
					letra + "knight.gif", "Caballo " + cabecera + "o");
			break;
		}
		case PEON: {
			imagen = CargadorImagenes.createImageIcon(
					letra + "pawn.gif", "Peón " + cabecera + "o");
			break;
		}
		// Unknown types leave the cell without an icon.
		default: {
			imagen = null;
			break;
		}
		}
	}

	/**
	 * Asigna color a la celda.
	 * @param color Color
	 */
	public void establecerColor(Color color) {
		if (Color.NEGRO == color) {
			setBackground(java.awt.Color.LIGHT_GRAY);
		} else {
			setBackground(java.awt.Color.WHITE);
		}
	}
	
	/**
	 * Obtiene la celda.
	 * @return Celda gráfica
	 */
	public Celda obtenerCelda() {
		return celda;
	}

	/**
	 * Deja la celda con la nueva pieza.
	 * @param pieza Pieza
	 */
	public void actualizar(Pieza pieza) {
		// Writes into the shared model cell, so the board model sees the change as well.
		celda.establecerPieza(pieza);
		cambiarImagen();
	}

	/**
	 * Cambia la imagen de la celda según contenga pieza o no.
	 */
	private void cambiarImagen() {
		if (!celda.estaVacia())
			establecerImagen(celda.obtenerPieza().obtenerTipo(),
					celda.obtenerPieza().obtenerColor());
		else
			imagen = CargadorImagenes.createImageIcon("nopiece.gif", "Casilla vacía");
		setIcon(imagen);
	}
	
	/**
	 * Informa sobre la celda.
	 * @return Texto descriptivo de celda.
	 */
	@Override
	public String toString() {
		// Uses the same empty test as estaVacia, comparing the piece with null.
		if (celda.obtenerPieza() != null) {
			return celda.obtenerPieza() + " " + celda.obtenerPieza().obtenerColor();
		} else {
			return "<vacía>";
		}
	}
	
	/**
	 * Comprueba si celda está vacia.
	 * @return true si la celda está vacia, en caso contrario false
	 */
	public boolean estaVacia() {
		return obtenerCelda().estaVacia();
	}
}
