/*
 * Looks up a client by CNPJ for an AJAX form and answers with a "consulta" root wrapping one
 * "mensagem" element, which holds the client's fields as children when found, stays empty when the
 * parameter is blank or nothing matches, and carries the exception message on failure.
 */
package sistema.navegacao.comum.ajax;

import javax.servlet.http.HttpServletRequest;

import limasoftware.uteis.Util;

import org.jdom.Element;

import sistema.modelo.beans.Cliente;
import sistema.modelo.dao.ClienteDao;

public class LocalizarClienteCnpj implements AjaxService {

	private ClienteDao clienteDao = new ClienteDao();
	
	@Override
	public Element doService(HttpServletRequest request) throws Exception {
		
		Element consulta = new Element("consulta");
		
		Element mensagem = new Element("mensagem");
		// Attaching mensagem first gives every return path, early or late, the same XML shape.
		consulta.addContent(mensagem);
		
		try {
			String cnpj = request.getParameter("cnpj");
			if (cnpj == null || cnpj.trim().length() <= 0) return consulta;
			cnpj = Util.extractNumbersFromText(cnpj);
			// The value returned by Util.extractNumbersFromText, not the raw parameter, is what
			// the like-search receives.
			Cliente c = clienteDao.getClienteCnpjLike(cnpj);
			
			if (c != null) {
				Element razao = new Element("razao");
				Element fone = new Element("fone");
				Element endereco = new Element("endereco");
				Element numero = new Element("numero");
				Element bairro = new Element("bairro");
				Element cidade = new Element("cidade");
				Element uf = new Element("uf");
				Element cep = new Element("cep");
				Element contato = new Element("contato");
				Element email = new Element("email");
				Element origem = new Element("origem");
				Element vendedor = new Element("vendedor");
				Element foneGestor = new Element("foneGestor");
				
				razao.setText(c.getRazao());
				// Most fields come from getComplementoCliente(), while razao and cidade come from
				// the client itself.
				fone.setText(c.getComplementoCliente().getFone());
				endereco.setText(c.getComplementoCliente().getEndereco());
				numero.setText(c.getComplementoCliente().getNumero());
				bairro.setText(c.getComplementoCliente().getBairro());
				cidade.setText(c.getCidade());
				uf.setText(c.getComplementoCliente().getEstado());
				cep.setText(c.getComplementoCliente().getCep());
				contato.setText(c.getComplementoCliente().getGestor());
				email.setText(c.getComplementoCliente().getEmail());
				// A client without a vendedor gets an empty vendedor element instead of failing
				// the lookup.
				vendedor.setText(c.getVendedor() != null ?
						c.getVendedor().getNome() : "");
				foneGestor.setText(c.getComplementoCliente().getFoneGestor());

				mensagem.addContent(razao);
				mensagem.addContent(fone);
				mensagem.addContent(endereco);
				mensagem.addContent(numero);
				mensagem.addContent(bairro);
				mensagem.addContent(cidade);
				mensagem.addContent(uf);
				mensagem.addContent(cep);
				mensagem.addContent(contato);
				mensagem.addContent(email);
				mensagem.addContent(origem);
				mensagem.addContent(vendedor);
				mensagem.addContent(foneGestor);
			}
		} catch(Exception exe) {
			// JDOM's setText replaces children already added, so a failure midway leaves only the
			// error text, and the caller gets this XML instead of a 500.
			mensagem.setText(exe.getMessage());
		}
		return consulta;
	}

}
