package limasoftware.uteis;

/*
 * Stand-in da classe de utilidades da biblioteca limasoftware do fabricante, que não pode ser obtida:
 * apenas o método que o sistema chama.
 */
public class Util {

	// Devolve só os dígitos do texto
	public static String extractNumbersFromText(String texto) {
		return texto.replaceAll("\\D", "");
	}

}
