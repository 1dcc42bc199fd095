/*
 * Carries the rest of a client's row as raw strings: phone, street address, state, postal code,
 * e-mail, and the manager's name, phone, CPF and e-mail. ClienteDao fills every field from the
 * same-named columns, with snake_case names for the manager fields, and does no formatting, so
 * each getter returns exactly what was stored.
 */
package sistema.modelo.beans;

// Contato e endereço, nas colunas da tabela cliente
public class ComplementoCliente {

	private String fone;
	private String endereco;
	private String numero;
	private String complemento;
	private String bairro;
	private String estado;
	private String cep;
	/**
	 * The manager's data lives here, separate from the Socio that Cliente holds as legal
	 * representative.
	 */
	private String gestor;
	private String email;
	private String foneGestor;
	/**
	 * Read from cpf_gestor as stored; nothing in this bean applies a CPF mask.
	 */
	private String cpfGestor;
	private String emailGestor;

	public String getFone() {
		return fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getGestor() {
		return gestor;
	}

	public void setGestor(String gestor) {
		this.gestor = gestor;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFoneGestor() {
		return foneGestor;
	}

	public void setFoneGestor(String foneGestor) {
		this.foneGestor = foneGestor;
	}

	public String getCpfGestor() {
		return cpfGestor;
	}

	public void setCpfGestor(String cpfGestor) {
		this.cpfGestor = cpfGestor;
	}

	public String getEmailGestor() {
		return emailGestor;
	}

	public void setEmailGestor(String emailGestor) {
		this.emailGestor = emailGestor;
	}

}
