package sistema.navegacao.comum.ajax;

import javax.servlet.http.HttpServletRequest;

import org.jdom.Element;

/*
 * Serviço atendido pelo AjaxSupport: devolve o elemento raiz do XML da resposta
 */
public interface AjaxService {

	public Element doService(HttpServletRequest request) throws Exception;

}
