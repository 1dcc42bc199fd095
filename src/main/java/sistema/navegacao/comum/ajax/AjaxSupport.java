/*
 * Serves all AJAX calls: the "serviceName" parameter picks an AjaxService class in this package,
 * and its doService result becomes the root of a UTF-8 XML document written compactly as text/xml.
 */
package sistema.navegacao.comum.ajax;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class AjaxSupport extends HttpServlet implements Servlet {

	static final long serialVersionUID = 1L;
	/**
	 * Keyed by the raw serviceName; each service is created once and then shared by concurrent
	 * requests, so services must tolerate parallel use.
	 */
	private Map<String, AjaxService> mapAjax = new ConcurrentHashMap<String, AjaxService>();
	private String packageName = "sistema.navegacao.comum.ajax.";
	
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		try {
			String serviceName = request.getParameter("serviceName");
			
			// Serviços são instanciados pelo nome da classe e reaproveitados nas requisições seguintes
			AjaxService service = mapAjax.get(serviceName);
			if (service == null) {
				// "AgendaService" loads sistema.navegacao.comum.ajax.AgendaService; the class
				// needs a no-argument constructor.
				service = (AjaxService) Class.forName(packageName + serviceName).newInstance();
				mapAjax.put(serviceName, service);
			}
			
			response.setContentType("text/xml");
			response.setCharacterEncoding("UTF-8");
			Document xmlDocument = new Document();
			xmlDocument.setRootElement(service.doService(request));
			Format format = Format.getCompactFormat();
			format.setEncoding("UTF-8");
			XMLOutputter xmlOut = new XMLOutputter(format);
			
			xmlOut.output(xmlDocument, response.getOutputStream());
		} catch(Exception exe) {
			
			// Unknown classes, a null serviceName rejected by the map and errors inside doService
			// all end here as status 500.
			response.sendError(500);
		}
	}
	
}
