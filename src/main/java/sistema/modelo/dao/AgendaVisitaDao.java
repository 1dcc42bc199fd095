/*
 * Loads one agenda_visita row by its code into an AgendaVisita, or returns null when no row
 * matches. Each call opens its own local connection and closes it in finally, even when mapping
 * fails.
 */
package sistema.modelo.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import sistema.modelo.beans.AgendaVisita;
import sistema.uteis.ControleAcesso;

public class AgendaVisitaDao {

	public AgendaVisita carregarPorCodigo(Integer codigo) throws Exception {
		Connection cnn = null;
		try {
			cnn = new ControleAcesso().getConexaoLocal();
			PreparedStatement ps = cnn.prepareStatement("SELECT * FROM agenda_visita WHERE codigo = ?");
			ps.setInt(1, codigo);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}

			AgendaVisita visita = new AgendaVisita();
			visita.setCep(rs.getString("cep"));
			visita.setHistorico(rs.getString("historico"));
			visita.setCidade(rs.getString("cidade"));
			visita.setFone(rs.getString("fone"));
			visita.setBairro(rs.getString("bairro"));
			visita.setCnpj(rs.getString("cnpj"));
			visita.setStatus(rs.getString("status"));
			visita.setEndereco(rs.getString("endereco"));
			visita.setNumero(rs.getString("numero"));
			// Runs while this connection is still open, and ClienteDao opens a second connection
			// of its own, so two are held at once during this step.
			visita.setCliente(new ClienteDao().carregarPorCodigo(rs.getInt("cliente")));
			return visita;
		} finally {
			if (cnn != null) {
				cnn.close();
			}
		}
	}

}
