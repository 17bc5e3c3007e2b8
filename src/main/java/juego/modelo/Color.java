package juego.modelo;

/**
 * Colores de las piezas y de los jugadores.
 * 
 */
public enum Color {
	/** Piezas blancas, que mueven primero. */
	BLANCO,
	/** Piezas negras. */
	NEGRO
}
