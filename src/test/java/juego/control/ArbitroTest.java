/*
 * Checks Arbitro's rules on a board that starts empty in each test. Some tests fill it with
 * colocarPiezas and others place single pieces with poner. Helpers turn algebraic squares such as
 * "e2" into cells. jugar replays a turn as legality check, mover and then cambiarTurno. The check
 * tests also make sure that simulating a move puts back exactly the same piece objects.
 */
package juego.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Pieza;
import juego.modelo.Tablero;
import juego.modelo.Tipo;

/**
 * Reglas del árbitro.
 * 
 */
class ArbitroTest {

	/**
	 * JUnit Jupiter creates a new test instance per method, so every test gets its own empty board
	 * and a referee with white to move.
	 */
	private final Tablero tablero = new Tablero();
	private final Arbitro arbitro = new Arbitro(tablero);

	private Celda c(String casilla) {
		// Row is '8' minus the rank digit and column is the letter minus 'a', so "e2" gives row 6,
		// column 4, matching Celda where row 0 is rank 8.
		return tablero.obtenerCelda('8' - casilla.charAt(1), casilla.charAt(0) - 'a');
	}

	private void poner(String casilla, Tipo tipo, Color color) {
		c(casilla).establecerPieza(new Pieza(tipo, color));
	}

	private boolean legal(String origen, String destino) {
		return arbitro.esMovimientoLegal(c(origen), c(destino));
	}

	/** Mueve como GUITablero: mover y después cambiar el turno. */
	private void jugar(String origen, String destino) {
		// The message is the move text, such as "e2e4", so a failing step names the move that was
		// refused.
		assertTrue(legal(origen, destino), origen + destino);
		arbitro.mover(c(origen), c(destino));
		arbitro.cambiarTurno();
	}

	@Test
	void posicionInicial() {
		arbitro.colocarPiezas();
		assertEquals(Color.BLANCO, arbitro.obtenerTurno());
		// Tipo letters for columns a to h, in the same order as the array in colocarPiezas.
		String orden = "TCADRACT";
		for (int j = 0; j < 8; j++) {
			String columna = String.valueOf((char) ('a' + j));
			assertEquals(orden.charAt(j) + "", c(columna + "8").obtenerPieza().obtenerTipo().obtenerLetra());
			assertEquals(Color.NEGRO, c(columna + "8").obtenerPieza().obtenerColor());
			assertEquals(Tipo.PEON, c(columna + "7").obtenerPieza().obtenerTipo());
			assertEquals(Color.NEGRO, c(columna + "7").obtenerPieza().obtenerColor());
			assertTrue(c(columna + "3").estaVacia() && c(columna + "6").estaVacia());
			assertEquals(Color.BLANCO, c(columna + "2").obtenerPieza().obtenerColor());
			assertEquals(orden.charAt(j) + "", c(columna + "1").obtenerPieza().obtenerTipo().obtenerLetra());
			assertEquals(Color.BLANCO, c(columna + "1").obtenerPieza().obtenerColor());
		}
	}

	@Test
	void movimientosDesdeLaPosicionInicial() {
		arbitro.colocarPiezas();
		assertTrue(legal("g1", "f3"));
		assertFalse(legal("g1", "g3"));
		// The a2 pawn lies between a1 and a3, so estaCaminoLibre refuses the rook.
		assertFalse(legal("a1", "a3")); // camino cortado por el peón
		// The bishop's diagonal passes d2, which still holds a white pawn.
		assertFalse(legal("c1", "e3"));
		assertFalse(legal("e1", "e2")); // pieza propia en destino
		assertFalse(legal("e3", "e4")); // origen vacío
		assertTrue(legal("e2", "e4"));
		assertTrue(legal("e7", "e5"));
		assertFalse(legal("e2", "e5"));
		assertFalse(legal("e2", "d3")); // diagonal sin captura
		assertFalse(legal("e2", "e1"));
	}

	@Test
	void movimientosEnTableroAbierto() {
		// Only the pieces placed here are on the board; each poner on d4 replaces the previous
		// piece.
		poner("d4", Tipo.TORRE, Color.BLANCO);
		assertTrue(legal("d4", "h4"));
		assertFalse(legal("d4", "f6"));
		poner("d4", Tipo.ALFIL, Color.BLANCO);
		assertTrue(legal("d4", "g7"));
		assertFalse(legal("d4", "h4"));
		poner("d4", Tipo.DAMA, Color.BLANCO);
		assertTrue(legal("d4", "g7"));
		assertTrue(legal("d4", "d8"));
		assertFalse(legal("d4", "e6"));
		poner("d4", Tipo.REY, Color.BLANCO);
		assertTrue(legal("d4", "e5"));
		assertFalse(legal("d4", "d6"));
		poner("d4", Tipo.PEON, Color.BLANCO);
		// d4 is row 4, not white's starting row 6, so the double step is refused.
		assertFalse(legal("d4", "d6")); // dos casillas fuera de la fila inicial
		poner("e5", Tipo.CABALLO, Color.NEGRO);
		assertTrue(legal("d4", "e5")); // captura en diagonal
		poner("d5", Tipo.CABALLO, Color.NEGRO);
		assertFalse(legal("d4", "d5")); // de frente no captura
		// Black knight d5 to e3: one column by two rows, product 2, and e3 is empty.
		assertTrue(legal("d5", "e3"));
	}

	@Test
	void movimientoQueDejaAlReyEnJaque() {
		// The bishop on e2 shields the king on e1 from the rook on e8; taking d3 opens the e-file.
		poner("e1", Tipo.REY, Color.BLANCO);
		poner("e2", Tipo.ALFIL, Color.BLANCO);
		poner("e8", Tipo.TORRE, Color.NEGRO);
		poner("d3", Tipo.PEON, Color.NEGRO);
		poner("c3", Tipo.PEON, Color.NEGRO);
		Pieza alfil = c("e2").obtenerPieza();
		Pieza peon = c("d3").obtenerPieza();
		assertTrue(arbitro.estaEnJaqueTrasSimularMovimientoConTurnoActual(c("e2"), c("d3")));
		assertSame(alfil, c("e2").obtenerPieza());
		assertSame(peon, c("d3").obtenerPieza());
		assertFalse(arbitro.estaEnJaque(Color.BLANCO));
		assertFalse(arbitro.estaEnJaqueTrasSimularMovimientoConTurnoActual(c("e1"), c("d1")));
		// Black pawns advance toward higher rows, so the c3 pawn (row 5) attacks d2 (row 6, one
		// column over) once the simulated king stands there.
		assertTrue(arbitro.estaEnJaqueTrasSimularMovimientoConTurnoActual(c("e1"), c("d2"))); // atacado por el peón
		// d2 was empty before the simulation, so restoring the captured piece puts back null.
		assertNull(c("d2").obtenerPieza());
	}

	@Test
	void jaqueQueNoEsMate() {
		arbitro.colocarPiezas();
		jugar("e2", "e4");
		jugar("f7", "f6");
		jugar("d1", "h5");
		// After f7f6 the queen's diagonal h5, g6, f7, e8 is clear.
		assertTrue(arbitro.estaEnJaque(Color.NEGRO));
		assertFalse(arbitro.estaEnJaqueMate()); // g7g6 tapa el jaque
	}

	@Test
	void jaqueMate() {
		arbitro.colocarPiezas();
		jugar("f2", "f3");
		jugar("e7", "e5");
		jugar("g2", "g4");
		// White is not in check, so the first test returns false without searching moves.
		assertFalse(arbitro.estaEnJaqueMate());
		// Each jugar swaps the turn, so after black's queen move it is white to move and white is
		// checkmated.
		jugar("d8", "h4");
		assertEquals(Color.BLANCO, arbitro.obtenerTurno());
		assertTrue(arbitro.estaEnJaqueMate());
	}

	@Test
	void notacion() {
		arbitro.colocarPiezas();
		// The pawn letter is empty, so a pawn move is just the two squares.
		assertEquals("e2e4", arbitro.obtenerJugadaEnNotacionAlgebraica(c("e2"), c("e4")));
		assertEquals("Cg1f3", arbitro.obtenerJugadaEnNotacionAlgebraica(c("g1"), c("f3")));
		assertEquals("Dd8h4", arbitro.obtenerJugadaEnNotacionAlgebraica(c("d8"), c("h4")));
	}
}
