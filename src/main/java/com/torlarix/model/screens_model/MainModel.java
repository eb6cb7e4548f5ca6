/*
 * Gathers one object per inspection section under a single holder: a user record, a VIN record and
 * a model for each named section through to checklist and signature. Every field is created when a
 * MainModel is built, so a fresh instance hands out empty sections rather than null. The getters
 * return the live objects, so callers edit a section in place and every holder of this MainModel
 * sees the change. The setters swap a whole section for another reference, and no call order is
 * required: any getter or setter may be used at any time.
 */
package com.torlarix.model.screens_model;

import com.torlarix.model.UserModel;
import com.torlarix.model.VinDetail;

public class MainModel {


    /**
     * The user and VIN records come from the parent model package, while the section models below
     * share this package; like them, each starts as a new instance from its no-argument
     * constructor. Fields carry package access, so code in this package can read or replace a
     * section directly, bypassing the accessors.
     */
    UserModel userModel = new UserModel();
    VinDetail vinDetail = new VinDetail();
    /**
     * Each section field gets its own instance per MainModel, so two MainModel objects never share
     * a section unless a setter hands the same reference to both.
     */
    FrontBumperModel frontBumperModel = new FrontBumperModel();
    WindShieldModel windShieldModel = new WindShieldModel();
    DriverSideFrontPanelModel driverSideFrontPanelModel = new DriverSideFrontPanelModel();
    DriverSideDoorModel driverSideDoorModel = new DriverSideDoorModel();
    DriverSideRearPanelModel driverSideRearPanelModel = new DriverSideRearPanelModel();
    RearPanelBumberModel rearPanelBumberModel = new RearPanelBumberModel();
    TempTagLicensePlateModel tempTagLicensePlateModel = new TempTagLicensePlateModel();
    InteriorRearCargoModel interiorRearCargoModel = new InteriorRearCargoModel();
    PassengerSideRearPanelModel passengerSideRearPanelModel = new PassengerSideRearPanelModel();
    PassengerSideDoorModel passengerSideDoorModel = new PassengerSideDoorModel();
    PassengerSideFrontPanelModel passengerSideFrontPanelModel = new PassengerSideFrontPanelModel();
    InteriorFrontModel interiorFrontModel = new InteriorFrontModel();
    KeysRemoteModel keysRemoteModel = new KeysRemoteModel();
    InstrumentPanelModel instrumentPanelModel = new InstrumentPanelModel();
    AccessoriesModel accessoriesModel = new AccessoriesModel();
    GloveBoxModel gloveBoxModel = new GloveBoxModel();
    InteriorCarpetModel interiorCarpetModel = new InteriorCarpetModel();
    InteriorSeatsModel interiorSeatsModel = new InteriorSeatsModel();
    VehicleContentsModel vehicleContentsModel = new VehicleContentsModel();
    AdditionalInformationModel additionalInformationModel = new AdditionalInformationModel();
    SignatureModel signatureModel = new SignatureModel();
    /**
     * Field initialisers run in the order written, but none reads another, so reordering these
     * lines changes nothing.
     */
    CheckListModel checkListModel = new CheckListModel();

    /**
     * Returns the stored reference itself, so changes made through it land in this model; every
     * getter in this class works the same way.
     */
    public UserModel getUserModel() {
        return userModel;
    }

    /**
     * Null is stored without a check, after which the matching getter returns null and any caller
     * that dereferences the result throws NullPointerException; each setter in this class behaves
     * alike.
     */
    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public VinDetail getVinDetail() {
        return vinDetail;
    }

    /**
     * Replacing the VIN record detaches the old one: a reference obtained earlier from
     * getVinDetail still points to the previous object, and edits through it no longer reach this
     * model.
     */
    public void setVinDetail(VinDetail vinDetail) {
        this.vinDetail = vinDetail;
    }

    public FrontBumperModel getFrontBumperModel() {
        return frontBumperModel;
    }

    public void setFrontBumperModel(FrontBumperModel frontBumperModel) {
        this.frontBumperModel = frontBumperModel;
    }

    public WindShieldModel getWindShieldModel() {
        return windShieldModel;
    }

    public void setWindShieldModel(WindShieldModel windShieldModel) {
        this.windShieldModel = windShieldModel;
    }

    public DriverSideFrontPanelModel getDriverSideFrontPanelModel() {
        return driverSideFrontPanelModel;
    }

    public void setDriverSideFrontPanelModel(DriverSideFrontPanelModel driverSideFrontPanelModel) {
        this.driverSideFrontPanelModel = driverSideFrontPanelModel;
    }

    public DriverSideDoorModel getDriverSideDoorModel() {
        return driverSideDoorModel;
    }

    public void setDriverSideDoorModel(DriverSideDoorModel driverSideDoorModel) {
        this.driverSideDoorModel = driverSideDoorModel;
    }

    public DriverSideRearPanelModel getDriverSideRearPanelModel() {
        return driverSideRearPanelModel;
    }

    public void setDriverSideRearPanelModel(DriverSideRearPanelModel driverSideRearPanelModel) {
        this.driverSideRearPanelModel = driverSideRearPanelModel;
    }

    public RearPanelBumberModel getRearPanelBumberModel() {
        return rearPanelBumberModel;
    }

    public void setRearPanelBumberModel(RearPanelBumberModel rearPanelBumberModel) {
        this.rearPanelBumberModel = rearPanelBumberModel;
    }

    public TempTagLicensePlateModel getTempTagLicensePlateModel() {
        return tempTagLicensePlateModel;
    }

    public void setTempTagLicensePlateModel(TempTagLicensePlateModel tempTagLicensePlateModel) {
        this.tempTagLicensePlateModel = tempTagLicensePlateModel;
    }

    public InteriorRearCargoModel getInteriorRearCargoModel() {
        return interiorRearCargoModel;
    }

    public void setInteriorRearCargoModel(InteriorRearCargoModel interiorRearCargoModel) {
        this.interiorRearCargoModel = interiorRearCargoModel;
    }

    public PassengerSideRearPanelModel getPassengerSideRearPanelModel() {
        return passengerSideRearPanelModel;
    }

    public void setPassengerSideRearPanelModel(PassengerSideRearPanelModel passengerSideRearPanelModel) {
        this.passengerSideRearPanelModel = passengerSideRearPanelModel;
    }

    public PassengerSideDoorModel getPassengerSideDoorModel() {
        return passengerSideDoorModel;
    }

    public void setPassengerSideDoorModel(PassengerSideDoorModel passengerSideDoorModel) {
        this.passengerSideDoorModel = passengerSideDoorModel;
    }

    public PassengerSideFrontPanelModel getPassengerSideFrontPanelModel() {
        return passengerSideFrontPanelModel;
    }

    public void setPassengerSideFrontPanelModel(PassengerSideFrontPanelModel passengerSideFrontPanelModel) {
        this.passengerSideFrontPanelModel = passengerSideFrontPanelModel;
    }

    public InteriorFrontModel getInteriorFrontModel() {
        return interiorFrontModel;
    }

    public void setInteriorFrontModel(InteriorFrontModel interiorFrontModel) {
        this.interiorFrontModel = interiorFrontModel;
    }

    public KeysRemoteModel getKeysRemoteModel() {
        return keysRemoteModel;
    }

    public void setKeysRemoteModel(KeysRemoteModel keysRemoteModel) {
        this.keysRemoteModel = keysRemoteModel;
    }

    public InstrumentPanelModel getInstrumentPanelModel() {
        return instrumentPanelModel;
    }

    public void setInstrumentPanelModel(InstrumentPanelModel instrumentPanelModel) {
        this.instrumentPanelModel = instrumentPanelModel;
    }

    public AccessoriesModel getAccessoriesModel() {
        return accessoriesModel;
    }

    public void setAccessoriesModel(AccessoriesModel accessoriesModel) {
        this.accessoriesModel = accessoriesModel;
    }

    public GloveBoxModel getGloveBoxModel() {
        return gloveBoxModel;
    }

    public void setGloveBoxModel(GloveBoxModel gloveBoxModel) {
        this.gloveBoxModel = gloveBoxModel;
    }

    public InteriorCarpetModel getInteriorCarpetModel() {
        return interiorCarpetModel;
    }

    public void setInteriorCarpetModel(InteriorCarpetModel interiorCarpetModel) {
        this.interiorCarpetModel = interiorCarpetModel;
    }

    public InteriorSeatsModel getInteriorSeatsModel() {
        return interiorSeatsModel;
    }

    public void setInteriorSeatsModel(InteriorSeatsModel interiorSeatsModel) {
        this.interiorSeatsModel = interiorSeatsModel;
    }

    public VehicleContentsModel getVehicleContentsModel() {
        return vehicleContentsModel;
    }

    public void setVehicleContentsModel(VehicleContentsModel vehicleContentsModel) {
        this.vehicleContentsModel = vehicleContentsModel;
    }

    public AdditionalInformationModel getAdditionalInformationModel() {
        return additionalInformationModel;
    }

    public void setAdditionalInformationModel(AdditionalInformationModel additionalInformationModel) {
        this.additionalInformationModel = additionalInformationModel;
    }

    public SignatureModel getSignatureModel() {
        return signatureModel;
    }

    public void setSignatureModel(SignatureModel signatureModel) {
        this.signatureModel = signatureModel;
    }

    public CheckListModel getCheckListModel() {
        return checkListModel;
    }

    /**
     * There is no reset method, so starting over with empty sections means building a new
     * MainModel or calling each setter.
     */
    public void setCheckListModel(CheckListModel checkListModel) {
        this.checkListModel = checkListModel;
    }
}
