/*
 * Holds one quiz question row: its ID, question text, four options, correct answer, the user's
 * chosen answer and the favorite flag. All are strings, each with a getter and a setter.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

/**
 * One question row read by DatabaseAccess.getQuotes. The option fields are package-visible
 * because showquiz reads them directly.
 */
public class connectAdapter {

    private String ID;
    private String QuoteList;
    /**
     * The four option fields are package-visible, so code in this package can read or write them
     * without the accessors. Those writes change the same values the getters return.
     */
    String option1;
    String option2;
    String option3;
    String option4;
    /**
     * Kept as text; nothing in this class ties it to one of the four options.
     */
    private String Answer;
    /**
     * Null until setUserans is called, so a question not yet answered reads back null.
     */
    private String Userans;
    /**
     * A string like the rest, so its meaning comes from whatever value the row stores.
     */
    private String Fav;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getQuoteList() {
        return QuoteList;
    }

    public void setQuoteList(String quoteList) {
        QuoteList = quoteList;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getUserans() {
        return Userans;
    }

    public void setUserans(String userans) {
        Userans = userans;
    }

    public String getFav() {
        return Fav;
    }

    public void setFav(String fav) {
        Fav = fav;
    }
}
