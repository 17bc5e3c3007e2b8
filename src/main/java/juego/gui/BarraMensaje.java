package juego.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Clase que implementa la barra de mensajes de la GUI.
 * 
 */
public class BarraMensaje extends JPanel implements ActionListener {
	
	private static final Logger LOGGER = Logger.getLogger(BarraMensaje.class.getName());
	/**
	 * These texts are shown on the turn button, and the surrender message reads the current colour
	 * from it.
	 */
	private static final String NEGRO = "Negro";



	//tenemos dos atributos cuyo valor es "Blanco" y "Negro"
	private static final String BLANCO = "Blanco";

	/**
	 * SerialVersion.
	 */
	private static final long serialVersionUID = 1L;

	private JButton turno;
	private GUITablero tablero;
	
	/**
	 * Constructor.
	 * @param tablero Tablero gráfico
	 */
	public BarraMensaje(GUITablero tablero) {
		super();
		this.tablero = tablero;
		// Registering here lets the board update the turn and call reiniciar on this bar after
		// each move or restart.
		this.tablero.registrarMensaje(this);
		inicializarGUI();
	}
	
	/**
	 * Inicia los componentes gráficos.
	 */
	private void inicializarGUI() {
		
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		turno = new JButton(BLANCO);
		turno.setBackground(Color.WHITE);
		turno.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		setBackground(Color.WHITE);
		
		JLabel turnoMensaje = new JLabel("Turno del jugador con color:",SwingConstants.LEFT);
		JButton botonTablas = new JButton("Tablas");
		JButton botonRendicion = new JButton("Rendición");
		
		add(Box.createRigidArea(new Dimension(50, 30)));
		add(turnoMensaje);
		add(turno);
		add(Box.createRigidArea(new Dimension(50, 30)));
		add(botonTablas);
		add(botonRendicion);
		
		botonTablas.addActionListener(this);
		botonRendicion.addActionListener(this);
	}

	/**
	 * Permite cambiar el texto del botón según el turno.
	 * @param nuevoTurno Color con el turno del jugador
	 */
	public void cambiarTurno(juego.modelo.Color nuevoTurno) {
		
		// Any colour other than BLANCO, including null, is shown as black's turn.
		if (nuevoTurno == juego.modelo.Color.BLANCO) {
			turno.setBackground(Color.WHITE);
			turno.setForeground(Color.BLACK);
			turno.setText(BLANCO);
		} else {
			turno.setBackground(Color.BLACK);
			turno.setForeground(Color.WHITE);
			turno.setText(NEGRO);
		}	
	}
	
	/**
	 * Procesa el evento al pulsar un botón.
	 * @param evento Datos del evento
	 */
	@Override
	public void actionPerformed(ActionEvent evento) {
		LOGGER.info(() -> "Procesando evento en barra mensaje");
		try {
			
			// Only the draw and surrender buttons have this listener, so any text other than
			// "Tablas" is treated as surrender.
			if( ( (JButton) evento.getSource()).getText().equals("Tablas")) {		
				JOptionPane.showMessageDialog(this, "La partida finaliza en tablas.", "Tablas.", JOptionPane.INFORMATION_MESSAGE);
				this.tablero.reiniciar();
			
			} else { //El jugador elige rendición
				// The player named is whoever has the turn shown on the button, so it must be kept
				// in step with the referee's turn.
				JOptionPane.showMessageDialog(this, "El jugador con piezas de color " 
						+ this.turno.getText() +" se rinde.", "Rendición", JOptionPane.INFORMATION_MESSAGE);
				this.tablero.reiniciar();
			}
		}catch(Exception e) {
			LOGGER.severe(() -> "Error grave procesando evento en barra mensaje");
		}
	}
	
	/**
	 * Permite reiniciar los campos de la barra de mensajes.
	 */
	protected void reiniciar() {
		LOGGER.info(() -> "Reiniciando barra de mensajes");
		turno.setText(BLANCO);
		turno.setForeground(Color.BLACK);
		turno.setBackground(Color.WHITE);
		// Repaints the bar after the colours are reset back to white's turn.
		updateUI();
	}
}
