package juego.modelo;

/**
 * Tipos de pieza, con la letra que les da la notación algebraica en español.
 * 
 */
public enum Tipo {
	/** Rey. */
	REY("R"),
	/** Dama. */
	DAMA("D"),
	/** Torre. */
	TORRE("T"),
	/** Alfil. */
	ALFIL("A"),
	/** Caballo. */
	CABALLO("C"),
	/** Peón, sin letra en la notación. */
	PEON("");

	private final String letra;

	/**
	 * Constructor.
	 * @param letra Letra de la pieza en notación algebraica
	 */
	Tipo(String letra) {
		this.letra = letra;
	}

	/**
	 * Obtiene la letra de la pieza en notación algebraica.
	 * @return Letra, vacía para el peón
	 */
	public String obtenerLetra() {
		return letra;
	}
}
