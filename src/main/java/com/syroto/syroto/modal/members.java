/*
 * Holds one entry's seven values as they are handed to the constructor, the ints first and then
 * name and date, and returns each through a getter, with no setters and no checks.
 */
package com.syroto.syroto.modal;

/**
 * One ALL_TABLE entry as getalldatalist reads it, for the entry list and Editamt.
 */
public class members {
    /**
     * The fields are package-private, so code in this package can read or change them without
     * going through the getters.
     */
    int id,credit,debit,total,an;
    String name,date;

    public members(int id, int credit, int debit, int total, int an, String name, String date) {
        this.id = id;
        this.credit = credit;
        this.debit = debit;
        this.total = total;
        this.an = an;
        this.name = name;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public int getCredit() {
        return credit;
    }

    public int getDebit() {
        return debit;
    }

    public int getTotal() {
        return total;
    }

    public int getAn() {
        return an;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
