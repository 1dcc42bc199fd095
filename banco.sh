#!/bin/sh
# Apaga e cria de novo o banco local do sistema e o do servidor de acesso (stand-in de stubs/)
set -e
cd "$(dirname "$0")"
psql="psql -h localhost -U postgres -q -v ON_ERROR_STOP=1"
for banco in sistema servidor_acesso; do
	$psql -c "DROP DATABASE IF EXISTS $banco WITH (FORCE)" -c "CREATE DATABASE $banco"
done
$psql -d sistema -f sql/sistema.sql
$psql -d servidor_acesso -f stubs/servidor-acesso.sql
