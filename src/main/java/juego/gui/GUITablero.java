package juego.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import juego.control.Arbitro;
import juego.modelo.Celda;
import juego.modelo.Color;
import juego.modelo.Pieza;
import juego.modelo.Tablero;

/**
 * Clase que define el tablero gráfico del proyecto.
 * 
 */
public class GUITablero extends JPanel implements ActionListener {
	
	private static final Logger LOGGER = Logger.getLogger(GUITablero.class.getName());

	/**
	 * SerialVersion.
	 */
	private static final long serialVersionUID = 1L;
	private GUICelda celdaOrigen;
	private GUICelda[][] botones;
	private transient Tablero tablero;
	private transient Arbitro arbitro;
	private BarraMensaje mensaje;
	private GUICajas cajas;

	/**
	 * Constructor.
	 * Establece el aspecto del tablero e inicia las estructuras del
	 * mismo.
	 */
	public GUITablero(){
		super();
		this.celdaOrigen = null;
		// Indexed [row][column], with row 0 being rank 8 as labelled in filas.
		this.botones = new GUICelda[8][8];
		iniciarGUI();
	}

	/**
	 * Inicia los componentes visuales.
	 */
	private void iniciarGUI() {
		Celda modelo;
		GUICelda celdaGrafica;
		// The blank first and last entries fill the corner cells of the 10x10 grid, so each label
		// row holds exactly 10 components.
		String[] columnas = { " ", "a", "b", "c", "d", "e", "f", "g", "h", " " };
		String[] filas = { "8", "7", "6", "5", "4", "3", "2", "1" };
		// A new model and referee are built on every call, so reiniciar also restarts the game
		// state and the turn.
		this.tablero = new Tablero();
		this.arbitro = new Arbitro(this.tablero);
		this.arbitro.colocarPiezas();

		for (int i = 0; i < columnas.length; i++) {
			add(new JLabel(columnas[i], SwingConstants.CENTER));
		}
		int desplazamiento = 1;
		for (int i = 0; i < 8; i++) {
			add(new JLabel(filas[i], SwingConstants.CENTER));
			for (int j = 0; j < 8; j++) {
				modelo = this.tablero.obtenerCelda(i, j);
				celdaGrafica = new GUICelda(modelo);

				// The offset grows by one per row, so the colours alternate like a chessboard;
				// with i=0 and j=0, (0+1)%2 is 1, so the top-left square is white.
				if ( (j + desplazamiento) % 2 == 0)
					celdaGrafica.establecerColor(Color.NEGRO);
				else
					celdaGrafica.establecerColor(Color.BLANCO);

				this.botones[i][j] = celdaGrafica;
				add(celdaGrafica);
				celdaGrafica.addActionListener(this);
			}
			add(new JLabel(filas[i], SwingConstants.CENTER));
			desplazamiento++;
		}
		for (int i = 0; i < columnas.length; i++) {
			add(new JLabel(columnas[i], SwingConstants.CENTER));
		}

		// The grid is 10x10: a label row, 8 rows each with a label, 8 cells and a label, then a
		// final label row, 100 components in all.
		setLayout(new GridLayout(10, 10));
		setBackground(java.awt.Color.DARK_GRAY);
		// This call replaces the dark gray set just before.
		setBackground(java.awt.Color.getHSBColor(60.0f / 360, 60.0f / 100, 60.0f / 100));
		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

	}

	/**
	 * Procesa el evento sobre una de las celdas.
	 * Es el evento que se lanza al hacer clic sobre una celda.
	 */
	@Override
	public void actionPerformed(ActionEvent evento) {
		LOGGER.info(() -> "Procesando evento sobre tablero");
		try {
		GUICelda celda = (GUICelda) evento.getSource();
		LOGGER.info(() -> "Pulsada celda " + celda.obtenerCelda().toString());
		// First click selects a piece of the side to move; clicks on empty cells are ignored.
		// Second click is always taken as the destination, and the selection is cleared even when
		// the move is rejected.
		if (this.celdaOrigen == null) {
			if (!celda.estaVacia()) {
				if (esTurno(celda)) {
					LOGGER.info(() -> "Se establece como celda origen");
					this.celdaOrigen = celda;
				} else
					JOptionPane.showMessageDialog(this, "Movimiento no legal.\nCompruebe turno y reglas.", "Error", JOptionPane.ERROR_MESSAGE);
			}
		} else {
			LOGGER.info(() -> "Se establece como celda destino y se mueve");
			mover(this.celdaOrigen, celda);
			this.celdaOrigen = null;
		}
		}catch(Exception e) {
			LOGGER.severe(() -> "Error grave en movimiento sobre tablero: "+e.toString());
		}
	}

	/**
	 * Gestiona el movimiento de una celda origen a destino.
	 * @param celdaOrigen Celda origen movimiento
	 * @param celdaDestino Celda destino movimiento
	 */
	private void mover(GUICelda celdaOrigen, GUICelda celdaDestino) {
		LOGGER.info(() -> "Mover de celda origen " + celdaOrigen.obtenerCelda().toString() + " a celda destino " + celdaDestino.obtenerCelda().toString());
		
		if (arbitro.esMovimientoLegal(celdaOrigen.obtenerCelda(), celdaDestino.obtenerCelda())) {
			LOGGER.info(() -> "Es movimiento legal");
			// A legal move is still refused if it leaves the mover's own king in check.
			boolean jaqueRey = arbitro.estaEnJaqueTrasSimularMovimientoConTurnoActual(celdaOrigen.obtenerCelda(), celdaDestino.obtenerCelda());
	        if(jaqueRey) {
	        	JOptionPane.showMessageDialog(this, "Movimiento no válido. \nPosición de peligro para el rey.", "Posición de jaque para el rey", JOptionPane.ERROR_MESSAGE);
			}
	        else {
	        	LOGGER.info(() -> "No deja en jaque al rey propio");
				if (!celdaDestino.estaVacia()) {
					LOGGER.info(() -> "Es una captura, actualizamos cajas");
					this.cajas.añadirCaptura(celdaDestino);
				}
				// Notation is computed before the model move, while the origin still holds the
				// piece.
				String jugada = this.arbitro.obtenerJugadaEnNotacionAlgebraica(celdaOrigen.obtenerCelda(), celdaDestino.obtenerCelda());
	
				this.arbitro.mover(celdaOrigen.obtenerCelda(), celdaDestino.obtenerCelda());
				Pieza movida = celdaDestino.obtenerCelda().obtenerPieza();
				
				// The turn has not changed yet, so the move goes into the list of the colour that
				// made it.
				this.cajas.añadirJugada(arbitro.obtenerTurno(), jugada);
				// After the model move the destination cell holds the moved piece; this call
				// refreshes the icon.
				celdaDestino.actualizar(movida);
				celdaOrigen.actualizar(null);
	
			
				// The turn changes before checking for mate or check, so the tests apply to the
				// opponent.
				this.arbitro.cambiarTurno();
				
				
				
				//Comprueba jaque mate
				if (this.arbitro.estaEnJaqueMate()) {
					LOGGER.info(() -> "Se realiza jaque mate");
					JOptionPane.showMessageDialog(this, "Jaque mate.", "Situación de Jaque Mate", JOptionPane.INFORMATION_MESSAGE);				
					// After mate the board restarts and the return skips the turn update;
					// reiniciar has already reset the bar.
					reiniciar();	
					return;
				} else{if ( this.arbitro.estaEnJaque(this.arbitro.obtenerTurno())) {
					LOGGER.info(() -> "Se realiza jaque al rey");
						JOptionPane.showMessageDialog(this, "Jaque al Rey.", "Situación de Jaque", JOptionPane.INFORMATION_MESSAGE);
		
					}
				}

				this.mensaje.cambiarTurno(this.arbitro.obtenerTurno());
	        }
		} else {
			LOGGER.info(() -> "No es movimiento legal");
			JOptionPane.showMessageDialog(this, "Movimiento no legal.\nCompruebe reglas.", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Comprueba si se mueve pieza propia.
	 * Usa el árbitro para ello.
	 * @param celda Celda propuesta
	 * @return true si posición legal, en caso contrario false
	 */
	private boolean esTurno(GUICelda celda) {
		// Requires a piece in the cell; callers check estaVacia first.
		return this.arbitro.obtenerTurno() == celda.obtenerCelda().obtenerPieza().obtenerColor();
	}

	/**
	 * Permite mostrar los mensajes.
	 * @param mensaje Mensaje
	 */
	public void registrarMensaje(BarraMensaje mensaje) {
		this.mensaje = mensaje;
	}
	
	/**
	 * Permite mostrar las piezas comidas.
	 * @param cajas Caja de piezas
	 */
	public void registrarGUICajas(GUICajas cajas) {
		this.cajas = cajas;
	}
	
	/**
	 * Proporciona el tablero modelo.
	 * @return Tablero modelo
	 */
	public Tablero obtenerTablero() {
		return this.tablero;
	}
	
	/**
	 * Realiza un reinicio general.
	 */
	protected void reiniciar() {
		LOGGER.info(() -> "Reiniciando tablero");
		// All cells and labels are removed and built again with a new model, then the boxes and
		// bar are reset to match; a selected cell of the old board is dropped.
		removeAll();
		this.celdaOrigen = null;

		iniciarGUI();
		this.cajas.reiniciar();
		this.mensaje.reiniciar();
		
	
	}
}
