DROP TABLE IF EXISTS sqlrunner_sample;
CREATE TABLE sqlrunner_sample (
  id INT PRIMARY KEY,
  name VARCHAR(40)
);
INSERT INTO sqlrunner_sample VALUES (1, 'one');
INSERT INTO sqlrunner_sample VALUES (2, 'two; not the end of the statement');
