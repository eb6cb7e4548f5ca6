/*
 * Records what was found in the glove box and cabin: fuel, maintenance, registration and insurance
 * cards, the owner's manual, pet hair, odor and front floor mats. Every value is a public string
 * that starts as "", so an item never recorded reads as empty rather than null. Callers may use
 * the setters or write the fields directly, and neither path validates the text.
 */
package com.torlarix.model.screens_model;

public class GloveBoxModel {
    public String fuelCard="";
    public String maintenanceCard="";
    public String ownersManual="";
    public String registrationCard="";
    /**
     * This date sits beside registrationCard but is an independent string; setting the card does
     * not set or clear the date.
     */
    public String registrationDate="";
    public String insuranceCard="";
    /**
     * As with registrationDate, no format is enforced, and this date is independent of
     * insuranceCard.
     */
    public String insuranceDate="";
    public String petHairPresent="";
    public String odorPresent="";
    /**
     * Presence answers here are free text, not booleans, so code that reads them must agree with
     * the code that writes them on the values used.
     */
    public String frontFloorMatsPresent="";

    public String getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public String getMaintenanceCard() {
        return maintenanceCard;
    }

    public void setMaintenanceCard(String maintenanceCard) {
        this.maintenanceCard = maintenanceCard;
    }

    public String getOwnersManual() {
        return ownersManual;
    }

    public void setOwnersManual(String ownersManual) {
        this.ownersManual = ownersManual;
    }

    public String getRegistrationCard() {
        return registrationCard;
    }

    public void setRegistrationCard(String registrationCard) {
        this.registrationCard = registrationCard;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getInsuranceCard() {
        return insuranceCard;
    }

    public void setInsuranceCard(String insuranceCard) {
        this.insuranceCard = insuranceCard;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public String getPetHairPresent() {
        return petHairPresent;
    }

    public void setPetHairPresent(String petHairPresent) {
        this.petHairPresent = petHairPresent;
    }

    public String getOdorPresent() {
        return odorPresent;
    }

    public void setOdorPresent(String odorPresent) {
        this.odorPresent = odorPresent;
    }

    public String getFrontFloorMatsPresent() {
        return frontFloorMatsPresent;
    }

    public void setFrontFloorMatsPresent(String frontFloorMatsPresent) {
        this.frontFloorMatsPresent = frontFloorMatsPresent;
    }
}
