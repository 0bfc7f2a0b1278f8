package com.quavotia.galaxy.yimimobile.ui.orderdeal.contract;

import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.EmployeeEntity;

import java.util.List;

/**
 * Choosing one of the pickup drivers saved on this device.
 */
public interface ChooseSenderContract {

    interface View2 {
        void showSenders(List<EmployeeEntity> employeeList);
    }
}
