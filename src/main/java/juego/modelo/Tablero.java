package juego.modelo;

/**
 * Tablero de 8x8 celdas.
 * 
 */
public class Tablero {

	private final Celda[][] celdas = new Celda[8][8];

	/**
	 * Constructor. Crea todas las celdas vacías.
	 */
	public Tablero() {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				celdas[i][j] = new Celda(i, j);
			}
		}
	}

	/**
	 * Obtiene una celda del tablero, no una copia.
	 * @param fila Fila, 0 para la fila "8"
	 * @param columna Columna, 0 para la columna "a"
	 * @return Celda
	 */
	public Celda obtenerCelda(int fila, int columna) {
		// Indices outside 0..7 throw ArrayIndexOutOfBoundsException.
		return celdas[fila][columna];
	}
}
