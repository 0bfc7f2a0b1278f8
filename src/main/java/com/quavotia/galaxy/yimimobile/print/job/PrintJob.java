/*
 * Turns one waybill, or a list of waybills, into printed pages on one of three printer families.
 * The three public printFor methods all lead to print, which picks the forms from the mode, the
 * sign-back flag and the stub settings, builds each form's rows with cells and hands them to
 * printForm. Payment lists take a separate path through printPayments and use no grid. printForm
 * asks gridType, which subclasses override, for a grid type, then fetches that grid's ruling lines
 * and row boundaries from the per-family lookups and draws one cell per row. setPrintMode and
 * setStubPrintConfig should be called before printing: with neither, a bill print gives all three
 * stubs, no receipt, then the labels.
 */
package com.quavotia.galaxy.yimimobile.print.job;

import android.content.Context;

import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.print.hy.HYLineBean;
import com.quavotia.galaxy.yimimobile.print.hy.HYTextBean;
import com.quavotia.galaxy.yimimobile.print.jq.JQLineBean;
import com.quavotia.galaxy.yimimobile.print.jq.JQTextBean;
import com.quavotia.galaxy.yimimobile.print.zk.ZKLineBean;
import com.quavotia.galaxy.yimimobile.print.zk.ZKTextBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.ui.login.dao.CompanyInfoDao;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.setting.model.StubPrintConfigBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import hmprinter.BluetoothPrinterHelper;
import jq.printer.PrinterDevice;
import zpSDK.zpSDK.zpSDK_2;

/**
 * One print run of a waybill (or of a payment list) on one of the three label printers: lays the
 * forms out on the ruled grids of print/{jq,hy,zk}, one text per grid row, and sends them. The
 * print mode says what is printed: 0 after saving a bill (the stubs the user's stub settings ask
 * for, the receipt when the bill has a sign-back fee, and the labels), 1 the stub, 2 the child
 * labels, 3 the receipt, 4 a payment list. Subclasses choose the company's grids.
 */
public abstract class PrintJob {

    /** Forms, numbered like the CB grid types of the JQ and HY printers. */
    public static final int FORM_STUB = 0;
    public static final int FORM_LABEL = 1;
    public static final int FORM_RECEIPT = 2;
    public static final int FORM_DELIVER_CONSUMER = 3;
    public static final int FORM_DELIVER_COMPANY = 4;

    /**
     * print compares against these; any other value prints no form and no label.
     */
    public static final int MODE_BILL = 0;
    public static final int MODE_STUB = 1;
    public static final int MODE_LABEL = 2;
    public static final int MODE_RECEIPT = 3;
    public static final int MODE_PAYMENT_LIST = 4;

    /** Printer families: JQ JLP352 and HPRT HM-T300 in dots, Zicox XT4131A in millimetres. */
    protected static final int JQ = 0;
    protected static final int HY = 1;
    protected static final int ZK = 2;

    /**
     * This array is indexed by the FORM_* constants, so its order must stay that of forms 0 to 4.
     * cells puts the entry into each form's bold header row.
     */
    private static final String[] FORM_TITLES = {"存根联", "标签", "回单联", "派送联(客户)", "派送联(公司)"};
    /** The ZK grid types of the CB forms, by form. */
    private static final int[] ZK_CB_TYPES = {0, 1, 7, 10, 11};

    /**
     * Only the JQ branches draw through this device; HY and ZK pages go through static SDK calls.
     */
    protected final PrinterDevice printer;
    protected final TaskWayBillBean wayBill;
    protected final Context context;
    /** True for the reprints (modes 1 to 3). */
    protected final boolean multiType;

    /**
     * Stays a bill print until setPrintMode is called.
     */
    private int printMode = MODE_BILL;
    private boolean signBack;
    /**
     * Null means no stub filter, so print adds all three stubs.
     */
    private StubPrintConfigBean stubConfig;

    public PrintJob(PrinterDevice printer, TaskWayBillBean wayBill, Context context, boolean multiType) {
        this.printer = printer;
        this.wayBill = wayBill;
        this.context = context;
        this.multiType = multiType;
    }

    /** What is printed (MODE_*); {@code signBack} adds the receipt to a bill print. */
    public void setPrintMode(int printMode, boolean signBack) {
        this.printMode = printMode;
        this.signBack = signBack;
    }

    /** Which stubs a bill print adds; null prints them all. */
    public void setStubPrintConfig(StubPrintConfigBean stubConfig) {
        this.stubConfig = stubConfig;
    }

    /**
     * The grid type of a form on a printer family. These are the CB grids every family has;
     * companies with forms of their own override it.
     */
    protected int gridType(int family, int form) {
        // For example, a ZK receipt (form 2) gives ZK_CB_TYPES[2] = 7, while JQ and HY use 2
        // directly. Whatever an override returns must be a case in that family's line and row
        // lookups, or printForm throws IllegalArgumentException.
        return family == ZK ? ZK_CB_TYPES[form] : form;
    }

    /**
     * {@code labels} are the child numbers to label (mode 0 and 2), {@code payments} the waybills of
     * a payment list (mode 4); {@code businessModel} is the bill's business model and
     * {@code printPerson} who prints ("name[work number]").
     */
    public void printForJlp352(List<String> labels, ArrayList<TaskWayBillBean> payments, int businessModel, String printPerson) {
        print(JQ, labels, payments, printPerson);
    }

    public void printForHmT300(List<String> labels, ArrayList<TaskWayBillBean> payments, int businessModel, String printPerson) {
        print(HY, labels, payments, printPerson);
    }

    public void printForXt4131a(List<String> labels, ArrayList<TaskWayBillBean> payments, int businessModel, String printPerson) {
        print(ZK, labels, payments, printPerson);
    }

    private void print(int family, List<String> labels, List<TaskWayBillBean> payments, String person) {
        // A payment list ignores labels, signBack and the stub settings, and returns before any
        // form is built.
        if (printMode == MODE_PAYMENT_LIST) {
            printPayments(family, payments, person);
            return;
        }
        List<Integer> forms = new ArrayList<>();
        // A bill print builds its forms in this order: stub, customer delivery, company delivery,
        // then receipt. The tag, single and bill flags of stubConfig gate those three stubs in
        // turn.
        if (printMode == MODE_BILL) {
            if (stubConfig == null || stubConfig.isTagStub()) {
                forms.add(FORM_STUB);
            }
            if (stubConfig == null || stubConfig.isSingleStub()) {
                forms.add(FORM_DELIVER_CONSUMER);
            }
            if (stubConfig == null || stubConfig.isBillStub()) {
                forms.add(FORM_DELIVER_COMPANY);
            }
            // The receipt depends on the flag given to setPrintMode, not on any fee read here.
            if (signBack) {
                forms.add(FORM_RECEIPT);
            }
        } else if (printMode == MODE_STUB) {
            forms.add(FORM_STUB);
        } else if (printMode == MODE_RECEIPT) {
            forms.add(FORM_RECEIPT);
        }
        // Each form becomes its own page. cells is rebuilt for each form, so every page reads the
        // current time anew.
        for (int form : forms) {
            printForm(family, form, cells(form, null, person));
        }
        // Labels follow all forms and only in modes 0 and 2. A null list prints none, so
        // MODE_LABEL with null labels prints nothing at all.
        if ((printMode == MODE_BILL || printMode == MODE_LABEL) && labels != null) {
            for (String label : labels) {
                printForm(family, FORM_LABEL, cells(FORM_LABEL, label, person));
            }
        }
    }

    // ---- what is printed ----

    /** One row of a form: a text, or a barcode of the text. */
    private static final class Cell {
        final String text;
        final boolean bold;
        /**
         * A barcode cell is drawn as a barcode as tall as its grid row, in place of text.
         */
        final boolean barcode;

        Cell(String text, boolean bold, boolean barcode) {
            this.text = text;
            this.bold = bold;
            this.barcode = barcode;
        }
    }

    /** The rows of a form, top down; a label shows the child number {@code label}. */
    private List<Cell> cells(int form, String label, String person) {
        String waybillNo = String.valueOf(wayBill.getWaybillNo());
        // number() prints a missing quantity, weight or volume as 0, so a bill with no weight
        // still shows "0kg".
        String goods = text(wayBill.getConsignName()) + " " + number(wayBill.getQuantity()) + "件 "
                + number(wayBill.getRealWeight()) + "kg " + number(wayBill.getVolume()) + "m³";
        List<Cell> cells = new ArrayList<>();
        // Row 0 of every form is the company name and the form title, in bold.
        cells.add(new Cell(companyName(wayBill.getCompCode()) + "  " + FORM_TITLES[form], true, false));
        // A label has 7 rows: header, barcode of the child number, the number with its piece
        // count, destination, consignee, goods and sender. It returns early, so no waybill rows
        // follow.
        if (form == FORM_LABEL) {
            cells.add(new Cell(label, false, true));
            cells.add(new Cell(label + "  " + piece(label), true, false));
            cells.add(new Cell("到：" + departmentName(wayBill.getDestZoneCode()), true, false));
            cells.add(new Cell("收：" + text(wayBill.getConsignee()) + " " + text(wayBill.getConsigneePhone()), false, false));
            cells.add(new Cell("货：" + goods, false, false));
            cells.add(new Cell("寄：" + text(wayBill.getSender()) + "  " + departmentName(wayBill.getSourceZoneCode()), false, false));
            return cells;
        }
        // Every form other than a label carries the waybill barcode in row 1 and the waybill
        // number in row 2.
        cells.add(new Cell(waybillNo, false, true));
        cells.add(new Cell("运单号：" + waybillNo, true, false));
        // The receipt stops at 6 rows, after the signature and print-time rows, and shows no fees.
        if (form == FORM_RECEIPT) {
            cells.add(new Cell("收：" + text(wayBill.getConsignee()) + " " + text(wayBill.getConsigneePhone()), false, false));
            cells.add(new Cell("签收人：            日期：", false, false));
            cells.add(new Cell("打印：" + person + " " + DateUtils.getCurrentTime(), false, false));
            return cells;
        }
        cells.add(new Cell("寄：" + text(wayBill.getSender()) + " " + text(wayBill.getSendPhone()), false, false));
        cells.add(new Cell("收：" + text(wayBill.getConsignee()) + " " + text(wayBill.getConsigneePhone()), false, false));
        cells.add(new Cell("到：" + departmentName(wayBill.getDestZoneCode()) + "  " + goods, false, false));
        cells.add(new Cell("运费：" + number(wayBill.getExpressFee()) + "  代收：" + number(wayBill.getGoodsChargeFee())
                + "  回单费：" + number(wayBill.getSignBackFee()), false, false));
        cells.add(new Cell("打印：" + person + " " + DateUtils.getCurrentTime(), false, false));
        // The stub ends at 8 rows; the two delivery forms add address and memo for 10. printForm
        // drops any rows past the grid's last row, so a grid that is too short loses them from the
        // bottom.
        if (form != FORM_STUB) {
            cells.add(new Cell("地址：" + text(wayBill.getConsigneeAddress()), false, false));
            cells.add(new Cell("备注：" + text(wayBill.getMemo()), false, false));
        }
        return cells;
    }

    /** "3/5" for the third of five pieces; a big-goods label ("000") shows the piece count. */
    private String piece(String label) {
        String total = number(wayBill.getQuantity());
        // Takes the last three characters, or the whole label if it is shorter, as the piece
        // index. With quantity 5, a label ending "003" gives "3/5", and one ending "000" gives the
        // total-pieces text.
        int index = StringUtils.toInt(label.substring(Math.max(0, label.length() - 3)));
        return index == 0 ? "共" + total + "件" : index + "/" + total;
    }

    private static String companyName(String compCode) {
        // An empty code skips the lookup, and a code with no company row prints the code itself.
        // Each call queries through a new CompanyInfoDao.
        CompanyInfoBean company = StringUtils.isEmpty(compCode) ? null : new CompanyInfoDao().getCompanyInfo(compCode);
        return company == null ? StringUtils.nullToEmpty(compCode) : StringUtils.nullToEmpty(company.getShortName());
    }

    private static String departmentName(String deptCode) {
        // Unlike companyName, this queries even for a null or empty code, and falls back to the
        // code when no department is found.
        DepartmentBean department = new DepartmentService().findByDeptCode(deptCode);
        return department == null ? StringUtils.nullToEmpty(deptCode) : StringUtils.nullToEmpty(department.getDeptName());
    }

    private static String text(String value) {
        return StringUtils.nullToEmpty(value);
    }

    private static String number(Object value) {
        if (value == null) {
            return "0";
        }
        // BigDecimal drops trailing zeros without switching to exponent form: 12.50 prints as
        // 12.5, and 100.00 prints as 100 rather than 1E+2. Any other type uses toString.
        return value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value.toString();
    }

    /** A payment list: one row per waybill, the total, who printed it and when; no grid. */
    private void printPayments(int family, List<TaskWayBillBean> payments, String person) {
        List<String> rows = new ArrayList<>();
        rows.add("签收清单");
        BigDecimal total = BigDecimal.ZERO;
        if (payments != null) {
            for (TaskWayBillBean bill : payments) {
                // A null amount counts as zero, both in the waybill's row and in the total.
                BigDecimal amount = bill.getPaymentAmount() == null ? BigDecimal.ZERO : bill.getPaymentAmount();
                total = total.add(amount);
                rows.add(bill.getWaybillNo() + " " + text(bill.getConsignee()) + " " + number(bill.getQuantity()) + "件 "
                        + number(amount) + "元");
            }
        }
        // The count includes every waybill, even those with no amount; a null list prints 0 and a
        // total of 0.
        rows.add("共" + (payments == null ? 0 : payments.size()) + "票  合计：" + number(total) + "元");
        rows.add("打印：" + person + " " + DateUtils.getCurrentTime());
        // With two waybills there are 5 rows. ZK works in millimetres: a page 72 wide and 5*5+4 =
        // 29 high, with rows at y 2, 7, 12, 17 and 22. HY and JQ work in dots: 40*5+32 = 232 high,
        // with rows at y 16, 56, 96, 136 and 176. Only row 0 is bold.
        if (family == ZK) {
            zpSDK_2.zp_page_create(72, 5 * rows.size() + 4);
            for (int i = 0; i < rows.size(); i++) {
                zpSDK_2.zp_draw_text_ex(1, 2 + 5 * i, rows.get(i), "黑体", 3, 0, i == 0 ? 1 : 0, 0, 0);
            }
            zpSDK_2.zp_page_print(false);
            // Every page created for ZK is freed after it is printed.
            zpSDK_2.zp_page_free();
        } else if (family == HY) {
            BluetoothPrinterHelper.printAreaSize(40 * rows.size() + 32);
            for (int i = 0; i < rows.size(); i++) {
                BluetoothPrinterHelper.text(8, 16 + 40 * i, "24", "0", i == 0, rows.get(i));
            }
            BluetoothPrinterHelper.print();
        } else {
            printer.pageSetup(576, 40 * rows.size() + 32);
            for (int i = 0; i < rows.size(); i++) {
                printer.drawText(8, 16 + 40 * i, rows.get(i), 24, i == 0);
            }
            printer.pagePrint();
        }
    }

    // ---- the grids ----

    /** Prints one form: its ruling lines and one cell per grid row (cells beyond the rows are left out). */
    private void printForm(int family, int form, List<Cell> cells) {
        // The grid type selects both the ruling lines and the row boundaries; each lookup throws
        // for a type it does not list.
        int type = gridType(family, form);
        if (family == JQ) {
            // rows holds the y of each row boundary, top down, so its last entry is the bottom
            // edge of the form.
            List<Integer> rows = jqRows(type);
            // The page is 576 dots wide and as tall as the last boundary plus a 16-dot margin.
            printer.pageSetup(576, rows.get(rows.size() - 1) + 16);
            for (JQLineBean line : jqLines(type)) {
                printer.drawLine(2, line.getStartPx(), line.getStartPy(), line.getEndPx(), line.getEndPy());
            }
            // Grid 12 draws its lines as type 12 but builds its text beans as type 13; every other
            // type uses the same number for both.
            int textType = type == 12 ? 13 : type;
            // Row i lies between boundaries i and i+1, so a grid with n boundaries takes at most
            // n-1 cells.
            for (int row = 0; row < cells.size() && row < rows.size() - 1; row++) {
                Cell cell = cells.get(row);
                JQTextBean bean = new JQTextBean(0, row, cell.bold ? 32 : 24, cell.barcode ? 24 : 8, 8, textType, cell.bold, cell.text);
                if (cell.barcode) {
                    // A barcode is as tall as its row less 16 dots; boundaries at 80 and 160 give
                    // a 64-dot barcode.
                    printer.drawBarcode(bean.getPrintX(), bean.getPrintY(), cell.text, rows.get(row + 1) - rows.get(row) - 16);
                } else {
                    printer.drawText(bean.getPrintX(), bean.getPrintY(), bean.getTextContent(), bean.getFontSize(), cell.bold);
                }
            }
            printer.pagePrint();
        } else if (family == HY) {
            List<Integer> rows = hyRows(type);
            // Same layout as JQ: the last boundary plus 16 dots sets the print area height.
            BluetoothPrinterHelper.printAreaSize(rows.get(rows.size() - 1) + 16);
            for (HYLineBean line : hyLines(type)) {
                BluetoothPrinterHelper.line(line.getStartPx(), line.getStartPy(), line.getEndPx(), line.getEndPy(), 2);
            }
            int textType = type == 12 ? 13 : type;
            for (int row = 0; row < cells.size() && row < rows.size() - 1; row++) {
                Cell cell = cells.get(row);
                HYTextBean bean = new HYTextBean(0, row, cell.bold ? "32" : "24", "0", cell.barcode ? 24 : 8, 8, textType, cell.bold, cell.text);
                if (cell.barcode) {
                    // As on JQ, the barcode height is the row gap less 16 dots.
                    BluetoothPrinterHelper.barcode(bean.getPrintX(), bean.getPrintY(), rows.get(row + 1) - rows.get(row) - 16, cell.text);
                } else {
                    BluetoothPrinterHelper.text(bean.getPrintX(), bean.getPrintY(), bean.getFontSize(), bean.getMag(), cell.bold, bean.getTextContent());
                }
            }
            BluetoothPrinterHelper.print();
        } else {
            // Zicox rows are millimetre doubles, so the margins are 2 mm rather than 16 dots, and
            // no text type is remapped.
            List<Double> rows = zkRows(type);
            zpSDK_2.zp_page_create(72, rows.get(rows.size() - 1) + 2);
            for (ZKLineBean line : zkLines(type)) {
                zpSDK_2.zp_draw_line(line.getStartPx(), line.getStartPy(), line.getEndPx(), line.getEndPy(), 2);
            }
            for (int row = 0; row < cells.size() && row < rows.size() - 1; row++) {
                Cell cell = cells.get(row);
                ZKTextBean bean = new ZKTextBean(0, row, cell.bold ? 4 : 3, cell.barcode ? 3.0 : 1.0, 1.0, type, cell.bold, cell.text);
                if (cell.barcode) {
                    // The barcode height is the row gap less 2 mm.
                    zpSDK_2.zp_draw_barcode(bean.getPrintX(), bean.getPrintY(), cell.text, rows.get(row + 1) - rows.get(row) - 2);
                } else {
                    zpSDK_2.zp_draw_text_ex(bean.getPrintX(), bean.getPrintY(), bean.getTextContent(), "黑体", bean.getFontSize(), 0,
                            cell.bold ? 1 : 0, 0, 0);
                }
            }
            zpSDK_2.zp_page_print(false);
            zpSDK_2.zp_page_free();
        }
    }

    /**
     * Each line lookup below has a row lookup that must list the same types, since printForm needs
     * both for one grid.
     */
    private static List<JQLineBean> jqLines(int type) {
        switch (type) {
            case 0: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongStubLine();
            case 1: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongLabelLine();
            case 2: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongReceiptLine();
            case 3: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongDeliverConsumerLine();
            case 4: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongDeliverCompanyLine();
            case 12: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ZHLineInfo.getShanXiLabelLine();
            case 14: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getLianLabelLine();
            case 19: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.DDLineInfo.getdaDaoStubLine();
            case 20: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ShanXiLineInfo.getLianLabelLine();
            case 21: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.XJLineInfo.getXinJiangLabelLine();
            case 22: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.XJLineInfo.getXinJiangStubLine();
            default: throw new IllegalArgumentException("no JQ grid " + type);
        }
    }

    private static List<Integer> jqRows(int type) {
        switch (type) {
            case 0: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongStubsY();
            case 1: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongLabelY();
            case 2: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongReceiptY();
            case 3: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongDeliverConsumerY();
            case 4: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getShiKongDeliverCompanyY();
            case 12: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ZHLineInfo.getShanXiLabelY();
            case 14: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo.getLianLabelY();
            case 19: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.DDLineInfo.getdaDaoStubY();
            case 20: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ShanXiLineInfo.getLianLabelY();
            case 21: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.XJLineInfo.getXinJiangLabelY();
            case 22: return com.quavotia.galaxy.yimimobile.print.jq.lineinfo.XJLineInfo.getXinJiangStubY();
            default: throw new IllegalArgumentException("no JQ grid " + type);
        }
    }

    /**
     * HY knows only the CB grids plus 12 and 14, so an override that returns any other type for HY
     * throws here.
     */
    private static List<HYLineBean> hyLines(int type) {
        switch (type) {
            case 0: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongStubLine();
            case 1: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongLabelLine();
            case 2: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongReceiptLine();
            case 3: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongDeliverConsumerLine();
            case 4: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongDeliverCompanyLine();
            case 12: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.ZHLineInfo.getShanXiLabelLine();
            case 14: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getLianLabelLine();
            default: throw new IllegalArgumentException("no HY grid " + type);
        }
    }

    private static List<Integer> hyRows(int type) {
        switch (type) {
            case 0: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongStubsY();
            case 1: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongLabelY();
            case 2: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongReceiptY();
            case 3: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongDeliverConsumerY();
            case 4: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getShiKongDeliverCompanyY();
            case 12: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.ZHLineInfo.getShanXiLabelY();
            case 14: return com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo.getLianLabelY();
            default: throw new IllegalArgumentException("no HY grid " + type);
        }
    }

    /**
     * ZK numbers its grids apart from JQ and HY; for example, the CB receipt is 7 here, not 2.
     */
    private static List<ZKLineBean> zkLines(int type) {
        switch (type) {
            case 0: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongStubLine();
            case 1: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongLabelLine();
            case 7: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongReceiptLine();
            case 10: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongDeliverConsumerLine();
            case 11: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongDeliverCompanyLine();
            case 17: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ZHLineInfo.getGanSuLabelLine();
            case 18: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getLianLabelLine();
            case 20: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.DaDaoLineInfo.getDaDaoStubsLine();
            case 21: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ShanXiLineInfo.getshanXiLabelLine();
            case 22: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.XinJiangLineInfo.getXinJiangStubLine();
            case 23: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.XinJiangLineInfo.getXinJiangLabelLine();
            default: throw new IllegalArgumentException("no ZK grid " + type);
        }
    }

    /**
     * This must stay in step with zkLines: printForm reads this list first, and a type missing
     * only from zkLines throws after the page is created.
     */
    private static List<Double> zkRows(int type) {
        switch (type) {
            case 0: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongStubsY();
            case 1: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongLabelY();
            case 7: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongReceiptY();
            case 10: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongDeliverConsumerY();
            case 11: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getShiKongDeliverCompanyY();
            case 17: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ZHLineInfo.getGanSuLabelY();
            case 18: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo.getLianLabelY();
            case 20: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.DaDaoLineInfo.getDaDaoStubsY();
            case 21: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ShanXiLineInfo.getshanXiLabelY();
            case 22: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.XinJiangLineInfo.getXinJiangStubsY();
            case 23: return com.quavotia.galaxy.yimimobile.print.zk.lineinfo.XinJiangLineInfo.getXinJiangLabelY();
            default: throw new IllegalArgumentException("no ZK grid " + type);
        }
    }
}
