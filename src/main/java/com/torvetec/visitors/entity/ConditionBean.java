package com.torvetec.visitors.entity;

/**
 * One filter option: label is shown, param goes into the query predicate, b and e are the
 * bounds of a range.
 */
public class ConditionBean {

    private String label;
    private String param;
    private String b;
    private String e;

    public String getLabel() {
        return label;
    }

    public String getParam() {
        return param;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }
}
