/*
 * Helpers over the current FacesContext, so they work only during a JSF request: page-wide
 * messages and the HTTP session.
 */
package sistema.uteis;

import javax.faces.application.FacesMessage;
import javax.faces.application.FacesMessage.Severity;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

public class FacesUteis {

	// Mensagem de nenhum componente da página
	public static void addMensagemPublica(Severity severidade, String mensagem) {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(severidade, mensagem, null));
	}

	public static void addMensagemPublica(Severity severidade, Exception excecao) {
		// Shows the exception's message text as the summary; an exception without a message
		// produces a message with a null summary.
		addMensagemPublica(severidade, excecao.getMessage());
	}

	public static HttpSession getHttpSession() {
		// getSession(true) creates a session when none exists, rather than returning null.
		return (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
	}

}
