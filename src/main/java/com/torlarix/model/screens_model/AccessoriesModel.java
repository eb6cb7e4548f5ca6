/*
 * Records the results of checking ten vehicle accessories, each as a free-form string. Every field
 * starts as an empty string, so an item not yet recorded reads as "" rather than null. The fields
 * are public, so code can read or write them directly as well as through the getters and setters.
 */
package com.torlarix.model.screens_model;

public class AccessoriesModel {
   /**
    * Because these fields are public, renaming one breaks every direct field access as well as the
    * matching accessor.
    */
   public String horn="";
   public String wipers="";
   public String radio="";
   public String heat="";
   public String ac="";
   public String headLights="";
   public String turnSignals="";
   public String brakeLights="";
   public String windows="";
   /**
    * As with every field here, passing null to a setter replaces the empty default with null.
    */
   public String serviceLightsOff="";

    public String getHorn() {
        return horn;
    }

    public void setHorn(String horn) {
        this.horn = horn;
    }

    public String getWipers() {
        return wipers;
    }

    public void setWipers(String wipers) {
        this.wipers = wipers;
    }

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getHeadLights() {
        return headLights;
    }

    public void setHeadLights(String headLights) {
        this.headLights = headLights;
    }

    public String getTurnSignals() {
        return turnSignals;
    }

    public void setTurnSignals(String turnSignals) {
        this.turnSignals = turnSignals;
    }

    public String getBrakeLights() {
        return brakeLights;
    }

    public void setBrakeLights(String brakeLights) {
        this.brakeLights = brakeLights;
    }

    public String getWindows() {
        return windows;
    }

    public void setWindows(String windows) {
        this.windows = windows;
    }

    public String getServiceLightsOff() {
        return serviceLightsOff;
    }

    public void setServiceLightsOff(String serviceLightsOff) {
        this.serviceLightsOff = serviceLightsOff;
    }
}
