package com.quavotia.galaxy.yimimobile.print.job.impl;

import android.content.Context;

import com.quavotia.galaxy.yimimobile.print.job.PrintJob;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import jq.printer.PrinterDevice;

/**
 * Print job of the CPCL-mode companies: labels and stubs on the XinJiang grids of the JQ and Zicox printers (the HPRT printer has none and uses the CB grids).
 */
public class PrintJobCpcl extends PrintJob {

    public PrintJobCpcl(PrinterDevice printer, TaskWayBillBean wayBill, Context context, boolean multiType) {
        super(printer, wayBill, context, multiType);
    }

    @Override
    protected int gridType(int family, int form) {
        if (family == JQ && form == FORM_LABEL) {
            return 21;
        } else if (family == JQ && form == FORM_STUB) {
            return 22;
        } else if (family == ZK && form == FORM_LABEL) {
            return 23;
        } else if (family == ZK && form == FORM_STUB) {
            return 22;
        }
        return super.gridType(family, form);
    }
}
