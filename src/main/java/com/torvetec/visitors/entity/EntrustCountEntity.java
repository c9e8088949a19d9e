/*
 * Holds four int counters, seller, buyHouse, rent and rental, each 0 until set; the setters accept
 * any int, including negatives.
 */
package com.torvetec.visitors.entity;

public class EntrustCountEntity {

    private int seller;

    private int buyHouse;

    private int rent;

    /**
     * rent and rental are separate fields, and setting one leaves the other unchanged.
     */
    private int rental;

    public int getSeller() {
        return seller;
    }

    public void setSeller(int seller) {
        this.seller = seller;
    }

    public int getBuyHouse() {
        return buyHouse;
    }

    public void setBuyHouse(int buyHouse) {
        this.buyHouse = buyHouse;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public int getRental() {
        return rental;
    }

    public void setRental(int rental) {
        this.rental = rental;
    }
}
