/*
 * Describes one service store as a mutable bean: its id, the Mi_Id and MI_Name values, province,
 * city and district names, contact and opening details, travel hints, and the Product list offered
 * there. Nothing is computed, so every getter returns its stored field as is and nulls pass
 * straight through. isSeclected is the only field with an initial value, false. IsParkingSpace can
 * be written through two setters, setParkingSpace and setIsParkingSpace, which both assign the
 * same field.
 */
package com.pelmenia.app.model.org;

import com.pelmenia.app.model.product.Product;

import java.io.Serializable;
import java.util.List;

/**
 * Function : 服务门店
 */
public class HealthCheckupStore implements Serializable {
    /**
     * This is a boxed Long, so it may be null, and toString then prints null.
     */
    private Long Id;
    private Long Mi_Id;
    private String MI_Name;
    private String DistName;
    private String CityName;
    private String ProvName;
    private String Name;
    private String Telephone;
    /**
     * Nonworkdays is kept as free text, and nothing here parses it or checks it as dates.
     */
    private String Nonworkdays;
    /**
     * This is a primitive boolean, so it reads false until set, and its getter is named
     * isParkingSpace.
     */
    private boolean IsParkingSpace;
    private String TrafficTips;
    private String Subway;
    /**
     * BloodTime is plain text, and this class enforces no format on it.
     */
    private String BloodTime;
    private String Address;
    /**
     * Distance is a String, not a number, so any numeric sort or comparison needs parsing by the
     * caller.
     */
    private String Distance;
    private String Description;
    /**
     * The selection flag starts false; its getter is isSeclected and its setter is setIsSeclected.
     */
    private boolean isSeclected = false;
    /**
     * Products holds the list reference as given and may be null; toString prints each element
     * through Product.toString.
     */
    private List<Product> Products;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Long getMi_Id() {
        return Mi_Id;
    }

    public void setMi_Id(Long mi_Id) {
        Mi_Id = mi_Id;
    }

    public String getMI_Name() {
        return MI_Name;
    }

    public void setMI_Name(String MI_Name) {
        this.MI_Name = MI_Name;
    }

    public String getDistName() {
        return DistName;
    }

    public void setDistName(String distName) {
        DistName = distName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getProvName() {
        return ProvName;
    }

    public void setProvName(String provName) {
        ProvName = provName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getNonworkdays() {
        return Nonworkdays;
    }

    public void setNonworkdays(String nonworkdays) {
        Nonworkdays = nonworkdays;
    }

    /**
     * The getter drops the Is prefix of the field, so bean introspection sees a property named
     * parkingSpace.
     */
    public boolean isParkingSpace() {
        return IsParkingSpace;
    }

    public void setParkingSpace(boolean parkingSpace) {
        IsParkingSpace = parkingSpace;
    }

    public String getTrafficTips() {
        return TrafficTips;
    }

    public void setTrafficTips(String trafficTips) {
        TrafficTips = trafficTips;
    }

    public String getSubway() {
        return Subway;
    }

    public void setSubway(String subway) {
        Subway = subway;
    }

    public String getBloodTime() {
        return BloodTime;
    }

    public void setBloodTime(String bloodTime) {
        BloodTime = bloodTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * This is a second setter for the same field as setParkingSpace, so whichever is called last
     * decides the value.
     */
    public void setIsParkingSpace(boolean parkingSpace) {
        IsParkingSpace = parkingSpace;
    }

    public List<Product> getProducts() {
        return Products;
    }

    public void setProducts(List<Product> products) {
        Products = products;
    }

    public boolean isSeclected() {
        return isSeclected;
    }

    /**
     * The setter keeps the Is prefix while the getter is isSeclected, so bean introspection pairs
     * them under different property names.
     */
    public void setIsSeclected(boolean isSeclected) {
        this.isSeclected = isSeclected;
    }

    @Override
    public String toString() {
        // The summary quotes most String fields but prints Distance unquoted and leaves out
        // isSeclected, so two stores differing only in selection print the same.
        return "HealthCheckupStore{" +
                "Id=" + Id +
                ", Mi_Id=" + Mi_Id +
                ", MI_Name='" + MI_Name + '\'' +
                ", DistName='" + DistName + '\'' +
                ", CityName='" + CityName + '\'' +
                ", ProvName='" + ProvName + '\'' +
                ", Name='" + Name + '\'' +
                ", Telephone='" + Telephone + '\'' +
                ", Nonworkdays='" + Nonworkdays + '\'' +
                ", IsParkingSpace=" + IsParkingSpace +
                ", TrafficTips='" + TrafficTips + '\'' +
                ", Subway='" + Subway + '\'' +
                ", BloodTime='" + BloodTime + '\'' +
                ", Address='" + Address + '\'' +
                ", Distance=" + Distance +
                ", Description='" + Description + '\'' +
                ", Products=" + Products +
                '}';
    }


}
