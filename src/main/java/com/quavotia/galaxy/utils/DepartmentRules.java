package com.quavotia.galaxy.utils;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;

/**
 * What a waybill between two departments may carry, read from the departments' basic data.
 * Every department lists the value-added services it offers as the origin (startAttribute) and
 * as the destination (endAttribute) of a waybill, as comma-separated expand codes (CT02
 * collection, CT03 insured value, CT04 signed receipt, CT06 delivery, CT09 notification, CT10
 * rebate, CT11 mat shipping, CT13 door pickup, CT14 upstairs); list 1 holds the services for
 * waybills within its own company, list 2 those across companies. A missing department offers
 * nothing.
 */
public class DepartmentRules {

    public static final String COLLECTION = "CT02";
    public static final String INSURED = "CT03";
    public static final String SIGNED_RECEIPT = "CT04";
    public static final String DELIVERY = "CT06";
    public static final String NOTIFICATION = "CT09";
    public static final String REBATE = "CT10";
    public static final String MAT_SHIPPING = "CT11";
    public static final String DOOR_DELIVERY = "CT13";
    public static final String UPSTAIRS = "CT14";

    /** Business model of a waybill: within one company. */
    public static final int SAME_COMPANY = 1;
    /** Business model of a waybill: across companies. */
    public static final int CROSS_COMPANY = 2;

    private DepartmentRules() {
    }

    /**
     * 1 when the waybill stays within the origin's company (or no other department is chosen yet),
     * 2 when it goes to another company; it picks the dictionaries, fees and forced delivery
     * weight that apply.
     */
    public static int getBusinessModel(DepartmentBean origin, DepartmentBean other) {
        if (origin == null || other == null || StringUtils.isEmpty(origin.getCompCode())) {
            return SAME_COMPANY;
        }
        return origin.getCompCode().equals(other.getCompCode()) ? SAME_COMPANY : CROSS_COMPANY;
    }

    /** Whether a department can be billed from: downloaded and in use. */
    public static boolean checkDepartment(DepartmentBean department) {
        return department != null && department.getStatus() == 1;
    }

    /** Whether the destination takes waybills from the origin: in use, and of the same company or a landing company. */
    public static boolean canArrive(DepartmentBean destination, DepartmentBean origin) {
        return checkDepartment(destination)
                && (getBusinessModel(destination, origin) == SAME_COMPANY || destination.getIsLandingCompany() == 1);
    }

    /** Whether freight may be paid at the destination (到付): the destination must take the waybill. */
    public static boolean canPayOnArrival(DepartmentBean origin, DepartmentBean destination) {
        return canArrive(destination, origin);
    }

    /** Whether the freight comes from the price table and may not be typed: a directly operated origin within its company. */
    public static boolean isFreightFixed(DepartmentBean origin, DepartmentBean other) {
        return origin != null && origin.getDeptType() == 1 && other != null && getBusinessModel(origin, other) == SAME_COMPANY;
    }

    public static boolean canSendCollection(DepartmentBean origin, DepartmentBean destination) {
        return offersAtOrigin(origin, destination, COLLECTION);
    }

    public static boolean canReceiveCollection(DepartmentBean destination, DepartmentBean origin) {
        return offersAtDestination(destination, origin, COLLECTION);
    }

    /** Large collections go only between departments marked for them (大额代收网点), whatever their lists say. */
    public static boolean canSendCollectionAlternative(DepartmentBean origin, DepartmentBean destination) {
        return origin != null && origin.getLargeCollectionSpecialDept() == 1;
    }

    public static boolean canReceiveCollectionAlternative(DepartmentBean destination, DepartmentBean origin) {
        return destination != null && destination.getLargeCollectionSpecialDept() == 1;
    }

    public static boolean canSendInsured(DepartmentBean origin, DepartmentBean destination) {
        return offersAtOrigin(origin, destination, INSURED);
    }

    public static boolean canSendSignedReceipt(DepartmentBean origin, DepartmentBean destination) {
        return offersAtOrigin(origin, destination, SIGNED_RECEIPT);
    }

    public static boolean canReceiveSignedReceipt(DepartmentBean destination, DepartmentBean origin) {
        return offersAtDestination(destination, origin, SIGNED_RECEIPT);
    }

    /** Whether the destination delivers to the door, which brings in its big/small dispatch areas and the super-area fee. */
    public static boolean canReceiveDelivery(DepartmentBean destination, DepartmentBean origin) {
        return offersAtDestination(destination, origin, DELIVERY);
    }

    public static boolean canSendMatShipping(DepartmentBean origin, DepartmentBean destination) {
        return offersAtOrigin(origin, destination, MAT_SHIPPING);
    }

    public static boolean canSendNotification(DepartmentBean origin, DepartmentBean destination) {
        return offersAtOrigin(origin, destination, NOTIFICATION);
    }

    public static boolean canReceiveNotification(DepartmentBean destination, DepartmentBean origin) {
        return offersAtDestination(destination, origin, NOTIFICATION);
    }

    public static boolean canSendRebate(DepartmentBean origin, DepartmentBean destination) {
        return offersAtOrigin(origin, destination, REBATE);
    }

    public static boolean canSendDoorDelivery(DepartmentBean origin, DepartmentBean destination) {
        return offersAtOrigin(origin, destination, DOOR_DELIVERY);
    }

    public static boolean canReceiveUpstairs(DepartmentBean destination, DepartmentBean origin) {
        return offersAtDestination(destination, origin, UPSTAIRS);
    }

    private static boolean offersAtOrigin(DepartmentBean origin, DepartmentBean other, String code) {
        if (origin == null) {
            return false;
        }
        boolean own = getBusinessModel(origin, other) == SAME_COMPANY;
        return contains(own ? origin.getStartAttribute1() : origin.getStartAttribute2(), code);
    }

    private static boolean offersAtDestination(DepartmentBean destination, DepartmentBean other, String code) {
        if (destination == null) {
            return false;
        }
        boolean own = getBusinessModel(destination, other) == SAME_COMPANY;
        return contains(own ? destination.getEndAttribute1() : destination.getEndAttribute2(), code);
    }

    private static boolean contains(String codes, String code) {
        if (StringUtils.isEmpty(codes)) {
            return false;
        }
        for (String item : codes.split(",")) {
            if (code.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
