package com.quavotia.galaxy.yimimobile.ui.problem.contract;

/**
 * The problem-report screen, which only hosts the report form.
 */
public interface BillUploadContract {

    interface View {
    }
}
