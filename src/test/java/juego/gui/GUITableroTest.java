/*
 * Plays a game by clicking the graphical board. BarraMensaje and GUICajas are attached to the same
 * GUITablero. The test reads back each side's move list, captured pieces and turn button by their
 * component positions. It then checks that reiniciar clears this state and that a new game records
 * moves again.
 */
package juego.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import org.junit.jupiter.api.Test;

import juego.modelo.Color;
import juego.modelo.Tipo;

/**
 * Partida jugada con clics sobre el tablero gráfico, unido como en AjedrezGUI.
 * 
 */
class GUITableroTest {

	private final GUITablero tablero = new GUITablero();
	private final BarraMensaje barra = new BarraMensaje(tablero);
	private final GUICajas cajas = new GUICajas(tablero);

	/**
	 * Obtiene el botón de una casilla: tras la fila de etiquetas, cada fila tiene etiqueta, 8 celdas y etiqueta.
	 * @param casilla Casilla, por ejemplo "e2"
	 * @return Celda gráfica
	 */
	private GUICelda celda(String casilla) {
		int fila = '8' - casilla.charAt(1);
		int columna = casilla.charAt(0) - 'a';
		// Per the layout above, "e2" has row 6 and column 4, giving index 10 + 60 + 1 + 4 = 75.
		return (GUICelda) tablero.getComponent(10 + fila * 10 + 1 + columna);
	}

	private void jugar(String origen, String destino) {
		// doClick(0) presses with no hold time; the origin click comes first, then the destination
		// click.
		celda(origen).doClick(0);
		celda(destino).doClick(0);
	}

	private List<String> jugadas(int lado) {
		// Side 0 holds white's moves and side 1 black's; in each side panel, child 1 is the scroll
		// pane around the ListaJugadas and child 2 the capture panel.
		JScrollPane panel = (JScrollPane) ((JPanel) cajas.getComponent(lado)).getComponent(1);
		ListModel<String> lista = ((ListaJugadas) panel.getViewport().getView()).getModel();
		return IntStream.range(0, lista.getSize()).mapToObj(lista::getElementAt).toList();
	}

	private JPanel capturas(int lado) {
		return (JPanel) ((JPanel) cajas.getComponent(lado)).getComponent(2);
	}

	@Test
	void partidaConCapturaYReinicio() {
		JButton turno = (JButton) barra.getComponent(2);
		jugar("e2", "e4");
		jugar("d7", "d5");
		jugar("e4", "d5");

		assertEquals(List.of("e2e4", "e4d5"), jugadas(0));
		assertEquals(List.of("d7d5"), jugadas(1));
		assertEquals("Negro", turno.getText());
		assertTrue(celda("e4").estaVacia());
		assertEquals(Color.BLANCO, celda("d5").obtenerCelda().obtenerPieza().obtenerColor());
		assertEquals(0, capturas(0).getComponentCount());
		// The pawn taken on d5 appears on black's side, 1, while white's side, 0, stays empty.
		GUICelda comida = (GUICelda) capturas(1).getComponent(0);
		assertEquals(Tipo.PEON, comida.obtenerCelda().obtenerPieza().obtenerTipo());
		assertEquals(Color.NEGRO, comida.obtenerCelda().obtenerPieza().obtenerColor());

		celda("e7").doClick(0); // seleccionada sin mover: el reinicio la descarta
		tablero.reiniciar();

		assertEquals(List.of(), jugadas(0));
		assertEquals(List.of(), jugadas(1));
		assertEquals(0, capturas(1).getComponentCount());
		// Besides clearing lists and captures, the reset gives the turn back to white.
		assertEquals("Blanco", turno.getText());
		assertTrue(celda("e4").estaVacia());
		assertEquals(Tipo.PEON, celda("e2").obtenerCelda().obtenerPieza().obtenerTipo());
		assertEquals(Tipo.PEON, celda("d7").obtenerCelda().obtenerPieza().obtenerTipo());
		// The restarted game accepts moves and records them again from an empty list.
		jugar("e2", "e4");
		assertEquals(List.of("e2e4"), jugadas(0));
	}
}
