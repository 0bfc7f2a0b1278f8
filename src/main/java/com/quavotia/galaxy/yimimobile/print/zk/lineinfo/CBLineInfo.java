/*
 * Holds fixed line layouts for six CB print sections. Each section is a list of X coordinates, a
 * list of Y coordinates and a list of ZKLineBean entries that take their end points from those two
 * lists by index. The static initializer fills every list once, when the class is first
 * initialized, so a getter always returns a filled list unless a caller has changed it. An entry's
 * indices only make sense against the X and Y lists of its own section, so the three lists of one
 * section must be read together.
 */
package com.quavotia.galaxy.yimimobile.print.zk.lineinfo;

import com.quavotia.galaxy.yimimobile.print.zk.ZKLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * CB客户的相关线条信息存储
 */

public class CBLineInfo {

    /**
     * CB实控联存根线条
     */
    private static final List<Double> shiKongStubsX = new ArrayList<>();
    private static final List<Double> shiKongStubsY = new ArrayList<>();
    /**
     * Each entry's first and third arguments index shiKongStubsX, and its second and fourth index
     * shiKongStubsY. This is why the rows tagged as horizontal share their second and fourth
     * values and the vertical ones share their first and third. Here X indices stay within 0..4
     * and Y indices within 0..8, the two lists' full ranges.
     */
    private static final List<ZKLineBean> shiKongStubLine = new ArrayList<>();
    /**
     * CB实控联线条
     */
    private static final List<Double> shiKongLabelX = new ArrayList<>();
    private static final List<Double> shiKongLabelY = new ArrayList<>();
    private static final List<ZKLineBean> shiKongLabelLine = new ArrayList<>();
    /**
     * CB实控联回单
     */
    private static final List<Double> shiKongReceiptX = new ArrayList<>();
    private static final List<Double> shiKongReceiptY = new ArrayList<>();
    private static final List<ZKLineBean> shiKongReceiptLine = new ArrayList<>();
    /**
     * CB实控联消费者签收区域
     */
    private static final List<Double> shiKongDeliverConsumerX = new ArrayList<>();
    private static final List<Double> shiKongDeliverConsumerY = new ArrayList<>();
    private static final List<ZKLineBean> shiKongDeliverConsumerLine = new ArrayList<>();
    /**
     * CB实控联配送公司签收区域
     */
    private static final List<Double> shiKongDeliverCompanyX = new ArrayList<>();
    private static final List<Double> shiKongDeliverCompanyY = new ArrayList<>();
    private static final List<ZKLineBean> shiKongDeliverCompanyLine = new ArrayList<>();
    /**
     * CB联标联签
     */
    private static final List<Double> lianLabelX = new ArrayList<>();
    private static final List<Double> lianLabelY = new ArrayList<>();
    private static final List<ZKLineBean> lianLabelLine = new ArrayList<>();

    static {

        //-------------------CB实控联存根------------------------------------
        //横坐标参数
        shiKongStubsX.add(0.5);
        // The entries ascend, so index order is left-to-right order. Inserting or removing a value
        // shifts every later index and moves the lines in shiKongStubLine that refer to it.
        shiKongStubsX.add(24.0);
        shiKongStubsX.add(35.0);
        shiKongStubsX.add(46.0);
        shiKongStubsX.add(71.0);
        //纵坐标参数
        shiKongStubsY.add(1.0);
        shiKongStubsY.add(12.0);
        shiKongStubsY.add(17.0);
        shiKongStubsY.add(31.0);
        shiKongStubsY.add(46.0);
        shiKongStubsY.add(52.5);
        shiKongStubsY.add(59.0);
        shiKongStubsY.add(67.0);
        shiKongStubsY.add(82.0);
        //线条参数(坐标下标)
        shiKongStubLine.add(new ZKLineBean(0, 0, 4, 0, 0)); //存根。第一个横线
        // Worked example: (0, 1, 4, 1, 0) runs from X[0] = 0.5 to X[4] = 71.0 at Y[1] = 12.0. Each
        // of the nine horizontal lines spans the full width, one per Y value.
        shiKongStubLine.add(new ZKLineBean(0, 1, 4, 1, 0)); //存根。第二个横线
        shiKongStubLine.add(new ZKLineBean(0, 2, 4, 2, 0)); //存根。第三个横线
        shiKongStubLine.add(new ZKLineBean(0, 3, 4, 3, 0)); //存根。第四个横线
        shiKongStubLine.add(new ZKLineBean(0, 4, 4, 4, 0)); //存根。第五个横线
        shiKongStubLine.add(new ZKLineBean(0, 5, 4, 5, 0)); //存根。第六个横线
        shiKongStubLine.add(new ZKLineBean(0, 6, 4, 6, 0)); //存根。第七个横线
        shiKongStubLine.add(new ZKLineBean(0, 7, 4, 7, 0)); //存根。第八个横线
        shiKongStubLine.add(new ZKLineBean(0, 8, 4, 8, 0)); //存根。第九个横线
        // The first and fifth verticals join Y[0] = 1.0 to Y[8] = 82.0 at X = 0.5 and X = 71.0 and
        // frame the whole stub. The three between them are short dividers inside single rows.
        shiKongStubLine.add(new ZKLineBean(0, 0, 0, 8, 0)); //存根。第一个竖线
        // Runs at X[1] = 24.0 from Y[3] = 31.0 to Y[4] = 46.0, splitting only that one row. The
        // next two split the row 12.0..17.0 at 35.0 and the row 59.0..67.0 at 46.0.
        shiKongStubLine.add(new ZKLineBean(1, 3, 1, 4, 0)); //存根。第二个竖线
        shiKongStubLine.add(new ZKLineBean(2, 2, 2, 3, 0)); //存根。第三个竖线
        shiKongStubLine.add(new ZKLineBean(3, 6, 3, 7, 0)); //存根。第四个竖线
        shiKongStubLine.add(new ZKLineBean(4, 0, 4, 8, 0)); //存根。第五个竖线

        //----------------------CB实控联线条内容------------------------------------------
        //横坐标参数
        shiKongLabelX.add(0.5);
        // Six X values, indices 0..5. The outer frame uses 0 and 5, while 1, 2, 3 and 4 place the
        // inner dividers below.
        shiKongLabelX.add(8.0);
        shiKongLabelX.add(30.0);
        shiKongLabelX.add(40.0);
        shiKongLabelX.add(60.0);
        shiKongLabelX.add(71.0);
        //纵坐标参数
        shiKongLabelY.add(1.0);
        shiKongLabelY.add(15.0);
        shiKongLabelY.add(23.0);
        shiKongLabelY.add(34.0);
        shiKongLabelY.add(45.0);
        shiKongLabelY.add(56.5);
        shiKongLabelY.add(67.0);
        shiKongLabelY.add(82.0);
        //线条参数(坐标下标)
        shiKongLabelLine.add(new ZKLineBean(0, 0, 5, 0, 1)); //竖签。第一个横线
        shiKongLabelLine.add(new ZKLineBean(0, 1, 5, 1, 1)); //竖签。第二个横线
        // Rows 2 to 6 end at X[4] = 60.0 rather than X[5] = 71.0. This leaves the band 60.0..71.0
        // between Y[2] = 23.0 and Y[6] = 67.0 without horizontal rules; only rows 0, 1 and 7 cross
        // the full width.
        shiKongLabelLine.add(new ZKLineBean(0, 2, 4, 2, 1)); //竖签。第三个横线
        shiKongLabelLine.add(new ZKLineBean(0, 3, 4, 3, 1)); //竖签。第四个横线
        shiKongLabelLine.add(new ZKLineBean(0, 4, 4, 4, 1)); //竖签。第五个横线
        shiKongLabelLine.add(new ZKLineBean(0, 5, 4, 5, 1)); //竖签。第六个横线
        shiKongLabelLine.add(new ZKLineBean(0, 6, 4, 6, 1)); //竖签。第七个横线
        shiKongLabelLine.add(new ZKLineBean(0, 7, 5, 7, 1)); //竖签。第八个横线
        shiKongLabelLine.add(new ZKLineBean(0, 0, 0, 7, 1)); //竖签。第一个竖线
        shiKongLabelLine.add(new ZKLineBean(1, 3, 1, 6, 1)); //竖签。第二个竖线
        // Runs at X[2] = 30.0 from Y[0] = 1.0 to Y[1] = 15.0, splitting the top row in two.
        shiKongLabelLine.add(new ZKLineBean(2, 0, 2, 1, 1)); //竖签。第三个竖线
        shiKongLabelLine.add(new ZKLineBean(3, 3, 3, 6, 1)); //竖签。第四个竖线
        // Runs at X[4] = 60.0 from Y[2] to Y[6] and closes the right ends of the shortened rows 2
        // to 6. The two inner verticals before it, at 8.0 and 40.0, span only Y[3] = 34.0 to Y[6]
        // = 67.0.
        shiKongLabelLine.add(new ZKLineBean(4, 2, 4, 6, 1)); //竖签。第五个竖线
        shiKongLabelLine.add(new ZKLineBean(5, 0, 5, 7, 1)); //竖签。第六个竖线

        //---------------------CB实控联回单------------------------------------------
        //横坐标参数
        shiKongReceiptX.add(1.0);
        // There are only two X values, so every receipt line either spans 1.0 to 71.0 or runs down
        // one of those two edges, giving a plain stack of six rows. Its Y list starts at 0.0, not
        // 1.0 as in the other sections.
        shiKongReceiptX.add(71.0);
        //纵坐标参数
        shiKongReceiptY.add(0.0);
        shiKongReceiptY.add(20.0);
        shiKongReceiptY.add(30.0);
        shiKongReceiptY.add(40.0);
        shiKongReceiptY.add(50.0);
        shiKongReceiptY.add(60.0);
        shiKongReceiptY.add(80.0);
        //线条参数(坐标下标)
        shiKongReceiptLine.add(new ZKLineBean(0, 0, 1, 0, 7)); //回单。第一个横线
        // The fifth argument is the same for every line of a section and differs between sections:
        // 0 for the stub, 1 for the label, 7 here, then 10, 11 and 18. A new line keeps that
        // pattern only if it repeats its section's value.
        shiKongReceiptLine.add(new ZKLineBean(0, 1, 1, 1, 7)); //回单。第二个横线
        shiKongReceiptLine.add(new ZKLineBean(0, 2, 1, 2, 7)); //回单。第三个横线
        shiKongReceiptLine.add(new ZKLineBean(0, 3, 1, 3, 7)); //回单。第四个横线
        shiKongReceiptLine.add(new ZKLineBean(0, 4, 1, 4, 7)); //回单。第五个横线
        shiKongReceiptLine.add(new ZKLineBean(0, 5, 1, 5, 7)); //回单。第六个横线
        shiKongReceiptLine.add(new ZKLineBean(0, 6, 1, 6, 7)); //回单。第七个横线
        shiKongReceiptLine.add(new ZKLineBean(0, 0, 0, 6, 7)); //回单。第一个竖线
        shiKongReceiptLine.add(new ZKLineBean(1, 0, 1, 6, 7)); //回单。第二个竖线

        //--------------------CB实控联消费者签收-------------------------------------
        //横坐标参数
        shiKongDeliverConsumerX.add(0.5);
        // Uses the same two-column frame as the receipt, but eleven Y values give ten rows of
        // uneven height. They range from 5.0 (13.0..18.0) to 12.0 (18.0..30.0).
        shiKongDeliverConsumerX.add(71.0);
        //纵坐标参数
        shiKongDeliverConsumerY.add(1.0);
        shiKongDeliverConsumerY.add(13.0);
        shiKongDeliverConsumerY.add(18.0);
        shiKongDeliverConsumerY.add(30.0);
        shiKongDeliverConsumerY.add(35.0);
        shiKongDeliverConsumerY.add(45.5);
        shiKongDeliverConsumerY.add(54.0);
        shiKongDeliverConsumerY.add(62.0);
        shiKongDeliverConsumerY.add(71.0);
        shiKongDeliverConsumerY.add(77.0);
        shiKongDeliverConsumerY.add(82.0);
        //线条参数(坐标下标)
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 0, 1, 0, 10)); //消费者签收。第一个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 1, 1, 1, 10)); //消费者签收。第二个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 2, 1, 2, 10)); //消费者签收。第三个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 3, 1, 3, 10)); //消费者签收。第四个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 4, 1, 4, 10)); //消费者签收。第五个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 5, 1, 5, 10)); //消费者签收。第六个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 6, 1, 6, 10)); //消费者签收。第七个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 7, 1, 7, 10)); //消费者签收。第八个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 8, 1, 8, 10)); //消费者签收。第九个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 9, 1, 9, 10)); //消费者签收。第十个横线
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 10, 1, 10, 10)); //消费者签收。第十一个横线
        // The two verticals use Y indices 0 and 10, the first and last of the eleven Y values.
        // Extending the Y list at either end means updating these ends as well.
        shiKongDeliverConsumerLine.add(new ZKLineBean(0, 0, 0, 10, 10)); //消费者签收。第一个竖线
        shiKongDeliverConsumerLine.add(new ZKLineBean(1, 0, 1, 10, 10)); //消费者签收。第二个竖线

        //--------------------CB实控联配送公司签收-------------------------------------
        //横坐标参数
        shiKongDeliverCompanyX.add(0.5);
        // The right edge is 71.5 here, half a unit wider than the 71.0 used by the other CB
        // sections.
        shiKongDeliverCompanyX.add(71.5);
        //纵坐标参数
        shiKongDeliverCompanyY.add(1.0);
        // Twelve Y values, indices 0..11, matched by twelve full-width rows and two verticals from
        // index 0 to 11.
        shiKongDeliverCompanyY.add(13.0);
        shiKongDeliverCompanyY.add(18.0);
        shiKongDeliverCompanyY.add(24.0);
        shiKongDeliverCompanyY.add(29.0);
        shiKongDeliverCompanyY.add(34.0);
        shiKongDeliverCompanyY.add(39.0);
        shiKongDeliverCompanyY.add(44.0);
        shiKongDeliverCompanyY.add(58.0);
        shiKongDeliverCompanyY.add(64.0);
        shiKongDeliverCompanyY.add(70.0);
        shiKongDeliverCompanyY.add(82.0);
        //线条参数(坐标下标)
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 0, 1, 0, 11)); //配送公司签收。第一个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 1, 1, 1, 11)); //配送公司签收。第二个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 2, 1, 2, 11)); //配送公司签收。第三个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 3, 1, 3, 11)); //配送公司签收。第四个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 4, 1, 4, 11)); //配送公司签收。第五个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 5, 1, 5, 11)); //配送公司签收。第六个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 6, 1, 6, 11)); //配送公司签收。第七个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 7, 1, 7, 11)); //配送公司签收。第八个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 8, 1, 8, 11)); //配送公司签收。第九个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 9, 1, 9, 11)); //配送公司签收。第十个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 10, 1, 10, 11)); //配送公司签收。第十一个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 11, 1, 11, 11)); //配送公司签收。第十二个横线
        shiKongDeliverCompanyLine.add(new ZKLineBean(0, 0, 0, 11, 11)); //配送公司签收。第一个竖线
        shiKongDeliverCompanyLine.add(new ZKLineBean(1, 0, 1, 11, 11)); //配送公司签收。第二个竖线

        //--------------------CB联标联签-------------------------------------
        //横坐标参数
        lianLabelX.add(0.0);
        // Starts at 0.0 and steps by 12.0 up to 60.0, then ends at 71.0. The inner values 12.0,
        // 24.0 and 36.0 are used only by short dividers.
        lianLabelX.add(12.0);
        lianLabelX.add(24.0);
        lianLabelX.add(36.0);
        lianLabelX.add(48.0);
        lianLabelX.add(60.0);
        lianLabelX.add(71.0);
        //纵坐标参数
        lianLabelY.add(1.0);
        lianLabelY.add(15.0);
        lianLabelY.add(22.0);
        lianLabelY.add(39.0);
        lianLabelY.add(50.0);
        lianLabelY.add(64.0);
        lianLabelY.add(70.0);
        lianLabelY.add(82.0);
        //线条参数(坐标下标)
        lianLabelLine.add(new ZKLineBean(0, 0, 6, 0, 18)); //联标联签。第一个横线
        lianLabelLine.add(new ZKLineBean(0, 1, 6, 1, 18)); //联标联签。第二个横线
        lianLabelLine.add(new ZKLineBean(0, 2, 6, 2, 18)); //联标联签。第三个横线
        // Rows 3 to 6 end at X[5] = 60.0, while rows 0, 1, 2 and 7 span the full 0.0..71.0 width.
        lianLabelLine.add(new ZKLineBean(0, 3, 5, 3, 18)); //联标联签。第四个横线
        lianLabelLine.add(new ZKLineBean(0, 4, 5, 4, 18)); //联标联签。第五个横线
        lianLabelLine.add(new ZKLineBean(0, 5, 5, 5, 18)); //联标联签。第六个横线
        lianLabelLine.add(new ZKLineBean(0, 6, 5, 6, 18)); //联标联签。第七个横线
        lianLabelLine.add(new ZKLineBean(0, 7, 6, 7, 18)); //联标联签。第八个横线
        lianLabelLine.add(new ZKLineBean(0, 0, 0, 7, 18)); //联标联签。第一个竖线
        // The verticals at X[1], X[2] and X[3] run from Y[5] = 64.0 to Y[6] = 70.0. Together with
        // the verticals at 48.0 and 60.0, they split that band into five 12.0-wide cells between
        // 0.0 and 60.0.
        lianLabelLine.add(new ZKLineBean(1, 5, 1, 6, 18)); //联标联签。第二个竖线
        lianLabelLine.add(new ZKLineBean(2, 5, 2, 6, 18)); //联标联签。第三个竖线
        lianLabelLine.add(new ZKLineBean(3, 5, 3, 6, 18)); //联标联签。第四个竖线
        // Runs at X[3] = 36.0 between Y[0] = 1.0 and Y[1] = 15.0 and is the only divider of the
        // top row. It is listed after the lower dividers, so entries are not sorted by position.
        lianLabelLine.add(new ZKLineBean(3, 0, 3, 1, 18)); //联标联签。第五个竖线
        lianLabelLine.add(new ZKLineBean(4, 2, 4, 6, 18)); //联标联签。第六个竖线
        lianLabelLine.add(new ZKLineBean(5, 2, 5, 6, 18)); //联标联签。第七个竖线
        lianLabelLine.add(new ZKLineBean(6, 0, 6, 7, 18)); //联标联签。第八个竖线
    }

    public static List<ZKLineBean> getLianLabelLine() {
        // Returns the field itself, not a copy, as every getter below does. Any change a caller
        // makes to the list is therefore seen by every later caller.
        return lianLabelLine;
    }

    public static List<Double> getLianLabelX() {
        return lianLabelX;
    }

    public static List<Double> getLianLabelY() {
        return lianLabelY;
    }

    public static List<ZKLineBean> getShiKongDeliverCompanyLine() {
        return shiKongDeliverCompanyLine;
    }

    public static List<Double> getShiKongDeliverCompanyX() {
        return shiKongDeliverCompanyX;
    }

    public static List<Double> getShiKongDeliverCompanyY() {
        return shiKongDeliverCompanyY;
    }

    public static List<ZKLineBean> getShiKongDeliverConsumerLine() {
        return shiKongDeliverConsumerLine;
    }

    public static List<Double> getShiKongDeliverConsumerX() {
        return shiKongDeliverConsumerX;
    }

    public static List<Double> getShiKongDeliverConsumerY() {
        return shiKongDeliverConsumerY;
    }

    public static List<ZKLineBean> getShiKongLabelLine() {
        return shiKongLabelLine;
    }

    public static List<Double> getShiKongLabelX() {
        return shiKongLabelX;
    }

    public static List<Double> getShiKongLabelY() {
        return shiKongLabelY;
    }

    public static List<ZKLineBean> getShiKongReceiptLine() {
        return shiKongReceiptLine;
    }

    public static List<Double> getShiKongReceiptX() {
        return shiKongReceiptX;
    }

    public static List<Double> getShiKongReceiptY() {
        return shiKongReceiptY;
    }

    public static List<ZKLineBean> getShiKongStubLine() {
        // The entries returned here index into the lists from getShiKongStubsX and
        // getShiKongStubsY, so a caller needs all three from the same section.
        return shiKongStubLine;
    }

    public static List<Double> getShiKongStubsX() {
        return shiKongStubsX;
    }

    public static List<Double> getShiKongStubsY() {
        return shiKongStubsY;
    }
}
