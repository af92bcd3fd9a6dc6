package com.pridevel.revenue.revenuetalatiexam2018;

/**
 * One quiz list row read by QuizlistAccess.getQuizlist: the quiz's name, its question table
 * (Tablename), its list table (Quizcat), its question count, pass flag and recorded score.
 */
public class quizlistConnect {

    private String ID;
    private String Name;
    private String Quizpass;
    private String Totque;
    private String Tablename;
    private String Result;
    private String Quizcat;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getQuizpass() {
        return Quizpass;
    }

    public void setQuizpass(String quizpass) {
        Quizpass = quizpass;
    }

    public String getTotque() {
        return Totque;
    }

    public void setTotque(String totque) {
        Totque = totque;
    }

    public String getTablename() {
        return Tablename;
    }

    public void setTablename(String tablename) {
        Tablename = tablename;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getQuizcat() {
        return Quizcat;
    }

    public void setQuizcat(String quizcat) {
        Quizcat = quizcat;
    }
}
