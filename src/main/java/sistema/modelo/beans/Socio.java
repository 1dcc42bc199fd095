/*
 * Holds a partner's name and RG; ClienteDao sets one only for the partner flagged as legal
 * representative.
 */
package sistema.modelo.beans;

public class Socio {

	private String nome;
	private String rg;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getRg() {
		return rg;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

}
