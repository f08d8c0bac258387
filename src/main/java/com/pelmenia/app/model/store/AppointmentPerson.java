/*
 * Holds the contact details for one appointment: name, sex code and phone number. All three are
 * set together through the sole constructor and can be changed afterwards through setters.
 */
package com.pelmenia.app.model.store;

import java.io.Serializable;

public class AppointmentPerson implements Serializable {
    /**
     * 预约人姓名
     */
    private String personName;
    /**
     * 预约人性别0 女1男
     */
    private int personSex;
    /**
     * 联系电话
     */
    private String personTel;

    /**
     * As the only constructor, it means no instance can be made without all three values. None of
     * them is validated, so a null name or phone is accepted.
     */
    public AppointmentPerson(String personName, int personSex, String personTel) {
        this.personName = personName;
        this.personSex = personSex;
        this.personTel = personTel;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public int getPersonSex() {
        return personSex;
    }

    /**
     * Accepts any int, and nothing limits the code to the two values documented on the field.
     */
    public void setPersonSex(int personSex) {
        this.personSex = personSex;
    }

    public String getPersonTel() {
        return personTel;
    }

    public void setPersonTel(String personTel) {
        this.personTel = personTel;
    }

    @Override
    public String toString() {
        return "AppointmentPerson{" +
                "personName='" + personName + '\'' +
                ", personSex=" + personSex +
                ", personTel='" + personTel + '\'' +
                '}';
    }
}
