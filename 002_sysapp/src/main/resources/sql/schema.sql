-- 系统管理表，启动时执行，可重复执行
CREATE TABLE IF NOT EXISTS tasignrecord (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  userid BIGINT NOT NULL,
  ip VARCHAR(50),
  mac VARCHAR(50),
  signstate VARCHAR(1) NOT NULL,
  signtime TIMESTAMP
);

CREATE TABLE IF NOT EXISTS taserverexceptionlog (
  id VARCHAR(50) PRIMARY KEY,
  ipaddress VARCHAR(50),
  port VARCHAR(10),
  type VARCHAR(200),
  content BLOB,
  syspath VARCHAR(50),
  clientip VARCHAR(50),
  url VARCHAR(500),
  menuid VARCHAR(50),
  menuname VARCHAR(100),
  useragent VARCHAR(500),
  time TIMESTAMP,
  exceptiontype VARCHAR(1),
  parameter BLOB
);

CREATE TABLE IF NOT EXISTS taregion (
  code VARCHAR(20) PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  parentcode VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS tacode (
  codetype VARCHAR(50),
  codevalue VARCHAR(50),
  codedesc VARCHAR(200),
  py VARCHAR(50),
  orgid VARCHAR(50),
  parentvalue VARCHAR(50)
);

MERGE INTO taregion KEY(code) VALUES ('510000', '四川省', NULL);
MERGE INTO taregion KEY(code) VALUES ('510100', '成都市', '510000');
MERGE INTO taregion KEY(code) VALUES ('510300', '自贡市', '510000');
MERGE INTO taregion KEY(code) VALUES ('510400', '攀枝花市', '510000');
MERGE INTO taregion KEY(code) VALUES ('510104', '锦江区', '510100');
MERGE INTO taregion KEY(code) VALUES ('510105', '青羊区', '510100');

-- 码表示例：aac004 性别
MERGE INTO tacode KEY(codetype, codevalue) VALUES ('aac004', '1', '男', 'N', NULL, NULL);
MERGE INTO tacode KEY(codetype, codevalue) VALUES ('aac004', '2', '女', 'N', NULL, NULL);
