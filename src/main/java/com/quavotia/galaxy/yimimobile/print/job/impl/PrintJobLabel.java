package com.quavotia.galaxy.yimimobile.print.job.impl;

import android.content.Context;

import com.quavotia.galaxy.yimimobile.print.job.PrintJob;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import jq.printer.PrinterDevice;

/**
 * Print job of the label-mode companies: child labels on the Lian label grid, the other forms on the CB grids.
 */
public class PrintJobLabel extends PrintJob {

    public PrintJobLabel(PrinterDevice printer, TaskWayBillBean wayBill, Context context, boolean multiType) {
        super(printer, wayBill, context, multiType);
    }

    @Override
    protected int gridType(int family, int form) {
        if (form == FORM_LABEL) {
            return family == ZK ? 18 : 14;
        }
        return super.gridType(family, form);
    }
}
