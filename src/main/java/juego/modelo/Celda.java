package juego.modelo;

/**
 * Casilla del tablero, que puede contener una pieza.
 * 
 */
public class Celda {

	private final int fila;
	private final int columna;
	private Pieza pieza;

	/**
	 * Constructor de una celda vacía.
	 * @param fila Fila, 0 para la fila "8"
	 * @param columna Columna, 0 para la columna "a"
	 */
	public Celda(int fila, int columna) {
		this.fila = fila;
		this.columna = columna;
	}

	/**
	 * Obtiene la fila.
	 * @return Fila
	 */
	public int obtenerFila() {
		return fila;
	}

	/**
	 * Obtiene la columna.
	 * @return Columna
	 */
	public int obtenerColumna() {
		return columna;
	}

	/**
	 * Obtiene la pieza.
	 * @return Pieza o null si está vacía
	 */
	public Pieza obtenerPieza() {
		return pieza;
	}

	/**
	 * Coloca una pieza en la celda.
	 * @param pieza Pieza, o null para vaciarla
	 */
	public void establecerPieza(Pieza pieza) {
		this.pieza = pieza;
	}

	/**
	 * Comprueba si la celda está vacía.
	 * @return true si no contiene pieza, en caso contrario false
	 */
	public boolean estaVacia() {
		return pieza == null;
	}

	/**
	 * Informa sobre la celda.
	 * @return Fila, columna y pieza de la celda
	 */
	@Override
	public String toString() {
		// The color is appended here because Pieza.toString gives only the type.
		return "(" + fila + "," + columna + ") " + (estaVacia() ? "<vacía>" : pieza + " " + pieza.obtenerColor());
	}
}
