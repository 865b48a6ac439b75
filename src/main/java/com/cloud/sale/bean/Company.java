/*
 * Holds the company's profile as plain strings with getters and setters; each place level comes as
 * a code field and a name field, and the class keeps no link between them.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * The company's own record: name, contacts, licences and address (codes and names).
 */
public class Company extends BaseBean {
    /**
     * Every field here defaults to null when the key is missing, so display code must allow for
     * gaps.
     */
    private String name;
    private String linename;
    private String tel;
    /**
     * license and business are stored as received strings, with no format check.
     */
    private String license;
    private String business;
    /**
     * province, city and district hold codes, and the matching name fields hold display text;
     * setting one does not update the other, so both must be set together.
     */
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String district;
    private String district_name;
    /**
     * address is the street part, kept apart from the three place levels; no full address is built
     * here.
     */
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinename() {
        return linename;
    }

    public void setLinename(String linename) {
        this.linename = linename;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
