/*
 * Holds only a user's name; UsuarioDao returns it after login, and ClienteDao uses it for a
 * client's seller.
 */
package sistema.modelo.beans;

import java.io.Serializable;

public class Usuario implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nome;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

}
