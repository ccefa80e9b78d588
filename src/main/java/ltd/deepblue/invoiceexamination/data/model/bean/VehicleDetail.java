/*
 * Serializable record of a motor vehicle's details: identification and engine codes, certificate,
 * import, inspection and duty-paid numbers, tax office code and name, origin, type, seating
 * capacity and tonnage. Every value is held as a String, numeric-looking ones included, so no
 * parsing or unit handling happens here. Each field is public and has a getter and setter that
 * only read or assign it.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

/***
 * 说明：机动车详情
 ***/
public class VehicleDetail  implements Serializable {
    public String IDCode;
    public String Origin;
    public String VehicleIdentificationCode;
    public String CertificateNumber;
    public String ImportationNumber;
    public String CarType;
    public String BrankNumber;
    public String EngineCode;
    public String TaxOfficeCode;
    public String TaxOfficeName;
    public String DutyPaidNumber;
    /**
     * Kept as text, so a value such as "5" must be parsed before arithmetic, and an absent one is
     * null, not 0.
     */
    public String SeatingCapacity;
    public String Tonnage;
    public String CommodityInspectionNumber;

    public String getIDCode() {
        return IDCode;
    }

    /**
     * The parameter has the field's exact name, so this. is needed to assign the field rather than
     * the parameter.
     */
    public void setIDCode(String IDCode) {
        this.IDCode = IDCode;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getVehicleIdentificationCode() {
        return VehicleIdentificationCode;
    }

    public void setVehicleIdentificationCode(String vehicleIdentificationCode) {
        VehicleIdentificationCode = vehicleIdentificationCode;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
    }

    public String getImportationNumber() {
        return ImportationNumber;
    }

    public void setImportationNumber(String importationNumber) {
        ImportationNumber = importationNumber;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getBrankNumber() {
        return BrankNumber;
    }

    public void setBrankNumber(String brankNumber) {
        BrankNumber = brankNumber;
    }

    public String getEngineCode() {
        return EngineCode;
    }

    public void setEngineCode(String engineCode) {
        EngineCode = engineCode;
    }

    public String getTaxOfficeCode() {
        return TaxOfficeCode;
    }

    public void setTaxOfficeCode(String taxOfficeCode) {
        TaxOfficeCode = taxOfficeCode;
    }

    public String getTaxOfficeName() {
        return TaxOfficeName;
    }

    public void setTaxOfficeName(String taxOfficeName) {
        TaxOfficeName = taxOfficeName;
    }

    public String getDutyPaidNumber() {
        return DutyPaidNumber;
    }

    public void setDutyPaidNumber(String dutyPaidNumber) {
        DutyPaidNumber = dutyPaidNumber;
    }

    public String getSeatingCapacity() {
        return SeatingCapacity;
    }

    public void setSeatingCapacity(String seatingCapacity) {
        SeatingCapacity = seatingCapacity;
    }

    public String getTonnage() {
        return Tonnage;
    }

    public void setTonnage(String tonnage) {
        Tonnage = tonnage;
    }

    public String getCommodityInspectionNumber() {
        return CommodityInspectionNumber;
    }

    /**
     * Like the other setters, stores the value as given, with no trimming or validation.
     */
    public void setCommodityInspectionNumber(String commodityInspectionNumber) {
        CommodityInspectionNumber = commodityInspectionNumber;
    }
}
