-- Level 0 holds the chosen language in Punkte ('free' = the device's); Levels 1..6 the games' best results.
CREATE TABLE highscores (Level INTEGER, Punkte, Zeit);
INSERT INTO highscores VALUES (0, 'free', 0);
INSERT INTO highscores VALUES (1, 0, 0);
INSERT INTO highscores VALUES (2, 0, 0);
INSERT INTO highscores VALUES (3, 0, 0);
INSERT INTO highscores VALUES (4, 0, 0);
INSERT INTO highscores VALUES (5, 0, 0);
INSERT INTO highscores VALUES (6, 0, 0);
