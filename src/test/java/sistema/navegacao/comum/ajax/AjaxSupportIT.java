/*
 * Calls the ajax endpoint with a service name and parameters and checks the returned XML text.
 * Test rows are inserted straight into the local database, and their generated codes are passed
 * into the request.
 */
package sistema.navegacao.comum.ajax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sistema.TesteSistema;

public class AjaxSupportIT extends TesteSistema {

	private String servico(String parametros) throws Exception {
		return pedir("ajax?serviceName=" + parametros).getContentAsString();
	}

	@Test
	public void agendaComOsCamposFormatados() throws Exception {
		// RETURNING codigo makes executar return the new key, which then links the visit to its
		// client.
		Object cliente = executar("INSERT INTO cliente (razao) VALUES ('Padaria Sol') RETURNING codigo");
		Object visita = executar("INSERT INTO agenda_visita (cliente, cep, fone, cnpj, endereco, numero) VALUES (?, '13010000', '19933334444', '23456789000195', 'Rua A', '10') RETURNING codigo", cliente);
		String xml = servico("AgendaService&codigo=" + visita);
		// Digits stored raw come back masked: the CEP, the 11-digit phone through the nine-digit
		// mask, and the CNPJ. Null columns appear as empty elements, and endereco is joined with
		// numero.
		assertTrue(xml, xml.contains("<cep>13010-000</cep><historico /><cidade /><telefone>(19) 93333-4444</telefone><bairro /><cnpj>23.456.789/0001-95</cnpj><status /><endereco>Rua A, 10</endereco><cliente>Padaria Sol</cliente>"));
	}

	@Test
	public void localizaPeloInicioDoCnpjFormatado() throws Exception {
		executar("INSERT INTO usuario (nome, senha) VALUES ('caio', '') ON CONFLICT DO NOTHING");
		executar("INSERT INTO cliente (razao, cnpj, estado, vendedor) SELECT 'Mercado Lua', '34567890000195', 'SP', codigo FROM usuario WHERE nome = 'caio'");
		// The formatted prefix 34.567.8 must still find the client stored as plain digits.
		String xml = servico("LocalizarClienteCnpj&cnpj=34.567.8");
		assertTrue(xml, xml.contains("<razao>Mercado Lua</razao>") && xml.contains("<uf>SP</uf>") && xml.contains("<vendedor>caio</vendedor>"));
	}

	@Test
	public void cnpjVazioOuSemClienteDaMensagemVazia() throws Exception {
		assertTrue(servico("LocalizarClienteCnpj&cnpj=").contains("<mensagem />"));
		assertTrue(servico("LocalizarClienteCnpj&cnpj=000").contains("<mensagem />"));
	}

	@Test
	public void servicoDesconhecidoResponde500() throws Exception {
		// pedir does not throw on error statuses, so the 500 can be asserted directly.
		assertEquals(500, pedir("ajax?serviceName=Inexistente").getStatusCode());
	}

}
