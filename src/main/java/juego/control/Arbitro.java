package juego.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Pieza;
import juego.modelo.Tablero;
import juego.modelo.Tipo;

/**
 * Árbitro que conoce las reglas del ajedrez y lleva el turno.
 * No contempla enroque, captura al paso ni promoción.
 * 
 */
public class Arbitro {

	private static final Logger LOGGER = Logger.getLogger(Arbitro.class.getName());

	private final Tablero tablero;
	private Color turno;

	/**
	 * Constructor. Empiezan las blancas.
	 * @param tablero Tablero de la partida
	 */
	public Arbitro(Tablero tablero) {
		this.tablero = tablero;
		this.turno = Color.BLANCO;
	}

	/**
	 * Coloca las 32 piezas en la posición inicial.
	 */
	public void colocarPiezas() {
		// Both sides share this order, so each queen lands on column 3 ("d") and each king on
		// column 4 ("e"). Row 0 is rank 8, so black fills rows 0 and 1 and white rows 6 and 7.
		Tipo[] orden = { Tipo.TORRE, Tipo.CABALLO, Tipo.ALFIL, Tipo.DAMA, Tipo.REY, Tipo.ALFIL, Tipo.CABALLO, Tipo.TORRE };
		for (int j = 0; j < 8; j++) {
			tablero.obtenerCelda(0, j).establecerPieza(new Pieza(orden[j], Color.NEGRO));
			tablero.obtenerCelda(1, j).establecerPieza(new Pieza(Tipo.PEON, Color.NEGRO));
			tablero.obtenerCelda(6, j).establecerPieza(new Pieza(Tipo.PEON, Color.BLANCO));
			tablero.obtenerCelda(7, j).establecerPieza(new Pieza(orden[j], Color.BLANCO));
		}
	}

	/**
	 * Obtiene el color del jugador que mueve.
	 * @return Color con el turno
	 */
	public Color obtenerTurno() {
		return turno;
	}

	/**
	 * Pasa el turno al otro jugador.
	 */
	public void cambiarTurno() {
		turno = turno == Color.BLANCO ? Color.NEGRO : Color.BLANCO;
	}

	/**
	 * Comprueba si el movimiento cumple las reglas de la pieza, sin mirar el jaque.
	 * @param origen Celda con la pieza a mover
	 * @param destino Celda destino
	 * @return true si es legal, en caso contrario false
	 */
	public boolean esMovimientoLegal(Celda origen, Celda destino) {
		// The short-circuit returns before origen.obtenerPieza() is read on an empty origin. A
		// move onto its own cell is also rejected here, because the destination then holds a piece
		// of the same color.
		if (origen.estaVacia() || (!destino.estaVacia()
				&& destino.obtenerPieza().obtenerColor() == origen.obtenerPieza().obtenerColor())) {
			return false;
		}
		int filas = destino.obtenerFila() - origen.obtenerFila();
		int columnas = destino.obtenerColumna() - origen.obtenerColumna();
		int distanciaFilas = Math.abs(filas);
		int distanciaColumnas = Math.abs(columnas);
		boolean recto = filas == 0 || columnas == 0;
		boolean diagonal = distanciaFilas == distanciaColumnas;
		switch (origen.obtenerPieza().obtenerTipo()) {
		case REY:
			return distanciaFilas <= 1 && distanciaColumnas <= 1;
		case CABALLO:
			// The product of the distances is 2 only for a 1x2 or 2x1 jump.
			return distanciaFilas * distanciaColumnas == 2;
		case TORRE:
			return recto && estaCaminoLibre(origen, destino);
		case ALFIL:
			return diagonal && estaCaminoLibre(origen, destino);
		case DAMA:
			return (recto || diagonal) && estaCaminoLibre(origen, destino);
		default:
			// El peón blanco avanza hacia la fila 0 y sale de la fila 6; el negro al revés
			boolean blanco = origen.obtenerPieza().obtenerColor() == Color.BLANCO;
			int avance = blanco ? -1 : 1;
			int filaInicial = blanco ? 6 : 1;
			if (columnas == 0 && destino.estaVacia()) {
				// A double step needs the starting row and a free middle cell. The destination was
				// already checked empty above.
				return filas == avance || (filas == 2 * avance && origen.obtenerFila() == filaInicial
						&& estaCaminoLibre(origen, destino));
			}
			return distanciaColumnas == 1 && filas == avance && !destino.estaVacia();
		}
	}

	/**
	 * Comprueba que todas las celdas entre origen y destino, en línea recta o diagonal, están vacías.
	 * @param origen Celda origen
	 * @param destino Celda destino
	 * @return true si no hay piezas en medio, en caso contrario false
	 */
	private boolean estaCaminoLibre(Celda origen, Celda destino) {
		// Precondition: origen and destino share a row, column or diagonal. Otherwise the stepping
		// never hits destino and leaves the 8x8 array. Only the cells strictly between the two are
		// checked.
		int pasoFila = Integer.signum(destino.obtenerFila() - origen.obtenerFila());
		int pasoColumna = Integer.signum(destino.obtenerColumna() - origen.obtenerColumna());
		int fila = origen.obtenerFila() + pasoFila;
		int columna = origen.obtenerColumna() + pasoColumna;
		while (fila != destino.obtenerFila() || columna != destino.obtenerColumna()) {
			if (!tablero.obtenerCelda(fila, columna).estaVacia()) {
				return false;
			}
			fila += pasoFila;
			columna += pasoColumna;
		}
		return true;
	}

	/**
	 * Simula el movimiento y comprueba si deja en jaque al rey del jugador con el turno.
	 * Las dos celdas quedan después como estaban.
	 * @param origen Celda origen
	 * @param destino Celda destino
	 * @return true si el rey propio queda en jaque, en caso contrario false
	 */
	public boolean estaEnJaqueTrasSimularMovimientoConTurnoActual(Celda origen, Celda destino) {
		// Both references must be taken before mover overwrites them. capturada may be null, and
		// restoring it empties the destination again.
		Pieza movida = origen.obtenerPieza();
		Pieza capturada = destino.obtenerPieza();
		mover(origen, destino);
		// This evaluates the king of the side to move, not necessarily the moved piece's color. It
		// must run before the cells are restored.
		boolean jaque = estaEnJaque(turno);
		origen.establecerPieza(movida);
		destino.establecerPieza(capturada);
		return jaque;
	}

	/**
	 * Mueve la pieza del origen al destino, capturando la que hubiera. No cambia el turno.
	 * @param origen Celda origen
	 * @param destino Celda destino
	 */
	public void mover(Celda origen, Celda destino) {
		LOGGER.fine(() -> "Moviendo de " + origen + " a " + destino);
		destino.establecerPieza(origen.obtenerPieza());
		origen.establecerPieza(null);
	}

	/**
	 * Comprueba si el rey de un color está atacado por alguna pieza del otro.
	 * @param color Color del rey
	 * @return true si está en jaque, en caso contrario false
	 */
	public boolean estaEnJaque(Color color) {
		List<Celda> celdas = obtenerCeldas();
		for (Celda rey : celdas) {
			Pieza pieza = rey.obtenerPieza();
			if (pieza != null && pieza.obtenerTipo() == Tipo.REY && pieza.obtenerColor() == color) {
				// esMovimientoLegal rejects empty and same-colored cells, so only enemy pieces
				// count. A pawn attacks only diagonally because the king's cell is occupied. With
				// no king of that color on the board, the method returns false.
				for (Celda atacante : celdas) {
					if (esMovimientoLegal(atacante, rey)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Comprueba si el jugador con el turno está en jaque y ningún movimiento suyo lo saca de él.
	 * @return true si es jaque mate, en caso contrario false
	 */
	public boolean estaEnJaqueMate() {
		if (!estaEnJaque(turno)) {
			return false;
		}
		List<Celda> celdas = obtenerCeldas();
		// This tries every own piece against all 64 destinations and simulates each legal one. It
		// stops at the first move that leaves the king safe.
		for (Celda origen : celdas) {
			if (!origen.estaVacia() && origen.obtenerPieza().obtenerColor() == turno) {
				for (Celda destino : celdas) {
					if (esMovimientoLegal(origen, destino)
							&& !estaEnJaqueTrasSimularMovimientoConTurnoActual(origen, destino)) {
						return false;
					}
				}
			}
		}
		LOGGER.info(() -> "Jaque mate al jugador " + turno);
		return true;
	}

	/**
	 * Obtiene el texto de la jugada antes de realizarla: letra de la pieza, casilla origen y casilla destino.
	 * @param origen Celda origen, todavía con la pieza
	 * @param destino Celda destino
	 * @return Jugada, por ejemplo "e2e4" o "Cg1f3"
	 */
	public String obtenerJugadaEnNotacionAlgebraica(Celda origen, Celda destino) {
		// Must be called before mover, while origen still holds the piece. A pawn's empty letter
		// gives "e2e4".
		return origen.obtenerPieza().obtenerTipo().obtenerLetra() + obtenerCasilla(origen) + obtenerCasilla(destino);
	}

	/**
	 * Obtiene el nombre de la casilla de una celda.
	 * @param celda Celda
	 * @return Columna y fila, por ejemplo "e2"
	 */
	private static String obtenerCasilla(Celda celda) {
		// Column 0 is 'a' and row 0 is rank 8. Row 6, column 4 gives "e2".
		return (char) ('a' + celda.obtenerColumna()) + String.valueOf(8 - celda.obtenerFila());
	}

	/**
	 * Obtiene todas las celdas del tablero.
	 * @return Lista con las 64 celdas
	 */
	private List<Celda> obtenerCeldas() {
		// A new list on every call, in row order from rank 8 down.
		List<Celda> celdas = new ArrayList<>();
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				celdas.add(tablero.obtenerCelda(i, j));
			}
		}
		return celdas;
	}
}
