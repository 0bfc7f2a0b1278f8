package com.quavotia.galaxy.yimimobile.print.job.impl;

import android.content.Context;

import com.quavotia.galaxy.yimimobile.print.job.PrintJob;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import jq.printer.PrinterDevice;

/**
 * Print job of the TSC-mode companies: ShanXi Lian labels and DaDao stubs on the JQ and Zicox printers (the HPRT printer has none and uses the CB grids).
 */
public class PrintJobTsc extends PrintJob {

    public PrintJobTsc(PrinterDevice printer, TaskWayBillBean wayBill, Context context, boolean multiType) {
        super(printer, wayBill, context, multiType);
    }

    @Override
    protected int gridType(int family, int form) {
        if (family == HY) {
            return super.gridType(family, form);
        } else if (form == FORM_LABEL) {
            return family == ZK ? 21 : 20;
        } else if (form == FORM_STUB) {
            return family == ZK ? 20 : 19;
        }
        return super.gridType(family, form);
    }
}
