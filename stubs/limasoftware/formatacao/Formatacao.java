package limasoftware.formatacao;

import limasoftware.uteis.Util;

/*
 * Stand-in da classe de formatação da biblioteca limasoftware do fabricante, que não pode ser obtida:
 * apenas os métodos que o sistema chama, aplicando as máscaras aos dígitos do valor.
 */
public class Formatacao {

	public static String formatarCep(String cep) {
		return formatar(cep, "#####-###");
	}

	public static String formatarCnpj(String cnpj) {
		return formatar(cnpj, "##.###.###/####-##");
	}

	public static String formatarCpf(String cpf) {
		return formatar(cpf, "###.###.###-##");
	}

	public static String formatarTelefone(String fone) {
		return formatar(fone, "(##) ####-####", "(##) #####-####");
	}

	// Usa a máscara com tantas posições quantos são os dígitos; sem nenhuma, o valor volta como veio
	private static String formatar(String valor, String... mascaras) {
		if (valor == null) {
			return null;
		}
		String digitos = Util.extractNumbersFromText(valor);
		for (String mascara : mascaras) {
			if (mascara.replaceAll("[^#]", "").length() == digitos.length()) {
				StringBuilder formatado = new StringBuilder();
				int d = 0;
				for (char c : mascara.toCharArray()) {
					formatado.append(c == '#' ? digitos.charAt(d++) : c);
				}
				return formatado.toString();
			}
		}
		return valor;
	}

}
