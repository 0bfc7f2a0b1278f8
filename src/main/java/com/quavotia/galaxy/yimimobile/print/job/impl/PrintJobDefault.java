package com.quavotia.galaxy.yimimobile.print.job.impl;

import android.content.Context;

import com.quavotia.galaxy.yimimobile.print.job.PrintJob;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import jq.printer.PrinterDevice;

/**
 * Print job of the companies without a print mode of their own: the CB forms on every printer.
 */
public class PrintJobDefault extends PrintJob {

    public PrintJobDefault(PrinterDevice printer, TaskWayBillBean wayBill, Context context, boolean multiType) {
        super(printer, wayBill, context, multiType);
    }
}
