#!/usr/bin/env bash
# Installs MariaDB when missing, starts it, creates the database and its user (the values in
# src/main/resources/META-INF/resources.xml) and loads the schema. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."
DB_NAME=authenticate DB_USER=authenticate DB_PASSWORD=authenticate

if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || (mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld && (mysqld_safe >/dev/null 2>&1 &))
  for _ in $(seq 1 60); do mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi

mariadb -u root <<SQL
CREATE DATABASE IF NOT EXISTS $DB_NAME CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON $DB_NAME.* TO '$DB_USER'@'localhost';
GRANT ALL PRIVILEGES ON $DB_NAME.* TO '$DB_USER'@'127.0.0.1';
SQL
mariadb -u root "$DB_NAME" < src/main/resources/schema.sql
echo "database $DB_NAME ready"
