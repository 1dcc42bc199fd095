/*
 * Fills a copy of the spreadsheet template at /arquivos/smp.xlsm with one client's registration
 * data and sends it to the browser as a download. The client is loaded by the numeric "codigo"
 * request parameter, its fields go into fixed cells of the first sheet, and the workbook, changed
 * only in memory, is written to the response; any failure becomes an HTTP 500.
 */
package sistema.navegacao.comum.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import limasoftware.conversao.ConverteDatas;
import limasoftware.formatacao.Formatacao;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import sistema.modelo.beans.Cliente;
import sistema.modelo.beans.Socio;
import sistema.modelo.dao.ClienteDao;
import sistema.modelo.dao.ConfiguracaoDao;

public class SmpSupport extends HttpServlet implements Servlet{

	static final long serialVersionUID = 1L;


	/**
	 * Overriding service sends every HTTP method here; try-with-resources closes the stream and
	 * workbook after writing, and the template file on disk is never rewritten.
	 */
	protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		try (FileInputStream fis = new FileInputStream(req.getRealPath("/arquivos/smp.xlsm")); XSSFWorkbook wb = new XSSFWorkbook(fis)) {
			
			// A missing or non-numeric codigo makes parseInt throw, which the catch below turns
			// into a 500.
			Cliente cliente = new ClienteDao().carregarPorCodigo(Integer.parseInt(req.getParameter("codigo")));
			XSSFSheet sheet = wb.getSheetAt(0);
			
			// POI indexes are zero-based, so row 6, cell 0 is spreadsheet row 7, column A; a row
			// or cell absent from the template would throw and end in a 500.
			sheet.getRow(6).getCell(0).setCellValue(cliente.getRazao());
			sheet.getRow(6).getCell(13).setCellValue(Formatacao.formatarCnpj(cliente.getCnpj()));
			sheet.getRow(6).getCell(19).setCellValue(Formatacao.formatarTelefone(cliente.getComplementoCliente().getFone()));
			
			sheet.getRow(8).getCell(0).setCellValue(cliente.getComplementoCliente().getGestor());
			sheet.getRow(8).getCell(11).setCellValue(Formatacao.formatarCpf(cliente.getComplementoCliente().getCpfGestor()));
			sheet.getRow(8).getCell(16).setCellValue(cliente.getComplementoCliente().getEmailGestor());
			sheet.getRow(8).getCell(22).setCellValue(Formatacao.formatarTelefone(cliente.getComplementoCliente().getFoneGestor()));
			
			sheet.getRow(14).getCell(0).setCellValue(cliente.getComplementoCliente().getEndereco()+" - "+cliente.getComplementoCliente().getNumero()+" "+cliente.getComplementoCliente().getComplemento());
			sheet.getRow(14).getCell(13).setCellValue(cliente.getComplementoCliente().getBairro());
			sheet.getRow(14).getCell(18).setCellValue(cliente.getCidade());
			sheet.getRow(14).getCell(22).setCellValue(cliente.getComplementoCliente().getEstado());
			sheet.getRow(14).getCell(23).setCellValue(Formatacao.formatarCep(cliente.getComplementoCliente().getCep()));
			
			// The agent code comes from the configuration singleton, so it is the same for every
			// client.
			sheet.getRow(84).getCell(21).setCellValue(ConfiguracaoDao.getInstance().getCodigoAgente());
			
			String localData = cliente.getCidade()+", "+ConverteDatas.convDateBeanUser(new Date());
			sheet.getRow(94).getCell(2).setCellValue(localData);
			
			
			Socio representanteLegal = cliente.getSocioRepresentanteLegal();
			// Without a legal representative, the template's cells in spreadsheet row 98 keep
			// their original contents.
			if (representanteLegal != null){
				sheet.getRow(97).getCell(1).setCellValue(representanteLegal.getRg());
				sheet.getRow(97).getCell(5).setCellValue(representanteLegal.getNome());
			}
			
			
			// transfere o arquivo como anexo para o fluxo de saída do navegador
			res.setContentType("application/octet-stream");
			// The attachment disposition makes the browser save the file as SMP.xlsm instead of
			// showing it.
			res.setHeader("Content-disposition", "attachment;filename=SMP.xlsm");
			wb.write(res.getOutputStream());
		}
		catch (Exception exe){
			// Lookup, cell, formatting and write errors all end here; the client receives status
			// 500 and the stack trace goes to standard error.
			res.sendError(500);
			exe.printStackTrace();
		}
		
	}

}
