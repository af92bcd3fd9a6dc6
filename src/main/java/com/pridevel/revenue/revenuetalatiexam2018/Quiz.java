/*
 * Holds one quiz record as five strings: name, publish date, key, question and serial number. It
 * has an empty constructor and a getter and setter for each field.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

public class Quiz {

    private String QuizName;

    private String Key;

    private String Question;

    private String PublishDate;
    private String Sno;

    public Quiz() {

    }

    /**
     * Arguments come in the order name, publish date, key, question, serial number, which is not
     * the field order, so callers must pass them that way.
     */
    public Quiz(String quizName, String publishDate, String key, String question, String sno) {
        QuizName = quizName;
        PublishDate = publishDate;
        Key = key;
        Sno = sno;
        Question = question;

    }

    public String getQuizName() {
        return QuizName;
    }

    public void setQuizName(String quizName) {
        QuizName = quizName;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getSno() {
        return Sno;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }
}
