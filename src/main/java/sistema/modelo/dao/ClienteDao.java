/*
 * Loads one client, with its complement, seller name and legal-representative partner, from a
 * single joined query. Both public lookups append their own condition to the shared SELECT prefix,
 * which ends in WHERE, and pass one parameter to carregar. That method opens a local connection,
 * maps the first row and closes the connection in finally. Null comes back when no row matches.
 */
package sistema.modelo.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import sistema.modelo.beans.Cliente;
import sistema.modelo.beans.ComplementoCliente;
import sistema.modelo.beans.Socio;
import sistema.modelo.beans.Usuario;
import sistema.uteis.ControleAcesso;

public class ClienteDao {

	// Com o vendedor e o sócio representante legal, quando os tem
	private static final String SELECT = "SELECT c.*, u.nome AS nome_vendedor, s.nome AS nome_socio, s.rg FROM cliente c LEFT JOIN usuario u ON u.codigo = c.vendedor LEFT JOIN socio s ON s.cliente = c.codigo AND s.representante_legal WHERE ";

	// O primeiro cliente cujo CNPJ começa com estes dígitos
	public Cliente getClienteCnpjLike(String cnpj) throws Exception {
		// For input 345 the parameter becomes 345%, matching a stored 34567890000195; when several
		// clients match, ORDER BY codigo makes the lowest code win. Input is compared as given, so
		// an empty string becomes % and matches every client with a non-null CNPJ.
		return carregar(SELECT + "c.cnpj LIKE ? ORDER BY c.codigo LIMIT 1", cnpj + "%");
	}

	public Cliente carregarPorCodigo(Integer codigo) throws Exception {
		// LIMIT 1 keeps a single row even when the socio join yields more than one legal
		// representative for the same client.
		return carregar(SELECT + "c.codigo = ? LIMIT 1", codigo);
	}

	private Cliente carregar(String sql, Object parametro) throws Exception {
		Connection cnn = null;
		try {
			cnn = new ControleAcesso().getConexaoLocal();
			PreparedStatement ps = cnn.prepareStatement(sql);
			// setObject lets the same method bind either the String pattern or the Integer code.
			ps.setObject(1, parametro);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}

			Cliente cliente = new Cliente();
			cliente.setRazao(rs.getString("razao"));
			cliente.setCnpj(rs.getString("cnpj"));
			cliente.setCidade(rs.getString("cidade"));

			ComplementoCliente complemento = new ComplementoCliente();
			complemento.setFone(rs.getString("fone"));
			complemento.setEndereco(rs.getString("endereco"));
			complemento.setNumero(rs.getString("numero"));
			complemento.setComplemento(rs.getString("complemento"));
			complemento.setBairro(rs.getString("bairro"));
			complemento.setEstado(rs.getString("estado"));
			complemento.setCep(rs.getString("cep"));
			complemento.setGestor(rs.getString("gestor"));
			complemento.setEmail(rs.getString("email"));
			complemento.setFoneGestor(rs.getString("fone_gestor"));
			complemento.setCpfGestor(rs.getString("cpf_gestor"));
			complemento.setEmailGestor(rs.getString("email_gestor"));
			cliente.setComplementoCliente(complemento);

			// The LEFT JOINs give null names when the client has no seller or no representative
			// partner, so these objects are created only when a name came back; a matched user or
			// partner whose name is itself null also leaves the field unset.
			if (rs.getString("nome_vendedor") != null) {
				Usuario vendedor = new Usuario();
				vendedor.setNome(rs.getString("nome_vendedor"));
				cliente.setVendedor(vendedor);
			}
			if (rs.getString("nome_socio") != null) {
				Socio socio = new Socio();
				socio.setNome(rs.getString("nome_socio"));
				socio.setRg(rs.getString("rg"));
				cliente.setSocioRepresentanteLegal(socio);
			}
			return cliente;
		} finally {
			if (cnn != null) {
				cnn.close();
			}
		}
	}

}
