/*
 * Holds an icon and a name set at construction, plus a public isSelect flag that starts false.
 */
package com.torvetec.visitors.entity;

public class CircumBean {
    public String icon;
    public String name;
    public  boolean isSelect;

    public CircumBean(String icon,String name){
        this.icon = icon;
        this.name = name;
    }
}
