package limasoftware.conversao;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * Stand-in da classe de conversão de datas da biblioteca limasoftware do fabricante, que não pode ser obtida:
 * apenas o método que o sistema chama.
 */
public class ConverteDatas {

	// Data como o usuário a lê: dd/MM/yyyy
	public static String convDateBeanUser(Date data) {
		return new SimpleDateFormat("dd/MM/yyyy").format(data);
	}

}
