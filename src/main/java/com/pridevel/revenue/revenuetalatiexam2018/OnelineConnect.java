/*
 * Holds one question-and-answer pair and its row ID. ID has only a setter, so question and answer
 * are the only values read back.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

/**
 * One one-liner row read by OnelineAccess.getOnelinelist.
 */
public class OnelineConnect {

    private String ID;
    private String Question;
    private String Answer;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
