package sistema;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.htmlunit.WebClient;
import org.htmlunit.WebResponse;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;

import sistema.uteis.ControleAcesso;

// Base dos testes: linhas no banco local e pedidos ao sistema que o mvn verify inicia
public abstract class TesteSistema {

	protected static final String URL = "http://localhost:8080/";

	// A primeira coluna da primeira linha, quando há
	protected static Object executar(String sql, Object... parametros) throws Exception {
		Connection cnn = new ControleAcesso().getConexaoLocal();
		try {
			new ControleAcesso().verificarExistenciaControleAcessoLocal(cnn);
			PreparedStatement ps = cnn.prepareStatement(sql);
			for (int i = 0; i < parametros.length; i++) {
				ps.setObject(i + 1, parametros[i]);
			}
			ResultSet rs = ps.execute() ? ps.getResultSet() : null;
			return rs != null && rs.next() ? rs.getObject(1) : null;
		} finally {
			cnn.close();
		}
	}

	protected static void definirControleAcesso(boolean bloqueado, int acessos) throws Exception {
		executar("UPDATE controle_acesso SET bloqueado = ?, quantidade_acessos = ?", bloqueado, acessos);
	}

	// Entra, num navegador novo, como o usuário ana, cuja senha é segredo
	protected static HtmlPage entrar(String senha) throws Exception {
		executar("INSERT INTO usuario (nome, senha) VALUES ('ana', 'segredo') ON CONFLICT DO NOTHING");
		HtmlPage pagina = new WebClient().getPage(URL);
		pagina.<HtmlInput>getHtmlElementById("login:nomeUsuario").setValue("ana");
		pagina.<HtmlInput>getHtmlElementById("login:senha").setValue(senha);
		return pagina.getHtmlElementById("login:entrar").click();
	}

	protected static WebResponse pedir(String caminho) throws Exception {
		WebClient navegador = new WebClient();
		navegador.getOptions().setThrowExceptionOnFailingStatusCode(false);
		return navegador.getPage(URL + caminho).getWebResponse();
	}

}
