/*
 * Checks a name and password against the usuario table and returns a Usuario carrying only the
 * name; each call opens its own connection and closes it in finally.
 */
package sistema.modelo.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import sistema.modelo.beans.Usuario;
import sistema.uteis.ControleAcesso;

public class UsuarioDao {

	// O usuário com este nome e senha, ou null
	public Usuario efetuarLogin(String nome, String senha) throws Exception {
		Connection cnn = null;
		try {
			cnn = new ControleAcesso().getConexaoLocal();
			PreparedStatement ps = cnn.prepareStatement("SELECT nome FROM usuario WHERE nome = ? AND senha = ?");
			ps.setString(1, nome);
			ps.setString(2, senha);
			ResultSet rs = ps.executeQuery();
			// No match, including a wrong password, gives null rather than an exception, so
			// callers detect failure by null.
			if (!rs.next()) {
				return null;
			}
			Usuario usuario = new Usuario();
			usuario.setNome(rs.getString("nome"));
			return usuario;
		} finally {
			if (cnn != null) {
				cnn.close();
			}
		}
	}

}
