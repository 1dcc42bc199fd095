/*
 * Holds one scheduled visit as plain strings for address, phone, CNPJ, history and status, plus
 * the visited Cliente. AgendaVisitaDao fills every field from one agenda_visita row and loads the
 * Cliente separately by its code. Each accessor only reads or writes its field with no checks, so
 * any field may be null.
 */
package sistema.modelo.beans;

public class AgendaVisita {

	private String cep;
	private String historico;
	private String cidade;
	private String fone;
	private String bairro;
	/**
	 * The visit's own CNPJ column, kept apart from the one on the linked Cliente.
	 */
	private String cnpj;
	private String status;
	private String endereco;
	private String numero;
	/**
	 * Null when ClienteDao finds no client for the row's code; a SQL NULL in that column reaches
	 * it as code 0, since getInt returns 0 for null.
	 */
	private Cliente cliente;

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getHistorico() {
		return historico;
	}

	public void setHistorico(String historico) {
		this.historico = historico;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getFone() {
		return fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public Cliente getCliente() {
		return cliente;
	}

	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}

}
