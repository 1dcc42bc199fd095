/*
 * Tests the license block as seen from the login page. One test starts blocked and checks that
 * login shows the expiry message and that an empty or wrong release code leaves the block in
 * place. The other starts at nine accesses, logs in once more and waits for the block to reach the
 * local table.
 */
package sistema.uteis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

import sistema.TesteSistema;

public class ControleAcessoIT extends TesteSistema {

	private static final String VENCIDO = "O prazo de uso do software venceu...";

	@Test
	public void bloqueadoRecusaOLoginEMostraALiberacao() throws Exception {
		definirControleAcesso(true, 0);
		HtmlPage pagina = entrar("segredo");
		assertTrue(pagina.asNormalizedText().contains(VENCIDO));
		assertTrue(liberar(pagina, "").contains("A sua licença de uso ainda não foi desbloqueada"));
		// A code other than the day's one is refused, and the row stays blocked.
		assertTrue(liberar(pagina, "0A1B2C3D").contains("O código de liberação informado não é válido"));
		assertEquals(true, executar("SELECT bloqueado FROM controle_acesso"));
	}

	@Test
	public void depoisDoDecimoAcessoOLoginEBloqueado() throws Exception {
		definirControleAcesso(false, 9);
		assertEquals("Principal", entrar("segredo").getTitleText());
		// A sincronização com o servidor de acesso corre numa thread
		for (int i = 0; i < 50 && executar("SELECT bloqueado FROM controle_acesso").equals(false); i++) {
			Thread.sleep(100);
		}
		assertTrue(entrar("segredo").asNormalizedText().contains(VENCIDO));
	}

	private String liberar(HtmlPage pagina, String codigo) throws Exception {
		pagina.<HtmlInput>getHtmlElementById("login:codigoLiberacao").setValue(codigo);
		return pagina.getHtmlElementById("login:liberar").click().getWebResponse().getContentAsString();
	}

}
