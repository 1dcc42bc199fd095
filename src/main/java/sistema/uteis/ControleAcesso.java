package sistema.uteis;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/*
 * Controle da licença de uso: bloqueio local, contagem de acessos e sincronização com o servidor de acesso
 */
public class ControleAcesso {

	public Connection getConexaoLocal() throws Exception {
		return getConexao("local");
	}

	public Connection getConexaoServidor() throws Exception {
		return getConexao("servidor");
	}

	// Conexão com os dados de conexao.properties de chaves com este prefixo
	private Connection getConexao(String prefixo) throws Exception {
		Properties conexao = new Properties();
		InputStream entrada = ControleAcesso.class.getResourceAsStream("/conexao.properties");
		try {
			conexao.load(entrada);
		} finally {
			entrada.close();
		}
		Class.forName("org.postgresql.Driver");
		return DriverManager.getConnection(conexao.getProperty(prefixo + ".url"), conexao.getProperty(prefixo + ".usuario"), conexao.getProperty(prefixo + ".senha"));
	}

	// Cria a tabela controle_acesso, com o seu único registro, quando não existe
	public void verificarExistenciaControleAcessoLocal(Connection local) throws Exception {
		executar(local, "CREATE TABLE IF NOT EXISTS controle_acesso (bloqueado boolean NOT NULL DEFAULT false, quantidade_acessos integer NOT NULL DEFAULT 0, codigo_liberacao varchar(8))");
		executar(local, "INSERT INTO controle_acesso (bloqueado) SELECT false WHERE NOT EXISTS (SELECT 1 FROM controle_acesso)");
	}

	public boolean isBloqueadoLocal(Connection local) throws Exception {
		return consultar(local, "SELECT bloqueado FROM controle_acesso").getBoolean(1);
	}

	public void desbloquearCliente(Connection local) throws Exception {
		executar(local, "UPDATE controle_acesso SET bloqueado = false");
	}

	public String getCnpjCliente(Connection local) throws Exception {
		return consultar(local, "SELECT cnpj FROM configuracao").getString(1);
	}

	public void somaQuantidadeAcessosCliente(Connection local) throws Exception {
		executar(local, "UPDATE controle_acesso SET quantidade_acessos = quantidade_acessos + 1");
	}

	public boolean isPrecisaSincronizar(Connection local) throws Exception {
		return getQuantidadeAcessos(local) >= 10;
	}

	// Envia os acessos ao servidor, traz dele o bloqueio e zera a contagem local
	public void sincronizarServidor(Connection local, Connection servidor) throws Exception {
		String cnpj = getCnpjCliente(local);
		executar(servidor, "UPDATE cliente_acesso SET quantidade_acessos = quantidade_acessos + ? WHERE cnpj = ?", getQuantidadeAcessos(local), cnpj);
		executar(local, "UPDATE controle_acesso SET bloqueado = ?, quantidade_acessos = 0", isBloqueadoServidor(servidor, cnpj));
	}

	// Liberado só quando o servidor de acesso conhece o cliente e não o bloqueia
	public boolean isBloqueadoServidor(Connection servidor, String cnpj) throws Exception {
		ResultSet rs = consultar(servidor, "SELECT bloqueado FROM cliente_acesso WHERE cnpj = ?", cnpj);
		return rs == null || rs.getBoolean(1);
	}

	// O código vale para o CNPJ do cliente, no dia, uma única vez
	public boolean isCodigoLiberacaoValido(Connection local, String codigo) throws Exception {
		String cnpj = getCnpjCliente(local);
		String hoje = new SimpleDateFormat("yyyyMMdd").format(new Date());
		byte[] resumo = MessageDigest.getInstance("MD5").digest((cnpj + hoje).getBytes("UTF-8"));
		String codigoDoDia = String.format("%032X", new BigInteger(1, resumo)).substring(0, 8);
		return cnpj != null && codigoDoDia.equals(codigo) && !codigo.equals(consultar(local, "SELECT codigo_liberacao FROM controle_acesso").getString(1));
	}

	public void armazenarCodigoLiberacaoCliente(Connection local, String codigo) throws Exception {
		executar(local, "UPDATE controle_acesso SET codigo_liberacao = ?", codigo);
	}

	private int getQuantidadeAcessos(Connection local) throws Exception {
		return consultar(local, "SELECT quantidade_acessos FROM controle_acesso").getInt(1);
	}

	// Os comandos se fecham com a conexão, que os chamadores fecham
	private PreparedStatement preparar(Connection cnn, String sql, Object... parametros) throws Exception {
		PreparedStatement ps = cnn.prepareStatement(sql);
		for (int i = 0; i < parametros.length; i++) {
			ps.setObject(i + 1, parametros[i]);
		}
		return ps;
	}

	private void executar(Connection cnn, String sql, Object... parametros) throws Exception {
		preparar(cnn, sql, parametros).executeUpdate();
	}

	// O resultado na primeira linha, ou null quando não há
	private ResultSet consultar(Connection cnn, String sql, Object... parametros) throws Exception {
		ResultSet rs = preparar(cnn, sql, parametros).executeQuery();
		return rs.next() ? rs : null;
	}

}
