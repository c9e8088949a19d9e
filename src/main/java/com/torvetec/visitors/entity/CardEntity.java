/*
 * Holds one agent's business-card data as plain fields with getters and setters: contact details,
 * company name, address and logo, images, brief texts, show settings and coordinates. It extends
 * BaseObservable, but no setter here calls notifyPropertyChanged, so a bound view does not refresh
 * when a setter runs; the binding must be re-executed or the object replaced. CardRes and
 * CardDetailEntity each carry one instance as agentCard.
 */
package com.torvetec.visitors.entity;

import androidx.databinding.BaseObservable;

public class CardEntity extends BaseObservable {

    /**
     * Every string field starts as null until set, and no setter checks, trims or rejects its
     * value.
     */
    private String wechatNum;
    private String companyName;
    private String companyAddress;
    private String companyLogo;
    private String title;
    private String agentId;
    private String username;
    private String avatar;
    private String email;
    private String mobile;
    private String wechatQrCode;
    private String appletCardQrCode;
    /**
     * An int count that is 0 until set; the class puts no bound on it.
     */
    private int voiceTimes;
    private String voiceBrief;
    private String wordBrief;
    private String homeAddress;
    /**
     * The four show fields (homeShow, schoolShow, posterJobShow and contactUsShow) are ints rather
     * than booleans and default to 0; no value is checked here.
     */
    private int homeShow;
    private String schoolName;
    private int schoolShow;
    private String posterJobUrl;
    private String posterJobImg;
    private String contactUsImg;
    private int posterJobShow;
    private int contactUsShow;
    /**
     * Longitude and latitude are kept as strings, so callers must parse them before any
     * arithmetic, and an unset or non-numeric value fails at that parse rather than here.
     */
    private String lng;
    private String lat;

    /**
     * Each getter returns the stored field as is and each setter only assigns it, so no accessor
     * here has side effects.
     */
    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }


    /**
     * The QR code strings are stored and returned unchanged; nothing in this class loads or
     * validates them.
     */
    public String getWechatQrCode() {
        return wechatQrCode;
    }

    public void setWechatQrCode(String wechatQrCode) {
        this.wechatQrCode = wechatQrCode;
    }

    public String getAppletCardQrCode() {
        return appletCardQrCode;
    }

    public void setAppletCardQrCode(String appletCardQrCode) {
        this.appletCardQrCode = appletCardQrCode;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public int getVoiceTimes() {
        return voiceTimes;
    }

    public void setVoiceTimes(int voiceTimes) {
        this.voiceTimes = voiceTimes;
    }

    public String getVoiceBrief() {
        return voiceBrief;
    }

    public void setVoiceBrief(String voiceBrief) {
        this.voiceBrief = voiceBrief;
    }

    public String getWordBrief() {
        return wordBrief;
    }

    public void setWordBrief(String wordBrief) {
        this.wordBrief = wordBrief;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public int getHomeShow() {
        return homeShow;
    }

    public void setHomeShow(int homeShow) {
        this.homeShow = homeShow;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSchoolShow() {
        return schoolShow;
    }

    public void setSchoolShow(int schoolShow) {
        this.schoolShow = schoolShow;
    }

    public String getPosterJobUrl() {
        return posterJobUrl;
    }

    public void setPosterJobUrl(String posterJobUrl) {
        this.posterJobUrl = posterJobUrl;
    }

    public String getPosterJobImg() {
        return posterJobImg;
    }

    public void setPosterJobImg(String posterJobImg) {
        this.posterJobImg = posterJobImg;
    }

    public String getContactUsImg() {
        return contactUsImg;
    }

    public void setContactUsImg(String contactUsImg) {
        this.contactUsImg = contactUsImg;
    }

    public int getPosterJobShow() {
        return posterJobShow;
    }

    public void setPosterJobShow(int posterJobShow) {
        this.posterJobShow = posterJobShow;
    }

    public int getContactUsShow() {
        return contactUsShow;
    }

    public void setContactUsShow(int contactUsShow) {
        this.contactUsShow = contactUsShow;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
