/*
 * Answers the AJAX request for one scheduled visit: reads the numeric "codigo" parameter, loads
 * that visit through the DAO and returns an "agendamento" element with nine text children taken
 * from its fields.
 */
package sistema.navegacao.comum.ajax;

import javax.servlet.http.HttpServletRequest;

import limasoftware.formatacao.Formatacao;

import org.jdom.Element;

import sistema.modelo.beans.AgendaVisita;
import sistema.modelo.dao.AgendaVisitaDao;

public class AgendaService implements AjaxService {

	/**
	 * AjaxSupport caches this service, so this one DAO is reused across requests.
	 */
	private AgendaVisitaDao dao = new AgendaVisitaDao();
	
	@Override
	public Element doService(HttpServletRequest request) throws Exception {
		Element e = new Element("agendamento");
		// A missing or non-numeric "codigo" makes parseInt throw, which AjaxSupport turns into
		// status 500.
		Integer codigo = Integer.parseInt(request.getParameter("codigo"));
		AgendaVisita av = dao.carregarPorCodigo(codigo);
		
		Element eCep = new Element("cep");
		// CEP, phone and CNPJ go through the shared formatters; the other fields are copied as
		// stored.
		eCep.setText(Formatacao.formatarCep(av.getCep()));

		Element eHistorico = new Element("historico");
		eHistorico.setText(av.getHistorico());

		Element eCidade = new Element("cidade");
		eCidade.setText(av.getCidade());

		Element eTelefone = new Element("telefone");
		eTelefone.setText(Formatacao.formatarTelefone(av.getFone()));

		Element eBairro = new Element("bairro");
		eBairro.setText(av.getBairro());

		Element eCnpj = new Element("cnpj");
		eCnpj.setText(Formatacao.formatarCnpj(av.getCnpj()));

		Element eStatus = new Element("status");
		eStatus.setText(av.getStatus());

		Element eEndereco = new Element("endereco");
		// Street and number become one text, e.g. "Rua A" and "10" give "Rua A, 10".
		eEndereco.setText(av.getEndereco() + ", " + av.getNumero());

		Element eCliente = new Element("cliente");
		eCliente.setText(av.getCliente().getRazao());
		
		e.addContent(eCep);
		e.addContent(eHistorico);
		e.addContent(eCidade);
		e.addContent(eTelefone);
		e.addContent(eBairro);
		e.addContent(eCnpj);
		e.addContent(eStatus);
		e.addContent(eEndereco);
		e.addContent(eCliente);
		
		return e;
	}

}
