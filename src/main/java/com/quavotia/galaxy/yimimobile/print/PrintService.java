/*
 * Prints waybill labels and related documents over Bluetooth, handling one request intent at a
 * time on the IntentService worker thread. onCreate fetches the shared printer object, user
 * preferences, company code and config helpers. Each intent then reads its arguments, picks a
 * print-job class by company code, builds the label numbers to print, and tries three printer
 * types in a fixed order, handing the job to the first that opens. Errors and status reach the
 * user only as broadcasts sent by showToast.
 */
package com.quavotia.galaxy.yimimobile.print;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;

import hmprinter.BluetoothPrinterHelper;
import jq.printer.PrinterDevice;
import com.quavotia.galaxy.utils.BluetoothPrefs;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.print.job.PrintJob;
import com.quavotia.galaxy.yimimobile.print.job.impl.PrintJobCpcl;
import com.quavotia.galaxy.yimimobile.print.job.impl.PrintJobDefault;
import com.quavotia.galaxy.yimimobile.print.job.impl.PrintJobLabel;
import com.quavotia.galaxy.yimimobile.print.job.impl.PrintJobPos;
import com.quavotia.galaxy.yimimobile.print.job.impl.PrintJobTsc;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.PrintConfigService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.PrintConfig;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.setting.data.PrintConfigLoader;
import com.quavotia.galaxy.yimimobile.ui.setting.model.StubPrintConfigBean;

import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpSDK_2;

public class PrintService extends IntentService {

    private PrintJob printJob;

    private TaskWayBillBean wayBill = null;
    private ArrayList<TaskWayBillBean> paymentList = null;
    private List<String> selectedWaybillNos;
    private PrinterDevice printer = null;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice bluetoothDevice = null;

    private String deviceName = null;
    private SharedPrefs userPrefs;
    private String companyCode;
    /**
     * Defaults to "0", the only type that gets config-based reduction and the stub config; "1",
     * "2" and "3" set isMultiType.
     */
    private String printType = "0";
    /**
     * One flag per label number from printLabels, with true meaning print it; when the intent
     * carries none, every label is selected.
     */
    private boolean[] printedFlags = null;
    private boolean isMultiType = false;
    private PrintConfigLoader printConfigLoader;
    private PrintConfigService printConfigService;

    public PrintService() {
        super("PrintService");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }


    /**
     * Builds one label number per package from the waybill number plus a three-digit suffix, then
     * keeps those whose flag is set in selectedWaybillNos.
     */
    private void printLabels() {

        int quantity = wayBill.getQuantity();
        boolean isHavPrintConfig = false;

        // Only type "0" can reduce the count, and only when a config exists with a non-zero big
        // count and print percentage and the quantity exceeds the big count.
        if ("0".equals(printType)) {
            PrintConfig printConfig = printConfigService.getPrintConfig();
            if (printConfig == null || printConfig.getBigCount() == 0 || printConfig.getPrintPercentage() == 0) {

            } else {
                isHavPrintConfig = quantity > printConfig.getBigCount() ? true : false;
                if (isHavPrintConfig) {//需要减量打印
                    quantity = printConfig.getMinPrintCount(quantity);
                }
            }
        }

        List<String> printStringArray = new ArrayList<>();


        // Reduced or big-goods waybills repeat the suffix 000 on every label, so W1 with 3 labels
        // gives W1000 three times.
        if (isHavPrintConfig || wayBill.getIsBigGoods().intValue() == 1) {
            for (int i = 1; i <= quantity; i++) {
                printStringArray.add(wayBill.getWaybillNo() + "000");
            }
        } else {
            // Otherwise labels are numbered from 1 and padded to three digits: for W1, i = 7 gives
            // W1007 and i = 42 gives W1042.
            for (int i = 1; i <= quantity; i++) {
                if (i < 10) {
                    printStringArray.add(wayBill.getWaybillNo() + "00" + i);
                } else if (i < 100) {
                    printStringArray.add(wayBill.getWaybillNo() + "0" + i);
                } else if (i < 1000) {
                    printStringArray.add(wayBill.getWaybillNo() + "" + i);
                }
            }
        }
        if (printedFlags == null) {
            printedFlags = new boolean[printStringArray.size()];
            for (int i = 0; i < printStringArray.size(); i++) {
                printedFlags[i] = true;
            }
        }
        selectedWaybillNos = new ArrayList<>();
        for (int i = 0; i < printedFlags.length; i++) {
            if (printedFlags[i]) {
                selectedWaybillNos.add(printStringArray.get(i));
            }
        }
    }

    /**
     * Sets the job's print mode and then calls the print method for the opened printer; label 0, 1
     * and any other value match the three printer types tried in onHandleIntent.
     */
    private void dispatchPrint(int label) {
        // Business mode falls back to 1 when the intent carried no waybill.
        int mode = 1;
        if (wayBill != null) {
            mode = wayBill.getBusinessModel();
        }
        String printPerson = userPrefs.getString("user_name", "") + "[" + userPrefs.getString("work_num", "") + "]";
        if ("0".equals(printType)) {
            String name = userPrefs.getString("user_account", "");
            StubPrintConfigBean stubPrintConfigBean = printConfigLoader.getStubPrintConfig(name, companyCode);
            // For type "0" the mode is set, with the flag true, only when the waybill has a
            // sign-back fee; otherwise setPrintMode is not called.
            if (wayBill.getSignBackFee() != null) {
                printJob.setPrintMode(Integer.parseInt(printType), true);
            }
            printJob.setStubPrintConfig(stubPrintConfigBean);
        } else {
            printJob.setPrintMode(Integer.parseInt(printType), false);
        }
        if (label == 0) {
            try {
                printJob.printForXt4131a(selectedWaybillNos, paymentList, mode, printPerson);
            } finally {
                // The connection that zp_open made in openPrinter is closed here even if printing
                // throws.
                zpSDK_2.zp_close();
            }
        } else if (label == 1) {
            printJob.printForJlp352(selectedWaybillNos, paymentList, mode, printPerson);
        } else {
            printJob.printForHmT300(selectedWaybillNos, paymentList, mode, printPerson);
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.info("PrintService", "onHandleIntent");
        if (BluetoothPrefs.isBluetoothConnected()) {
            loadPrintArgs(intent);
            if (wayBill != null) {
                printLabels();
            }
            try {
                // openPrinter returns false when that type is not the connected device, so the
                // chain falls through until one type opens; if none does, nothing is printed.
                if (openPrinter("JLP352")) {
                    checkPrinterAndPrint();
                } else if (openPrinter("HM-T300")) {
                    dispatchPrint(2);
                } else if (openPrinter("XT4131A")) {
                    dispatchPrint(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error(this.getClass().toString(), e.getMessage());
                showToast("运单数据异常");
            }
        } else {
            // The stored status message is shown, or a fixed no-connection text when that message
            // is empty.
            showToast("".equals(BluetoothPrefs.getStatusMessage()) ? "无蓝牙连接" : BluetoothPrefs.getStatusMessage());
        }
    }


    /**
     * Reads type, waybill, payment list and selection flags from the extras, then picks the job
     * class by company code, where the first matching check wins; the job gets the printer set in
     * onCreate.
     */
    private void loadPrintArgs(Intent intent) {
        Bundle bundle = intent.getExtras();
        printType = bundle.getString("type", "0");
        wayBill = bundle.getParcelable("wayBill");
        paymentList = bundle.getParcelableArrayList("paymentList");
        printedFlags = bundle.getBooleanArray("stateArray");
        isMultiType = "1".equals(printType) || "2".equals(printType) || "3".equals(printType);
        if (CompanyTypeUtil.usesPosPrint(companyCode)) {
            printJob = new PrintJobPos(printer, wayBill, this, isMultiType);
        } else if (CompanyTypeUtil.usesLabelPrint(companyCode)) {
            printJob = new PrintJobLabel(printer, wayBill, this, isMultiType);
        } else if (CompanyTypeUtil.usesCpclPrint(companyCode)) {
            printJob = new PrintJobCpcl(printer, wayBill, this, isMultiType);
        } else if (CompanyTypeUtil.usesTscPrint(companyCode)) {
            printJob = new PrintJobTsc(printer, wayBill, this, isMultiType);
        } else {
            printJob = new PrintJobDefault(printer, wayBill, this, isMultiType);
        }
    }


    private void checkPrinterAndPrint() {
        // Prints only when the state query succeeds and shows the cover closed and paper loaded; a
        // failed query ends without a message.
        if (Boolean.valueOf(printer.queryState(3000))) {
            if (printer.coverOpen == false && printer.paperOut == false) {
                dispatchPrint(1);
            } else {
                showToast("打印机未关闭或缺纸");
            }

        }
    }

    /**
     * Matches printerType by substring and returns true only when that type is the connected
     * device and ready: the first type is opened and woken here, the second relies on the port
     * opened in onCreate, and the third is opened through zpSDK_2.
     */
    private boolean openPrinter(String printerType) {

        if (printerType.contains("JLP352")) {
            if (BluetoothPrefs.isDeviceConnected(printerType)) {
                // Discovery is cancelled before connecting because it slows Bluetooth connections.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }

                String address = BluetoothPrefs.getDevice("JLP352").getAddress();
                if(!printer.open(address)) {
                    LogUtils.error(this.getClass().getSimpleName(), getString(R.string.open_error) + "jq");
                    showToast(getString(R.string.open_error) + "jq");
                    return false;
                }
                if(!printer.wakeUp()){
                    showToast("济强打印机wakeUp失败");
                    return false;
                }
                return true;
            }
        } else if (printerType.contains("HM-T300")) {

            if (BluetoothPrefs.isDeviceConnected("HM-T300")) {
                if (!BluetoothPrinterHelper.isOpened()) {
                    showToast(getString(R.string.open_error) + "hy");
                    return false;
                }
                return true;
            }

        } else if (printerType.contains("XT4131A")) {

            if (BluetoothPrefs.isDeviceConnected("XT4131A")) {
                boolean state = zpSDK_2.zp_open(bluetoothAdapter, BluetoothPrefs.getDevice("XT4131A"));
                if (state == false) {
                    showToast(getString(R.string.open_error) + "zk");
                } else {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.info("PrintService", "onCreate");
        printer = YmApp.getInstance().jqPrinter;  //济强蓝牙单例
        //判断是否是HM-T300打印机
        if (BluetoothPrefs.isDeviceConnected("HM-T300") && !BluetoothPrinterHelper.isOpened()) {
            new BluetoothPrinterHelper(this, BluetoothPrinterHelper.PRINTER_MODEL);
            try {
                BluetoothPrinterHelper.openPort("Bluetooth," + BluetoothPrefs.getDeviceAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        userPrefs = new SharedPrefs.Builder().name("user").build(this);
        companyCode = userPrefs.getString("company_code", "");
        printConfigLoader = new PrintConfigLoader();
        printConfigService = new PrintConfigService();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info("PrintService", "onDestroy");
    }

    /**
     * Sends the text as a broadcast under the extra "message"; this service displays nothing
     * itself.
     */
    void showToast(String msg) {
        Intent intent = new Intent("com.quavotia.galaxy.yimimobile.constant.TOAST_BROADCAST");
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

}
