create table app_info (app_id text, electiontype integer default 0, electionid integer default 0,
  brandname text default '', marketed_by text default '', prabhagno text default '',
  e_electionname text default '', l_electionname text default '', e_name text default '', l_name text default '',
  e_symbol text default '', l_symbol text default '', e_partyname text default '', l_partyname text default '',
  e_messagestart text default '', l_messagestart text default '', e_messageend text default '', l_messageend text default '',
  election_identifier text default '', data_server_url text default '', photo_server_url text default '',
  survey_server_url text default '', contactno text default '', activation_key text default '',
  activation_key_desktop text default '', middle_name_seperator text default ' ', survey integer default 0,
  photo_allowed integer default 0, secure_download integer default 0, bluetooth_print integer default 0,
  surname_available integer default 0, special_search integer default 0);
insert into app_info (app_id) values ('45672');
create table activation (activated integer default 0, activation_type integer default 0, blocked integer default 0,
  device_id text, user_name text, contact_no text, email_id text, candidate_name text, updated integer default 0);
insert into activation (activated) values (0);
create table labels (key text primary key, name_english text, name_marathi text, name_hindi text);
create table assembly_parts (assembly_no integer, part_no integer, e_assembly_name text, l_assembly_name text,
  e_village text, l_village text, e_list_description text, l_list_description text, date_published text,
  db_dataversion integer default 0, db_idversion integer default 0, server_dataversion integer default 0,
  server_idversion integer default 0, photoversion integer default 0, primary key (assembly_no, part_no));
create table voters (id integer primary key, assembly_no integer, part_no integer, booth_no integer default 0,
  srno integer default 0, draft_srno integer default 0, vcardid text default '', assembly_mapping text default '',
  e_last_name text default '', e_first_name text default '', e_middle_name text default '',
  l_last_name text default '', l_first_name text default '', l_middle_name text default '',
  age integer default 0, sex text default '', house_no text default '', mobile_no1 text default '',
  mobile_no2 text default '', color text default '', dead text default '', repeated text default '',
  important text default '', voted text default '', society text default '',
  e_village text default '', l_village text default '', e_address text default '', l_address text default '',
  e_boothaddress text default '', l_boothaddress text default '', e_cast_name text default '',
  l_cast_name text default '', e_profession_name text default '', l_profession_name text default '',
  e_newaddress text default '', l_newaddress text default '', e_gat text default '', l_gat text default '',
  e_gan text default '', l_gan text default '');
create index voters_part on voters (assembly_no, part_no);
