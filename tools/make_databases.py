#!/usr/bin/env python3
"""Makes the sample SQLite databases the app ships in src/main/assets/databases/.

quizlist.db: one list table per topic card (ID, name, totque, quizpass, tablename, result,
quizcat); quizdata.db: one question table per quiz, and the favorite table; oneliner.db: one
table of one-liners per card. The questions are made-up samples. Run: python3 tools/make_databases.py
"""
import os
import sqlite3

OUT = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "databases")

# list table -> (one-liner table, [(quiz name, question table, [(question, a, b, c, d, answer)])])
TOPICS = {
    "myquizlist": ("gkdata", [
        ("GK Quiz 1", "gkquiz1", [
            ("Which is the largest planet of the solar system?", "Earth", "Jupiter", "Mars", "Venus", "Jupiter"),
            ("How many days are there in a leap year?", "365", "364", "366", "367", "366"),
            ("Which gas do plants take in for photosynthesis?", "Oxygen", "Nitrogen", "Hydrogen", "Carbon dioxide", "Carbon dioxide"),
            ("What is the capital of Gujarat?", "Gandhinagar", "Ahmedabad", "Surat", "Vadodara", "Gandhinagar"),
            ("How many continents are there?", "Five", "Six", "Seven", "Eight", "Seven")]),
        ("GK Quiz 2", "gkquiz2", [
            ("Which is the national animal of India?", "Lion", "Tiger", "Elephant", "Peacock", "Tiger"),
            ("Which ocean lies to the south of India?", "Indian Ocean", "Pacific Ocean", "Atlantic Ocean", "Arctic Ocean", "Indian Ocean"),
            ("How many colours are there in a rainbow?", "Five", "Six", "Seven", "Eight", "Seven")])]),
    "comquizlist": ("comdata", [("Computer Quiz 1", "comquiz1", [
        ("What does CPU stand for?", "Central Processing Unit", "Computer Power Unit", "Central Program Unit", "Control Processing Unit", "Central Processing Unit"),
        ("Which of these is an input device?", "Monitor", "Printer", "Keyboard", "Speaker", "Keyboard"),
        ("How many bits make one byte?", "4", "8", "16", "32", "8")])]),
    "psyquizlist": ("psydata", [("Psychology Quiz 1", "psyquiz1", [
        ("Psychology is the study of?", "Plants", "Behaviour and mind", "Stars", "Rocks", "Behaviour and mind"),
        ("IQ stands for?", "Intelligence Quotient", "Inner Quality", "Ideal Quotient", "Intelligent Quality", "Intelligence Quotient"),
        ("Short-term memory holds items for about?", "A few seconds", "A year", "A month", "A lifetime", "A few seconds")])]),
    "hisquizlist": ("hisdata", [("History Quiz 1", "hisquiz1", [
        ("In which year did India become independent?", "1945", "1947", "1950", "1952", "1947"),
        ("Where was Mahatma Gandhi born?", "Porbandar", "Rajkot", "Delhi", "Mumbai", "Porbandar"),
        ("The Dandi March began in which year?", "1920", "1930", "1942", "1919", "1930")])]),
    "bhuquizlist": ("bhudata", [("Geography Quiz 1", "bhuquiz1", [
        ("Which is the longest river of India?", "Ganga", "Narmada", "Godavari", "Yamuna", "Ganga"),
        ("The Gir forest is in which state?", "Rajasthan", "Gujarat", "Kerala", "Assam", "Gujarat"),
        ("Which is the highest mountain in the world?", "K2", "Kangchenjunga", "Mount Everest", "Nanda Devi", "Mount Everest")])]),
    "gujquizlist": ("gujdata", [("Literature Quiz 1", "gujquiz1", [
        ("Who wrote Saraswatichandra?", "Govardhanram Tripathi", "Narmad", "Kalapi", "Umashankar Joshi", "Govardhanram Tripathi"),
        ("Which poet is known as Kalapi?", "Sursinhji Gohil", "Dalpatram", "Premanand", "Akho", "Sursinhji Gohil"),
        ("Narsinh Mehta was born in which town?", "Talaja", "Surat", "Patan", "Bhuj", "Talaja")])]),
    "ipcquizlist": ("ipcdata", [("IPC Quiz 1", "ipcquiz1", [
        ("In which year was the Indian Penal Code enacted?", "1860", "1950", "1947", "1872", "1860"),
        ("Which section of the IPC defines murder?", "Section 300", "Section 100", "Section 420", "Section 144", "Section 300"),
        ("Section 420 of the IPC deals with?", "Theft", "Cheating", "Murder", "Robbery", "Cheating")])]),
    "banquizlist": ("condata", [("Constitution Quiz 1", "conquiz1", [
        ("When did the Constitution of India come into force?", "26 January 1950", "15 August 1947", "26 November 1949", "2 October 1950", "26 January 1950"),
        ("Who chaired the Drafting Committee of the Constitution?", "B. R. Ambedkar", "Jawaharlal Nehru", "Rajendra Prasad", "Sardar Patel", "B. R. Ambedkar"),
        ("Fundamental Rights are in which part of the Constitution?", "Part I", "Part III", "Part IV", "Part V", "Part III")])]),
    "sciquizlist": ("scidata", [("Science Quiz 1", "sciquiz1", [
        ("What is the chemical formula of water?", "CO2", "H2O", "O2", "NaCl", "H2O"),
        ("What is the unit of force?", "Joule", "Watt", "Newton", "Pascal", "Newton"),
        ("Which organ pumps blood in the body?", "Lungs", "Liver", "Kidney", "Heart", "Heart")])]),
    "ggraquizlist": ("ggramdata", [("Grammar Quiz 1", "ggraquiz1", [
        ("How many vowels (swar) are there in Gujarati?", "10", "11", "12", "13", "11"),
        ("A word that names a thing is a?", "Noun", "Verb", "Adjective", "Adverb", "Noun"),
        ("A word that shows action is a?", "Noun", "Verb", "Pronoun", "Conjunction", "Verb")])]),
}

QUESTION_COLUMNS = ("ID INTEGER PRIMARY KEY AUTOINCREMENT, quote TEXT, optiona TEXT, optionb TEXT, "
                    "optionc TEXT, optiond TEXT, answer TEXT, userans TEXT, fav TEXT, tableid TEXT")


def fresh(name):
    path = os.path.join(OUT, name)
    if os.path.exists(path):
        os.remove(path)
    return sqlite3.connect(path)


def main():
    os.makedirs(OUT, exist_ok=True)
    lists, questions, oneliners = fresh("quizlist.db"), fresh("quizdata.db"), fresh("oneliner.db")
    questions.execute("CREATE TABLE favorite (%s)" % QUESTION_COLUMNS)
    for listtable, (onelinetable, quizzes) in TOPICS.items():
        lists.execute("CREATE TABLE %s (ID INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, totque INTEGER, "
                      "quizpass INTEGER, tablename TEXT, result INTEGER, quizcat TEXT)" % listtable)
        for name, table, rows in quizzes:
            lists.execute("INSERT INTO %s (name, totque, quizpass, tablename, result, quizcat) "
                          "VALUES (?, ?, 0, ?, 0, ?)" % listtable, (name, len(rows), table, listtable))
            questions.execute("CREATE TABLE %s (%s)" % (table, QUESTION_COLUMNS))
            questions.executemany("INSERT INTO %s (quote, optiona, optionb, optionc, optiond, answer, fav, tableid) "
                                  "VALUES (?, ?, ?, ?, ?, ?, '0', '%s')" % (table, table), rows)
        oneliners.execute("CREATE TABLE %s (ID INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT)"
                          % onelinetable)
        # The topic's one-liners are its first quiz's questions with their answers.
        oneliners.executemany("INSERT INTO %s (question, answer) VALUES (?, ?)" % onelinetable,
                              [(row[0], row[5]) for row in quizzes[0][2]])
    for db in (lists, questions, oneliners):
        db.commit()
        db.close()


if __name__ == "__main__":
    main()
