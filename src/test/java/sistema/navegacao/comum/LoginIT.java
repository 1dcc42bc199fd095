/*
 * Integration tests of the login page against the running system, using the base class helper that
 * creates user ana and logs in. Each test first clears the local block and the access count,
 * because a blocked or near-limit state would turn login into the expired-license page.
 */
package sistema.navegacao.comum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

import sistema.TesteSistema;

public class LoginIT extends TesteSistema {

	@Before
	public void liberarSistema() throws Exception {
		definirControleAcesso(false, 0);
	}

	@Test
	public void loginMostraONomeDoUsuario() throws Exception {
		assertEquals("ana", entrar("segredo").getHtmlElementById("principal:usuario").asNormalizedText());
	}

	@Test
	public void senhaErradaFicaNoLogin() throws Exception {
		assertTrue(entrar("errada").asNormalizedText().contains("Nome de usuário e/ou senha inválida..."));
	}

	@Test
	public void versaoDiferenteDoBanco() throws Exception {
		// The mismatching version is written to the shared database and restored in finally, so
		// later tests can still log in.
		executar("UPDATE configuracao SET versao = '4.0.9'");
		try {
			assertTrue(entrar("segredo").asNormalizedText().contains("4.1.1073 sendo que a versão do banco de dados é a 4.0.9"));
		} finally {
			executar("UPDATE configuracao SET versao = '4.1.1073'");
		}
	}

	@Test
	public void logoutVoltaAoLogin() throws Exception {
		HtmlPage pagina = entrar("segredo").getHtmlElementById("principal:sair").click();
		assertEquals("Login", pagina.getTitleText());
	}

}
