package sistema.navegacao.comum;

import java.io.Serializable;
import java.sql.Connection;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import sistema.modelo.beans.Usuario;
import sistema.modelo.dao.ConfiguracaoDao;
import sistema.modelo.dao.UsuarioDao;
import sistema.uteis.ControleAcesso;
import sistema.uteis.FacesUteis;

public class Login implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nomeUsuario;
	private String senha;
	
	// O atributo a seguir indica se o sistema deve ser bloqueado ou não
	private boolean deveBloquearSistema = false;
	
	// Variável a seguir representa o código de liberação
	private String codigoLiberacao;
	
	public String efetuarLogin() {
		
		try {
		
			// Validando versão do banco de dados com versão do programa
			validarVersao();
			
			// Verificando se o usuário digitou o seu nome e senha corretamente
			UsuarioDao usuarioDao = new UsuarioDao();
			Usuario usuario = usuarioDao.efetuarLogin(nomeUsuario, senha);
			if (usuario != null) {
				
				// Caso o usuário tenha informado nome de usuário e senha corretamente. Verificamos
				// agora se o sistema está bloqueado para ser usado
				if (isSistemaBloqueado() == true) {
					FacesUteis.addMensagemPublica(FacesMessage.SEVERITY_WARN, "O prazo de uso do software venceu...");
					this.deveBloquearSistema = true;
					return null;
				}
				
				// Disparando uma thread para realizar a sincronização do cliente com o servidor de acesso
				dispararSincronizadorServidorAcesso();
				
				// Define o usuário em sessão para indicar que o login foi bem sucedido
				HttpServletRequest req = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
				req.getSession().setAttribute("usuario", usuario);
				return "sucesso";
			}
			
			// Emitindo mensagem no caso de usuário ou senha inválido
			FacesUteis.addMensagemPublica(FacesMessage.SEVERITY_INFO, "Nome de usuário e/ou senha inválida...");
			return null;
		
		} catch (Exception exe) {
			FacesUteis.addMensagemPublica(FacesMessage.SEVERITY_FATAL, exe);
			return null;
		}
		
	}

	
	private void validarVersao() throws Exception {
	
		String versaoSistema = "4.1.1073";
		String versaoBancoDados = ConfiguracaoDao.getInstance().getVersao();
		if (!versaoSistema.equals(versaoBancoDados)) {
			throw new Exception(new StringBuilder("A versão do sistema difere da versão atual do banco de dados. A versão do sistema é a ").append(versaoSistema).append(" sendo que a versão do banco de dados é a ").append(versaoBancoDados).append(". Por favor entre em contato com o suporte técnico.").toString());
		}
		
	}
	
	
	public String efetuarLogout() {
		
		// Invalidando a sessão e provocando a coleta de lixo
		FacesUteis.getHttpSession().invalidate();
		System.gc();
		
		// Outcome para a regra de navegação
		return "logout";
		
	}
	
	
	/*
	 * Método para realizar a liberação do sistema cliente
	 */
	public void liberarSistema(ActionEvent evento) {
	
		try {
			
			// Se o usuário não informou código de liberação, então a aplicação cliente deve ter acesso à internet
			if (codigoLiberacao == null || codigoLiberacao.trim().length() == 0) {
				realizarLiberacaoOnLine();
			} else {
				realizarLiberacaoOffLine();
			}
			
			// Setando o atributo deveBloquearSistema para false, indicando que o sistema foi liberado
			this.deveBloquearSistema = false;
			FacesUteis.addMensagemPublica(FacesMessage.SEVERITY_INFO, "A sua licença de uso foi desbloqueada com sucesso. Por favor tente acessar o sistema novamente!");
			
		} catch (Exception e) {
			FacesUteis.addMensagemPublica(FacesMessage.SEVERITY_ERROR, e);
		}
		
	}
	
	
	/*
	 * Método usado para realizar a liberação do sistema quando a aplicação cliente tem acesso à
	 * internet
	 */
	private void realizarLiberacaoOnLine() throws Exception {
	
		Connection cnnServidor = null;
		Connection cnnLocal = null;
		ControleAcesso controle = null;
		String cnpjCliente = null;
		
		try {
			
			// Nesta operação de liberação, não será efetuada a contagem de acessos e nem a verificação
			// se há necessidade de sincronizar ou não. Aqui apenas vamos buscar o CNPJ do cliente e ver
			// se o mesmo está liberado ou não para usar o sistema
			controle = new ControleAcesso();
			cnnLocal = controle.getConexaoLocal();
			cnnServidor = controle.getConexaoServidor();
			cnpjCliente = controle.getCnpjCliente(cnnLocal);
			if (controle.isBloqueadoServidor(cnnServidor, cnpjCliente)) {
				throw new Exception("A sua licença de uso ainda não foi desbloqueada. Por favor entre em contato com o nosso suporte.");
			}
			
			// Se o cliente não está mais bloqueado no servidor de acesso, então precisamos remover o seu bloqueio local
			controle.desbloquearCliente(cnnLocal);
			
		} catch (Exception e) {
			throw e;
		} finally {
			if (cnnLocal != null) {
				cnnLocal.close();
			}
			if (cnnServidor != null) {
				cnnServidor.close();
			}
		}
		
	}
	
	
	/*
	 * Método usado para realizar a liberação do sistema quando a aplicação não possuir acesso à internet
	 * e devo validar o código de liberação fornecido
	 */
	private void realizarLiberacaoOffLine() throws Exception {

		Connection cnnLocal = null;
		ControleAcesso controle = null;
		
		try {
			
			controle = new ControleAcesso();
			cnnLocal = controle.getConexaoLocal();
			
			// Se o código de liberação informado não é válido, então damos uma exception para indicar isso
			if (controle.isCodigoLiberacaoValido(cnnLocal, codigoLiberacao) == false) {
				throw new Exception("O código de liberação informado não é válido. Por favor entre em contato com o suporte.");
			}
			
			// Se o código de liberação informado era válido, então precisamos desbloquear o cliente e também armazenar este código de liberação
			controle.desbloquearCliente(cnnLocal);
			controle.armazenarCodigoLiberacaoCliente(cnnLocal, codigoLiberacao);
			
		} catch (Exception e) {
			throw e;
		} finally {
			if (cnnLocal != null) {
				cnnLocal.close();
			}
		}
		
	}
	
	
	/*
	 * Método de negócio utilizado para verificar, no banco de dados local, se o sistema está bloqueado ou não
	 */
	public boolean isSistemaBloqueado() throws Exception {

		Connection cnnLocal = null;
		
		try {
			
			ControleAcesso controle = new ControleAcesso();
			cnnLocal = controle.getConexaoLocal();
			
			// Antes de verificar o estado do bloqueio, vamos primeiro executar um método para verificar se a tabela existe
			controle.verificarExistenciaControleAcessoLocal(cnnLocal);
			
			// Verificando se o sistema cliente está bloqueado ou não
			return controle.isBloqueadoLocal(cnnLocal);
		
		} catch (Exception e) {
			throw e;
		} finally {
			if (cnnLocal != null) {
				cnnLocal.close();
			}
		}
		
	}
	
	
	/*
	 * Método usado para disparar a thread de sincronização do sistema
	 */
	private void dispararSincronizadorServidorAcesso() {
	
		Thread sincronizador = new Thread() {
			@Override
			public void run() {
				try {
					realizarSincronizacaoServidorAcesso();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
		sincronizador.start();
		
	}
	
	
	private void realizarSincronizacaoServidorAcesso() throws Exception {
	
		Connection cnnServidor = null;
		Connection cnnLocal = null;
		
		try {
			
			ControleAcesso controleAcesso = new ControleAcesso();
			
			// Obtendo conexão com o banco de dados local
			cnnLocal = controleAcesso.getConexaoLocal();
			
			// Somando o número de acessos do cliente
			controleAcesso.somaQuantidadeAcessosCliente(cnnLocal);
			
			// Verificando se precisa sincronizar ou não
			if (controleAcesso.isPrecisaSincronizar(cnnLocal)) {
				
				// Temos que fazê-lo. Logo, obtenho a conexão com o servidor de acesso
				cnnServidor = controleAcesso.getConexaoServidor();
				controleAcesso.sincronizarServidor(cnnLocal, cnnServidor);
				
			}
			
		} catch (Exception e) {
			// A exceção é apenas registrada, sem ser propagada
			e.printStackTrace();
		} finally {
			if (cnnLocal != null) {
				cnnLocal.close();
			}
			if (cnnServidor != null) {
				cnnServidor.close();
			}
		}
		
	}
	
	
	/* Métodos Assessores */
	
	public String getNomeUsuario() {
		return nomeUsuario;
	}

	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	
	public boolean isDeveBloquearSistema() {
		return deveBloquearSistema;
	}


	public void setDeveBloquearSistema(boolean deveBloquearSistema) {
		this.deveBloquearSistema = deveBloquearSistema;
	}


	public String getCodigoLiberacao() {
		return codigoLiberacao;
	}


	public void setCodigoLiberacao(String codigoLiberacao) {
		this.codigoLiberacao = codigoLiberacao;
	}
	

}
