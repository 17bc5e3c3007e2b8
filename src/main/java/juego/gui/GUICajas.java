/*
 * Shows each side's played moves in a scrolling list and its captured pieces in a grid, with white
 * on the left and black on the right. The board panel passed to the constructor keeps a reference
 * to this panel. It then calls añadirCaptura and añadirJugada as moves are made, and reiniciar to
 * empty everything. Each capture is drawn on a copy of the board cell, not on the board's own
 * cell.
 */
package juego.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Pieza;

/**
 * Define las cajas gráficas de las piezas comidas y de las jugadas realizadas.
 * 
 */
public class GUICajas extends JPanel {
	
	private static final Logger LOGGER = Logger.getLogger(GUICajas.class.getName());

	/**
	 * SerialVersion.
	 */
	private static final long serialVersionUID = 1L;
	private ListaJugadas listaJugadasBlancas;
	private ListaJugadas listaJugadasNegras;
	private JPanel blancasPanel;
	private JPanel negrasPanel;
	
	/**
	 * Constructor.
	 * @param tablero Tablero de partida
	 */
	public GUICajas(GUITablero tablero) {
		super();
		// Without this registration the board has no panel to report moves and captures to.
		tablero.registrarGUICajas(this);
		inicializarGUI();
	}

	/**
	 * Inicia la GUI.
	 */
	private void inicializarGUI() {
		LOGGER.info("Inicializando cajas");
		// One row with two cells, filled in the order added below: the white panel first, then the
		// black one.
		this.setLayout(new GridLayout(1, 2));
		JPanel panelCanvasBlancas = new JPanel(new BorderLayout());
		panelCanvasBlancas.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.LOWERED));
		JPanel panelCanvasNegras = new JPanel(new BorderLayout());
		panelCanvasNegras.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.LOWERED));

		JLabel labelBlancas = new JLabel("Blancas");
		this.listaJugadasBlancas = new ListaJugadas();
		// Four rows of four hold a side's sixteen pieces.
		this.blancasPanel = new JPanel(new GridLayout(4, 4));
		panelCanvasBlancas.add(labelBlancas, BorderLayout.PAGE_START);
		panelCanvasBlancas.add(new JScrollPane(this.listaJugadasBlancas,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.CENTER);
		panelCanvasBlancas.add(this.blancasPanel, BorderLayout.PAGE_END);

		JLabel labelNegras = new JLabel("Negras");
		this.listaJugadasNegras = new ListaJugadas();
		this.negrasPanel = new JPanel(new GridLayout(4, 4));
		panelCanvasNegras.add(labelNegras, BorderLayout.PAGE_START);
		panelCanvasNegras.add(new JScrollPane(this.listaJugadasNegras,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.CENTER);
		panelCanvasNegras.add(this.negrasPanel, BorderLayout.PAGE_END);

		add(panelCanvasBlancas);
		add(panelCanvasNegras);
		LOGGER.info("Finalizada inicialización de cajas");
	}

	/**
	 * Añade una jugada a la caja del color correspondiente.
	 * @param color Color jugada
	 * @param jugada Texto con la jugada
	 */
	public void añadirJugada(Color color, String jugada) {
		LOGGER.info(() -> "Añadir jugada con color " + color + " y texto " + jugada);
		// Any colour other than BLANCO, null included, goes to the black list.
		if (color == Color.BLANCO)
			this.listaJugadasBlancas.añadir(jugada);
		else
			this.listaJugadasNegras.añadir(jugada);
	}

	/**
	 * Agrega una captura.
	 * @param gcelda Celda capturada
	 */
	public void añadirCaptura(GUICelda gcelda) {
		LOGGER.info(() -> "Añadir captura en celda " + gcelda.obtenerCelda().toString());
		Celda celda = gcelda.obtenerCelda();
		// The cell must hold a piece, since comida is dereferenced below; the board calls this
		// before the move overwrites the destination.
		Pieza comida = celda.obtenerPieza();
		// A fresh cell at the same row and column keeps the shown piece fixed after the board's
		// cell changes.
		Celda celdaComida = new Celda(celda.obtenerFila(), celda.obtenerColumna());
		celdaComida.establecerPieza(comida);
		if (comida.obtenerColor() == Color.NEGRO)
			this.negrasPanel.add(new GUICelda(celdaComida));
		else
			this.blancasPanel.add(new GUICelda(celdaComida));
	}

	/**
	 * Reinicia los visuales de las listas de jugadas y piezas capturadas.
	 */
	public void reiniciar() {
		LOGGER.info(() -> "Reiniciando cajas");
		this.listaJugadasBlancas.reiniciar();
		this.listaJugadasNegras.reiniciar();
		this.blancasPanel.removeAll();
		this.negrasPanel.removeAll();
		// removeAll changes the panels' children, so the layout is recomputed and the stale pieces
		// are repainted away.
		revalidate();
		repaint();
	}
}
