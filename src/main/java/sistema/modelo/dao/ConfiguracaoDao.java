/*
 * Reads single values from the configuracao table through one shared instance. Each getter runs
 * its query via consultar, which opens a local connection, returns the first column of the first
 * row, or null when the table is empty, and closes the connection.
 */
package sistema.modelo.dao;

import java.sql.Connection;
import java.sql.ResultSet;

import sistema.uteis.ControleAcesso;

public class ConfiguracaoDao {

	private static final ConfiguracaoDao instancia = new ConfiguracaoDao();

	public static ConfiguracaoDao getInstance() {
		return instancia;
	}

	public String getVersao() throws Exception {
		return consultar("SELECT versao FROM configuracao");
	}

	public String getCodigoAgente() throws Exception {
		return consultar("SELECT codigo_agente FROM configuracao");
	}

	// A tabela configuracao tem um único registro
	private String consultar(String sql) throws Exception {
		Connection cnn = null;
		try {
			cnn = new ControleAcesso().getConexaoLocal();
			ResultSet rs = cnn.prepareStatement(sql).executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} finally {
			if (cnn != null) {
				cnn.close();
			}
		}
	}

}
