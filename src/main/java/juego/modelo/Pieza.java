package juego.modelo;

/**
 * Pieza de ajedrez de un tipo y un color.
 * 
 */
public class Pieza {

	private final Tipo tipo;
	private final Color color;

	/**
	 * Constructor.
	 * @param tipo Tipo de pieza
	 * @param color Color de pieza
	 */
	public Pieza(Tipo tipo, Color color) {
		this.tipo = tipo;
		this.color = color;
	}

	/**
	 * Obtiene el tipo.
	 * @return Tipo de pieza
	 */
	public Tipo obtenerTipo() {
		return tipo;
	}

	/**
	 * Obtiene el color.
	 * @return Color de pieza
	 */
	public Color obtenerColor() {
		return color;
	}

	/**
	 * Informa sobre la pieza.
	 * @return Tipo de la pieza; el color lo añade quien la muestra
	 */
	@Override
	public String toString() {
		return tipo.toString();
	}
}
