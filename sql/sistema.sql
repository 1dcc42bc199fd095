-- Banco local; a tabela controle_acesso é criada pelo ControleAcesso

CREATE TABLE usuario (
	codigo serial PRIMARY KEY,
	nome text NOT NULL UNIQUE,
	senha text NOT NULL
);

CREATE TABLE configuracao (
	versao text NOT NULL,
	codigo_agente text,
	cnpj text
);

INSERT INTO configuracao (versao) VALUES ('4.1.1073');

CREATE TABLE cliente (
	codigo serial PRIMARY KEY,
	razao text NOT NULL,
	cnpj text,
	cidade text,
	vendedor integer REFERENCES usuario,
	fone text,
	endereco text,
	numero text,
	complemento text,
	bairro text,
	estado text,
	cep text,
	gestor text,
	email text,
	fone_gestor text,
	cpf_gestor text,
	email_gestor text
);

CREATE TABLE socio (
	codigo serial PRIMARY KEY,
	cliente integer NOT NULL REFERENCES cliente,
	nome text NOT NULL,
	rg text,
	representante_legal boolean NOT NULL DEFAULT false
);

CREATE TABLE agenda_visita (
	codigo serial PRIMARY KEY,
	cliente integer NOT NULL REFERENCES cliente,
	cep text,
	historico text,
	cidade text,
	fone text,
	bairro text,
	cnpj text,
	status text,
	endereco text,
	numero text
);
