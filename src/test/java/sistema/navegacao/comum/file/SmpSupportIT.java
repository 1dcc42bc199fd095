/*
 * Requests the spreadsheet built for one client and checks chosen cells of its first sheet against
 * the inserted client, partner and configuration values.
 */
package sistema.navegacao.comum.file;

import static org.junit.Assert.assertEquals;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import sistema.TesteSistema;

public class SmpSupportIT extends TesteSistema {

	@Test
	public void planilhaComOsDadosDoCliente() throws Exception {
		executar("UPDATE configuracao SET codigo_agente = 'AG-7'");
		Object cliente = executar("INSERT INTO cliente (razao, cnpj, cidade, endereco, numero, complemento, cpf_gestor, fone_gestor) VALUES ('Bar Rio', '45678901000195', 'Santos', 'Rua B', '20', 'loja 1', '12345678901', '1333334444') RETURNING codigo");
		executar("INSERT INTO socio (cliente, nome, rg) VALUES (?, 'Rui', '1')", cliente);
		executar("INSERT INTO socio (cliente, nome, rg, representante_legal) VALUES (?, 'Eva', '22333444', true)", cliente);

		XSSFSheet planilha = new XSSFWorkbook(pedir("smp?codigo=" + cliente).getContentAsStream()).getSheetAt(0);
		// Each entry holds a row, a column and the expected text. Splitting on a comma or space
		// into at most three parts turns 6,13 45.678.901/0001-95 into row 6, column 13 and an
		// intact rest, spaces included. Only Eva is flagged as legal representative, so her name
		// and RG must appear, not Rui's.
		String[] esperados = {"6,0 Bar Rio", "6,13 45.678.901/0001-95", "8,11 123.456.789-01", "8,22 (13) 3333-4444", "14,0 Rua B - 20 loja 1", "84,21 AG-7", "97,1 22333444", "97,5 Eva"};
		for (String esperado : esperados) {
			String[] celula = esperado.split("[, ]", 3);
			assertEquals(celula[2], planilha.getRow(Integer.parseInt(celula[0])).getCell(Integer.parseInt(celula[1])).getStringCellValue());
		}
		// Only the start is checked: the cell text must begin with the city followed by a comma.
		assertEquals(0, planilha.getRow(94).getCell(2).getStringCellValue().indexOf("Santos, "));
	}

}
