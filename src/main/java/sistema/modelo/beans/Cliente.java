/*
 * Holds a client's name, CNPJ and city together with three linked objects: contact and address
 * data in ComplementoCliente, the seller as a Usuario and the legal-representative partner as a
 * Socio. ClienteDao builds it from one joined row; there the complement is always set, while the
 * seller and partner stay null when the joins find none.
 */
package sistema.modelo.beans;

public class Cliente {

	private String razao;
	private String cnpj;
	private String cidade;
	private ComplementoCliente complementoCliente;
	private Usuario vendedor;
	private Socio socioRepresentanteLegal;

	public String getRazao() {
		return razao;
	}

	public void setRazao(String razao) {
		this.razao = razao;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public ComplementoCliente getComplementoCliente() {
		return complementoCliente;
	}

	public void setComplementoCliente(ComplementoCliente complementoCliente) {
		this.complementoCliente = complementoCliente;
	}

	public Usuario getVendedor() {
		return vendedor;
	}

	public void setVendedor(Usuario vendedor) {
		this.vendedor = vendedor;
	}

	public Socio getSocioRepresentanteLegal() {
		return socioRepresentanteLegal;
	}

	public void setSocioRepresentanteLegal(Socio socioRepresentanteLegal) {
		this.socioRepresentanteLegal = socioRepresentanteLegal;
	}

}
