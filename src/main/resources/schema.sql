-- Schema of the Security module (MariaDB). Safe to load again: tables are created when missing,
-- views and procedures are replaced.

CREATE TABLE IF NOT EXISTS tbl_accounts (
  account_id BIGINT NOT NULL AUTO_INCREMENT,
  account_no VARCHAR(255),
  account_domain VARCHAR(255),
  account_username VARCHAR(255),
  account_password VARCHAR(255),
  account_full_name VARCHAR(255),
  account_type VARCHAR(255),
  company_name VARCHAR(255),
  company_title VARCHAR(255),
  contact_phone VARCHAR(255),
  email VARCHAR(255),
  birthday DATETIME,
  phone VARCHAR(255),
  mobile VARCHAR(255),
  address VARCHAR(255),
  district_id BIGINT,
  city_id BIGINT,
  state_id BIGINT,
  zone_id BIGINT,
  country_id BIGINT,
  industry_id BIGINT,
  industry_name VARCHAR(255),
  service_id BIGINT,
  setup_status VARCHAR(255),
  max_location INT,
  max_pos INT,
  total_location INT DEFAULT 0,
  active_location INT DEFAULT 0,
  location_type BIGINT,
  location_name VARCHAR(255),
  account_notify_expire_date DATETIME,
  account_expire_date DATETIME,
  account_lock_date DATETIME,
  use_status VARCHAR(255),
  migrate_service_id BIGINT,
  migrate_use_status VARCHAR(255),
  migrate_status VARCHAR(255),
  account_state_id BIGINT,
  account_workflow_id BIGINT,
  ez_customer_id DECIMAL(20,0),
  last_login_dttm DATETIME,
  last_logout_dttm DATETIME,
  num_of_login BIGINT,
  disp_status VARCHAR(255),
  reg_dttm DATETIME,
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (account_id)
);

CREATE TABLE IF NOT EXISTS tbl_banners (
  banner_id BIGINT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255),
  image VARCHAR(255),
  link VARCHAR(255),
  disp_status VARCHAR(255),
  reg_dttm DATETIME,
  reg_user VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (banner_id)
);

CREATE TABLE IF NOT EXISTS tbl_desktops (
  desktop_id BIGINT NOT NULL AUTO_INCREMENT,
  session_id BIGINT,
  PRIMARY KEY (desktop_id)
);

CREATE TABLE IF NOT EXISTS tbl_ez_options (
  option_id BIGINT NOT NULL AUTO_INCREMENT,
  option_key VARCHAR(255),
  option_value VARCHAR(255),
  PRIMARY KEY (option_id)
);

CREATE TABLE IF NOT EXISTS tbl_guidelines (
  guideline_id BIGINT NOT NULL AUTO_INCREMENT,
  account_id BIGINT,
  title VARCHAR(255),
  content VARCHAR(4000),
  application_id VARCHAR(255),
  window_id VARCHAR(255),
  language_code VARCHAR(255),
  disp_status VARCHAR(255),
  reg_dttm DATETIME,
  reg_user VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (guideline_id)
);

CREATE TABLE IF NOT EXISTS tbl_journeys (
  journey_id BIGINT NOT NULL AUTO_INCREMENT,
  account_id BIGINT,
  location_id BIGINT,
  user_id BIGINT,
  description VARCHAR(4000),
  reg_dttm DATETIME,
  PRIMARY KEY (journey_id)
);

CREATE TABLE IF NOT EXISTS tbl_locations (
  location_id BIGINT NOT NULL AUTO_INCREMENT,
  account_id BIGINT,
  account_no VARCHAR(255),
  location_name VARCHAR(255),
  location_type BIGINT,
  phone VARCHAR(255),
  email VARCHAR(255),
  address VARCHAR(255),
  district_id BIGINT,
  city_id BIGINT,
  state_id BIGINT,
  zone_id BIGINT,
  country_id BIGINT,
  parent_id BIGINT,
  level_depth INT,
  tree_path VARCHAR(255),
  total_pos INT,
  num_of_user INT,
  description VARCHAR(4000),
  disp_status VARCHAR(255),
  is_default VARCHAR(255),
  reg_dttm DATETIME,
  reg_user VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (location_id)
);

CREATE TABLE IF NOT EXISTS tbl_pos_tokens (
  pos_token_id BIGINT NOT NULL AUTO_INCREMENT,
  session_id BIGINT,
  user_name VARCHAR(255),
  token_code VARCHAR(4000),
  cash_drawer_id BIGINT,
  account_id BIGINT,
  account_no VARCHAR(255),
  location_id BIGINT,
  from_dttm DATETIME,
  PRIMARY KEY (pos_token_id)
);

CREATE TABLE IF NOT EXISTS tbl_pos_token_logs (
  pos_token_log_id BIGINT NOT NULL AUTO_INCREMENT,
  pos_token_id BIGINT,
  session_id BIGINT,
  user_name VARCHAR(255),
  token_code VARCHAR(4000),
  cash_drawer_id BIGINT,
  account_id BIGINT,
  account_no VARCHAR(255),
  location_id BIGINT,
  from_dttm DATETIME,
  to_dttm DATETIME,
  PRIMARY KEY (pos_token_log_id)
);

CREATE TABLE IF NOT EXISTS tbl_release_versions (
  release_version_id BIGINT NOT NULL AUTO_INCREMENT,
  application_id VARCHAR(255),
  application_name VARCHAR(255),
  release_date DATETIME,
  release_version VARCHAR(255),
  disp_status VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (release_version_id)
);

CREATE TABLE IF NOT EXISTS tbl_request_logins (
  request_login_id BIGINT NOT NULL AUTO_INCREMENT,
  request_login_key VARCHAR(255),
  request_date DATETIME,
  from_access_type VARCHAR(255),
  to_access_type VARCHAR(255),
  account_id BIGINT,
  account_no VARCHAR(255),
  user_id BIGINT,
  user_name VARCHAR(255),
  user_full_name VARCHAR(255),
  user_password VARCHAR(255),
  PRIMARY KEY (request_login_id)
);

CREATE TABLE IF NOT EXISTS tbl_request_login_logs (
  request_login_log_id BIGINT NOT NULL AUTO_INCREMENT,
  request_login_id BIGINT,
  request_login_key VARCHAR(255),
  request_date DATETIME,
  from_access_type VARCHAR(255),
  to_access_type VARCHAR(255),
  account_id BIGINT,
  account_no VARCHAR(255),
  user_id BIGINT,
  user_name VARCHAR(255),
  user_full_name VARCHAR(255),
  user_password VARCHAR(255),
  PRIMARY KEY (request_login_log_id)
);

CREATE TABLE IF NOT EXISTS tbl_roles (
  role_id BIGINT NOT NULL AUTO_INCREMENT,
  role_code VARCHAR(255),
  role_name VARCHAR(255),
  PRIMARY KEY (role_id)
);

CREATE TABLE IF NOT EXISTS tbl_role_function (
  role_id BIGINT NOT NULL,
  function_id BIGINT NOT NULL,
  is_write VARCHAR(255),
  PRIMARY KEY (role_id, function_id)
);

CREATE TABLE IF NOT EXISTS tbl_sent_sms (
  sent_id BIGINT NOT NULL AUTO_INCREMENT,
  sms_id BIGINT,
  account_id BIGINT,
  to_id BIGINT,
  to_name VARCHAR(255),
  to_sms VARCHAR(255),
  to_type VARCHAR(255),
  sent_date DATETIME,
  receive_date DATETIME,
  reply_date DATETIME,
  disp_status VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (sent_id)
);

CREATE TABLE IF NOT EXISTS tbl_services (
  service_id BIGINT NOT NULL AUTO_INCREMENT,
  num_of_pos INT,
  num_of_user INT,
  num_of_location INT,
  disp_status VARCHAR(255),
  PRIMARY KEY (service_id)
);

CREATE TABLE IF NOT EXISTS tbl_sessions (
  session_id BIGINT NOT NULL AUTO_INCREMENT,
  session_code VARCHAR(255),
  user_name VARCHAR(255),
  account_id BIGINT,
  account_no VARCHAR(255),
  location_id BIGINT,
  session_status VARCHAR(255),
  num_of_desktop INT DEFAULT 0,
  from_dttm DATETIME,
  access_type VARCHAR(255),
  device_type VARCHAR(255),
  pos_id BIGINT,
  device_ip_address VARCHAR(255),
  operating_system_type VARCHAR(255),
  operation_system_version VARCHAR(255),
  client_software_type VARCHAR(255),
  client_software_version VARCHAR(255),
  screen_resolution_x INT,
  screen_resolution_y INT,
  language VARCHAR(255),
  meta_description VARCHAR(4000),
  ez_version VARCHAR(255),
  PRIMARY KEY (session_id)
);

CREATE TABLE IF NOT EXISTS tbl_session_logs (
  session_log_id BIGINT NOT NULL AUTO_INCREMENT,
  session_id BIGINT,
  session_code VARCHAR(255),
  user_name VARCHAR(255),
  account_id BIGINT,
  account_no VARCHAR(255),
  location_id BIGINT,
  session_status VARCHAR(255),
  num_of_desktop INT DEFAULT 0,
  from_dttm DATETIME,
  access_type VARCHAR(255),
  device_type VARCHAR(255),
  pos_id BIGINT,
  device_ip_address VARCHAR(255),
  operating_system_type VARCHAR(255),
  operation_system_version VARCHAR(255),
  client_software_type VARCHAR(255),
  client_software_version VARCHAR(255),
  screen_resolution_x INT,
  screen_resolution_y INT,
  language VARCHAR(255),
  meta_description VARCHAR(4000),
  ez_version VARCHAR(255),
  to_dttm DATETIME,
  PRIMARY KEY (session_log_id)
);

CREATE TABLE IF NOT EXISTS tbl_sms (
  sms_id BIGINT NOT NULL AUTO_INCREMENT,
  account_id BIGINT,
  location_id BIGINT,
  sms_name VARCHAR(255),
  sms_type VARCHAR(255),
  to_sms VARCHAR(255),
  subject VARCHAR(255),
  content VARCHAR(4000),
  num_of_sms INT,
  delivery_date DATETIME,
  delivery_time VARCHAR(255),
  total_sms INT,
  total_sent INT,
  total_receive INT,
  disp_status VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (sms_id)
);

CREATE TABLE IF NOT EXISTS tbl_users (
  user_id BIGINT NOT NULL AUTO_INCREMENT,
  account_id BIGINT,
  account_no VARCHAR(255),
  location_id BIGINT,
  user_name VARCHAR(255),
  user_password VARCHAR(255),
  user_full_name VARCHAR(255),
  user_type VARCHAR(255),
  email VARCHAR(255),
  contact_phone VARCHAR(255),
  idcard VARCHAR(255),
  description VARCHAR(4000),
  address VARCHAR(255),
  user_group_id BIGINT,
  calendar_color VARCHAR(255),
  calendar_google_id VARCHAR(255),
  chat_username VARCHAR(255),
  book_status VARCHAR(255),
  customer_quota BIGINT,
  is_default VARCHAR(255),
  last_login_dttm DATETIME,
  last_logout_dttm DATETIME,
  disp_status VARCHAR(255),
  reg_dttm DATETIME,
  reg_user VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  calendar_google_color VARCHAR(255),
  calendar_google_email VARCHAR(255),
  PRIMARY KEY (user_id)
);

CREATE TABLE IF NOT EXISTS tbl_user_actions (
  user_action_id BIGINT NOT NULL AUTO_INCREMENT,
  access_type VARCHAR(255),
  device_type VARCHAR(255),
  target_code VARCHAR(255),
  desktop_code VARCHAR(255),
  use_case_key VARCHAR(255),
  action_name VARCHAR(255),
  action_code VARCHAR(255),
  action_date DATETIME,
  account_id BIGINT,
  location_id BIGINT,
  user_id BIGINT,
  session_id BIGINT,
  PRIMARY KEY (user_action_id)
);

CREATE TABLE IF NOT EXISTS tbl_user_action_logs (
  user_action_log_id BIGINT NOT NULL AUTO_INCREMENT,
  access_type VARCHAR(255),
  device_type VARCHAR(255),
  account_id BIGINT,
  account_no VARCHAR(255),
  location_id BIGINT,
  location_name VARCHAR(255),
  user_name VARCHAR(255),
  user_type VARCHAR(255),
  target_id VARCHAR(255),
  group_key VARCHAR(255),
  group_name VARCHAR(255),
  module_key VARCHAR(255),
  module_name VARCHAR(255),
  use_case_key VARCHAR(255),
  use_case_name VARCHAR(255),
  action_date DATETIME,
  PRIMARY KEY (user_action_log_id)
);

CREATE TABLE IF NOT EXISTS tbl_user_groups (
  user_group_id BIGINT NOT NULL AUTO_INCREMENT,
  account_id BIGINT,
  group_name VARCHAR(255),
  description VARCHAR(4000),
  disp_status VARCHAR(255),
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (user_group_id)
);

CREATE TABLE IF NOT EXISTS tbl_user_images (
  user_image_id BIGINT NOT NULL AUTO_INCREMENT,
  user_id BIGINT,
  image_data LONGBLOB,
  upd_dttm DATETIME,
  upd_user VARCHAR(255),
  PRIMARY KEY (user_image_id)
);

CREATE TABLE IF NOT EXISTS tbl_user_role (
  user_id BIGINT NOT NULL,
  role_id BIGINT NOT NULL,
  location_id BIGINT NOT NULL,
  PRIMARY KEY (user_id, role_id, location_id)
);

CREATE TABLE IF NOT EXISTS tbl_user_role_attribute (
  user_id BIGINT NOT NULL,
  location_id BIGINT NOT NULL,
  use_case_id BIGINT NOT NULL,
  PRIMARY KEY (user_id, location_id, use_case_id)
);

CREATE TABLE IF NOT EXISTS tbl_functions (
  function_id BIGINT NOT NULL AUTO_INCREMENT,
  function_name VARCHAR(255),
  function_type VARCHAR(255),
  PRIMARY KEY (function_id)
);

CREATE TABLE IF NOT EXISTS tbl_use_cases (
  use_case_id BIGINT NOT NULL AUTO_INCREMENT,
  use_case_key VARCHAR(255),
  use_case_name VARCHAR(255),
  function_id BIGINT,
  PRIMARY KEY (use_case_id)
);

CREATE TABLE IF NOT EXISTS tbl_active_codes (
  active_code_id BIGINT NOT NULL AUTO_INCREMENT,
  active_code VARCHAR(255),
  account_id BIGINT,
  user_id BIGINT,
  reg_dttm DATETIME,
  disp_status VARCHAR(255),
  PRIMARY KEY (active_code_id)
);

CREATE OR REPLACE VIEW view_user_accounts AS
SELECT u.user_id, u.user_name, u.user_password, u.user_full_name, u.user_type, u.email, u.location_id,
       u.disp_status, u.account_id, a.account_no, a.account_domain, a.service_id
FROM tbl_users u JOIN tbl_accounts a ON a.account_id = u.account_id;

CREATE OR REPLACE VIEW view_user_roles AS
SELECT ur.user_id, ur.role_id, ur.location_id, u.account_id, u.user_name, u.user_full_name, u.user_type,
       u.email, u.contact_phone, u.idcard, u.description, u.address, r.role_name, u.disp_status
FROM tbl_user_role ur JOIN tbl_users u ON u.user_id = ur.user_id JOIN tbl_roles r ON r.role_id = ur.role_id;

-- One row per user and location: the locations where the user holds roles (with their names),
-- or the user's own location when it holds none.
CREATE OR REPLACE VIEW view_users AS
SELECT u.user_id, COALESCE(ur.location_id, u.location_id) AS location_id, u.account_id, u.user_name,
       u.user_full_name, u.user_type, u.email, u.contact_phone, u.idcard, u.description, u.address,
       CAST(GROUP_CONCAT(r.role_name) AS CHAR(255)) AS role_name, u.disp_status
FROM tbl_users u LEFT JOIN tbl_user_role ur ON ur.user_id = u.user_id LEFT JOIN tbl_roles r ON r.role_id = ur.role_id
GROUP BY u.user_id, COALESCE(ur.location_id, u.location_id);

CREATE OR REPLACE VIEW view_user_role_attributes AS
SELECT a.user_id, a.location_id, a.use_case_id, uc.use_case_key
FROM tbl_user_role_attribute a JOIN tbl_use_cases uc ON uc.use_case_id = a.use_case_id;

CREATE OR REPLACE VIEW view_function_use_cases AS
SELECT uc.use_case_id, uc.use_case_key, uc.function_id, f.function_type
FROM tbl_use_cases uc JOIN tbl_functions f ON f.function_id = uc.function_id;

-- What each user may do: a row per user, role and use case held through the role's functions.
CREATE OR REPLACE VIEW view_authentications AS
SELECT DISTINCT ur.user_id, ur.role_id, uc.use_case_id, uc.use_case_key, rf.is_write
FROM tbl_user_role ur JOIN tbl_role_function rf ON rf.role_id = ur.role_id
JOIN tbl_use_cases uc ON uc.function_id = rf.function_id;

DELIMITER $$

-- The next account number: the largest numeric account_no plus one; no row when there is none.
DROP PROCEDURE IF EXISTS pro_common_get_max_account_no $$
CREATE PROCEDURE pro_common_get_max_account_no()
BEGIN
  SELECT CAST(MAX(CAST(account_no AS UNSIGNED)) + 1 AS SIGNED) AS max_account_no
  FROM tbl_accounts WHERE account_no REGEXP '^[0-9]+$'
  HAVING max_account_no IS NOT NULL;
END $$

-- Removes the account's authentication data and marks the account deleted.
DROP PROCEDURE IF EXISTS pro_ab005_delete_account_authenticate $$
CREATE PROCEDURE pro_ab005_delete_account_authenticate(IN p_account_id BIGINT)
BEGIN
  DELETE FROM tbl_user_role_attribute WHERE user_id IN (SELECT user_id FROM tbl_users WHERE account_id = p_account_id);
  DELETE FROM tbl_user_role WHERE user_id IN (SELECT user_id FROM tbl_users WHERE account_id = p_account_id);
  DELETE FROM tbl_users WHERE account_id = p_account_id;
  DELETE FROM tbl_locations WHERE account_id = p_account_id;
  DELETE FROM tbl_desktops WHERE session_id IN (SELECT session_id FROM tbl_sessions WHERE account_id = p_account_id);
  DELETE FROM tbl_sessions WHERE account_id = p_account_id;
  DELETE FROM tbl_pos_tokens WHERE account_id = p_account_id;
  UPDATE tbl_accounts SET disp_status = '9' WHERE account_id = p_account_id;
END $$

-- Removes the location with its roles, sessions and tokens and lowers the account's location counters.
DROP PROCEDURE IF EXISTS pro_bd005_delete_location_authenticate $$
CREATE PROCEDURE pro_bd005_delete_location_authenticate(IN p_account_id BIGINT, IN p_location_id BIGINT)
BEGIN
  -- a location set inactive ('7') was already taken off the active count
  DECLARE v_inactive INT DEFAULT (SELECT COUNT(*) FROM tbl_locations WHERE location_id = p_location_id AND disp_status = '7');
  DELETE FROM tbl_user_role_attribute WHERE location_id = p_location_id;
  DELETE FROM tbl_user_role WHERE location_id = p_location_id;
  DELETE FROM tbl_desktops WHERE session_id IN (SELECT session_id FROM tbl_sessions WHERE location_id = p_location_id);
  DELETE FROM tbl_sessions WHERE location_id = p_location_id;
  DELETE FROM tbl_pos_tokens WHERE location_id = p_location_id;
  DELETE FROM tbl_locations WHERE location_id = p_location_id AND account_id = p_account_id;
  UPDATE tbl_accounts SET total_location = total_location - 1, active_location = active_location - 1 + v_inactive
  WHERE account_id = p_account_id AND disp_status != '9';
END $$

-- Clears the location's working data; the location, its users and roles stay.
DROP PROCEDURE IF EXISTS pro_bd006_clear_location_authenticate $$
CREATE PROCEDURE pro_bd006_clear_location_authenticate(IN p_account_id BIGINT, IN p_location_id BIGINT)
BEGIN
  DELETE FROM tbl_desktops WHERE session_id IN
    (SELECT session_id FROM tbl_sessions WHERE account_id = p_account_id AND location_id = p_location_id);
  DELETE FROM tbl_sessions WHERE account_id = p_account_id AND location_id = p_location_id;
  DELETE FROM tbl_pos_tokens WHERE account_id = p_account_id AND location_id = p_location_id;
  DELETE FROM tbl_journeys WHERE account_id = p_account_id AND location_id = p_location_id;
  DELETE FROM tbl_user_action_logs WHERE account_id = p_account_id AND location_id = p_location_id;
END $$

-- Moves the location and its users under the (not deleted) account with that number.
DROP PROCEDURE IF EXISTS pro_system_change_location $$
CREATE PROCEDURE pro_system_change_location(IN p_account_no VARCHAR(255), IN p_location_id BIGINT)
BEGIN
  DECLARE v_account_id BIGINT;
  SET v_account_id = (SELECT account_id FROM tbl_accounts WHERE account_no = p_account_no AND disp_status != '9'
    ORDER BY account_id LIMIT 1);
  UPDATE tbl_locations SET account_id = v_account_id, account_no = p_account_no WHERE location_id = p_location_id;
  UPDATE tbl_users SET account_id = v_account_id, account_no = p_account_no WHERE location_id = p_location_id;
END $$

-- Copies the source location's users (but its default user) and their roles there into the target location.
DROP PROCEDURE IF EXISTS pro_sys_clone_location_9k2 $$
CREATE PROCEDURE pro_sys_clone_location_9k2(IN p_from_account_no VARCHAR(255), IN p_from_location_id BIGINT,
  IN p_to_account_id BIGINT, IN p_to_account_no VARCHAR(255), IN p_to_location_id BIGINT, IN p_reg_user VARCHAR(255))
BEGIN
  DECLARE v_done INT DEFAULT 0;
  DECLARE v_user_id BIGINT;
  DECLARE v_new_user_id BIGINT;
  DECLARE cur CURSOR FOR SELECT user_id FROM tbl_users WHERE account_no = p_from_account_no
    AND location_id = p_from_location_id AND IFNULL(is_default, '0') != '1' AND IFNULL(disp_status, '') != '9';
  DECLARE CONTINUE HANDLER FOR NOT FOUND SET v_done = 1;
  OPEN cur;
  copy_users: LOOP
    FETCH cur INTO v_user_id;
    IF v_done = 1 THEN LEAVE copy_users; END IF;
    INSERT INTO tbl_users (account_id, account_no, location_id, user_name, user_password, user_full_name, user_type,
      email, contact_phone, idcard, description, address, is_default, disp_status, reg_dttm, reg_user)
    SELECT p_to_account_id, p_to_account_no, p_to_location_id, user_name, user_password, user_full_name, user_type,
      email, contact_phone, idcard, description, address, '0', disp_status, NOW(), p_reg_user
    FROM tbl_users WHERE user_id = v_user_id;
    SET v_new_user_id = LAST_INSERT_ID();
    INSERT INTO tbl_user_role (user_id, role_id, location_id)
    SELECT v_new_user_id, role_id, p_to_location_id FROM tbl_user_role
    WHERE user_id = v_user_id AND location_id = p_from_location_id;
  END LOOP;
  CLOSE cur;
END $$

DELIMITER ;
