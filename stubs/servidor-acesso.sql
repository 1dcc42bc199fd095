-- Stand-in do servidor de acesso (licenças), que não faz parte deste programa:
-- a sua tabela de clientes, vazia; não libera cliente algum.

CREATE TABLE cliente_acesso (
	cnpj text PRIMARY KEY,
	bloqueado boolean NOT NULL DEFAULT true,
	quantidade_acessos integer NOT NULL DEFAULT 0
);
