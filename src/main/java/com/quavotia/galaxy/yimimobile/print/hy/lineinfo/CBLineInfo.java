/*
 * Defines fixed pixel grids for several print layouts. Each layout has an X list, a Y list, and a
 * list of HYLineBean segments whose endpoints are indices into those two lists. The static getters
 * hand out the live mutable lists, so every caller, and every HYLineBean built later with the
 * matching type code, shares the same data and sees any change made through them. Static blocks
 * run in source order, and each segment block calls back into these getters through HYLineBean
 * while the class is still initialising, so a layout's X and Y blocks must stay above its segment
 * block.
 */
package com.quavotia.galaxy.yimimobile.print.hy.lineinfo;

import com.quavotia.galaxy.yimimobile.print.hy.HYLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no instance state; its static initialisers run once, when the class is first used.
 */
public class CBLineInfo {
    private static final List<Integer> shiKongStubsX = new ArrayList<>();//存点坐标的X
    private static final List<Integer> shiKongStubsY = new ArrayList<>();//存点坐标的Y
    private static final List<HYLineBean> shiKongStubLine = new ArrayList<>();//统一画线

    //拼箱标签
    private static final List<Integer> shiKongLabelX = new ArrayList<>();
    private static final List<Integer> shiKongLabelY = new ArrayList<>();
    //画线
    private static final List<HYLineBean> shiKongLabelLine = new ArrayList<>();

    //拼箱收据
    private static final List<Integer> shiKongReceiptX = new ArrayList<>();
    private static final List<Integer> shiKongReceiptY = new ArrayList<>();
    private static final List<HYLineBean> shiKongReceiptLine = new ArrayList<>();

    //集装开单 派送收据 寄件人

    private static final List<Integer> shiKongDeliverConsumerX = new ArrayList<>();
    private static final List<Integer> shiKongDeliverConsumerY = new ArrayList<>();
    private static final List<HYLineBean> shiKongDeliverConsumerLine = new ArrayList<>();

    //集装开单 派送收据 收件人

    private static final List<Integer> shiKongDeliverCompanyX = new ArrayList<>();
    private static final List<Integer> shiKongDeliverCompanyY = new ArrayList<>();
    private static final List<HYLineBean> shiKongDeliverCompanyLine = new ArrayList<>();

    //联标签
    private static final List<Integer> lianLabelX=new ArrayList<>();
    private static final List<Integer> lianLabelY=new ArrayList<>();
    private static final List<HYLineBean> lianLabelLine=new ArrayList<>();

    /**
     * Returns the stored list itself rather than a copy, so adding to it or clearing it changes
     * what every later caller draws; the same holds for each getter below.
     */
    public static List<HYLineBean> getLianLabelLine() {
        return lianLabelLine;
    }

    public static List<Integer> getLianLabelX() {
        return lianLabelX;
    }

    public static List<Integer> getLianLabelY() {
        return lianLabelY;
    }

    public static List<HYLineBean> getShiKongDeliverCompanyLine() {
        return shiKongDeliverCompanyLine;
    }

    public static List<Integer> getShiKongDeliverCompanyX() {
        return shiKongDeliverCompanyX;
    }

    public static List<Integer> getShiKongDeliverCompanyY() {
        return shiKongDeliverCompanyY;
    }

    public static List<HYLineBean> getShiKongDeliverConsumerLine() {
        return shiKongDeliverConsumerLine;
    }

    public static List<Integer> getShiKongDeliverConsumerX() {
        return shiKongDeliverConsumerX;
    }

    public static List<Integer> getShiKongDeliverConsumerY() {
        return shiKongDeliverConsumerY;
    }


    public static List<HYLineBean> getShiKongLabelLine() {
        return shiKongLabelLine;
    }

    public static List<Integer> getShiKongLabelX() {
        return shiKongLabelX;
    }

    public static List<Integer> getShiKongLabelY() {
        return shiKongLabelY;
    }

    public static List<HYLineBean> getShiKongReceiptLine() {
        return shiKongReceiptLine;
    }

    public static List<Integer> getShiKongReceiptX() {
        return shiKongReceiptX;
    }

    public static List<Integer> getShiKongReceiptY() {
        return shiKongReceiptY;
    }

    public static List<HYLineBean> getShiKongStubLine() {
        return shiKongStubLine;
    }

    public static List<Integer> getShiKongStubsX() {
        return shiKongStubsX;
    }

    public static List<Integer> getShiKongStubsY() {
        return shiKongStubsY;
    }

    //shikong X
    static {
        // Five x positions rising from 0 to 568; indices 0 and 4 are the left and right edges of
        // the stub grid.
        shiKongStubsX.add(0);
        shiKongStubsX.add(192);
        shiKongStubsX.add(280);
        shiKongStubsX.add(368);
        shiKongStubsX.add(568);
    }

    //shikong y
    static {
        // Nine y positions from 8 to 672; each index from 0 to 8 gets one full-width horizontal in
        // the segment block below.
        shiKongStubsY.add(8);
        shiKongStubsY.add(96);
        shiKongStubsY.add(136);
        shiKongStubsY.add(248);
        shiKongStubsY.add(368);
        shiKongStubsY.add(424);
        shiKongStubsY.add(480);
        shiKongStubsY.add(544);
        shiKongStubsY.add(672);
    }

    static {
        // Nine horizontals, each running from x index 0 to 4; for example, index 3 runs from
        // (0,248) to (568,248).
        shiKongStubLine.add(new HYLineBean(0, 0, 4, 0,0));
        shiKongStubLine.add(new HYLineBean(0, 1, 4, 1,0));
        shiKongStubLine.add(new HYLineBean(0, 2, 4, 2,0));
        shiKongStubLine.add(new HYLineBean(0, 3, 4, 3,0));
        shiKongStubLine.add(new HYLineBean(0, 4, 4, 4,0));
        shiKongStubLine.add(new HYLineBean(0, 5, 4, 5,0));
        shiKongStubLine.add(new HYLineBean(0, 6, 4, 6,0));
        shiKongStubLine.add(new HYLineBean(0, 7, 4, 7,0));
        shiKongStubLine.add(new HYLineBean(0, 8, 4, 8,0));
        // Left border at x=0, running from y=8 down to y=672, the first and last rows.
        shiKongStubLine.add(new HYLineBean(0, 0, 0, 8,0));

        // Short dividers inside single bands: x=192 between y 248 and 368, x=280 between 136 and
        // 248, and x=368 between 480 and 544.
        shiKongStubLine.add(new HYLineBean(1, 3, 1, 4,0));

        shiKongStubLine.add(new HYLineBean(2, 2, 2, 3,0));

        shiKongStubLine.add(new HYLineBean(3, 6, 3, 7,0));

        // Right border at x=568 over the full height, meeting the end points of the horizontals.
        shiKongStubLine.add(new HYLineBean(4, 0, 4, 8,0));
    }

    //shikong标签X
    static {
        // Six x positions; index 4 (480) is where the middle rows stop, and index 5 (568) is the
        // outer right edge.
        shiKongLabelX.add(0);
        shiKongLabelX.add(64);
        shiKongLabelX.add(240);
        shiKongLabelX.add(320);
        shiKongLabelX.add(480);
        shiKongLabelX.add(568);
    }

    //shikong标签Y
    static {
        // Eight y positions from 8 to 656, one for each horizontal rule of the label.
        shiKongLabelY.add(8);
        shiKongLabelY.add(120);
        shiKongLabelY.add(184);
        shiKongLabelY.add(272);
        shiKongLabelY.add(360);
        shiKongLabelY.add(448);
        shiKongLabelY.add(536);
        shiKongLabelY.add(656);
    }

    static {
        // Rows 0 and 1 span the full width to x=568.
        shiKongLabelLine.add(new HYLineBean(0, 0, 5, 0,1));
        shiKongLabelLine.add(new HYLineBean(0, 1, 5, 1,1));

        // Rows 2 to 6 stop at index 4 (x=480); for example, row 2 runs from (0,184) to (480,184),
        // and the x=480 vertical below closes their right ends.
        shiKongLabelLine.add(new HYLineBean(0, 2, 4, 2,1));
        shiKongLabelLine.add(new HYLineBean(0, 3, 4, 3,1));
        shiKongLabelLine.add(new HYLineBean(0, 4, 4, 4,1));
        shiKongLabelLine.add(new HYLineBean(0, 5, 4, 5,1));
        shiKongLabelLine.add(new HYLineBean(0, 6, 4, 6,1));
        shiKongLabelLine.add(new HYLineBean(0, 7, 5, 7,1));
        // Left border from y=8 to y=656.
        shiKongLabelLine.add(new HYLineBean(0, 0, 0, 7,1));

        // The verticals at x=64 and x=320 each span y 272 to 536, across rows 3 to 6, while x=240
        // only splits the top band between y 8 and 120.
        shiKongLabelLine.add(new HYLineBean(1, 3, 1, 6,1));

        shiKongLabelLine.add(new HYLineBean(2, 0, 2, 1,1));

        shiKongLabelLine.add(new HYLineBean(3, 3, 3, 6,1));

        // x=480 runs from y=184 to 536, closing the right end of the shortened rows 2 to 6.
        shiKongLabelLine.add(new HYLineBean(4, 2, 4, 6,1));

        // Right border at x=568 over the full height.
        shiKongLabelLine.add(new HYLineBean(5, 0, 5, 7,1));
    }

    static {
        // There are only two x positions, so every receipt segment is either a full-width
        // horizontal from 8 to 568 or one of the two borders.
        shiKongReceiptX.add(8);
        shiKongReceiptX.add(568);
    }

    static {
        // Seven y positions starting at 0, where the other layouts start at 8.
        shiKongReceiptY.add(0);
        shiKongReceiptY.add(160);
        shiKongReceiptY.add(240);
        shiKongReceiptY.add(320);
        shiKongReceiptY.add(400);
        shiKongReceiptY.add(480);
        shiKongReceiptY.add(640);
    }

    static {
        // Seven horizontals plus two borders; for example, (0,1,1,1) gives (8,160) to (568,160).
        shiKongReceiptLine.add(new HYLineBean(0, 0, 1, 0,2));
        shiKongReceiptLine.add(new HYLineBean(0, 1, 1, 1,2));
        shiKongReceiptLine.add(new HYLineBean(0, 2, 1, 2,2));
        shiKongReceiptLine.add(new HYLineBean(0, 3, 1, 3,2));
        shiKongReceiptLine.add(new HYLineBean(0, 4, 1, 4,2));
        shiKongReceiptLine.add(new HYLineBean(0, 5, 1, 5,2));
        shiKongReceiptLine.add(new HYLineBean(0, 6, 1, 6,2));
        shiKongReceiptLine.add(new HYLineBean(0, 0, 0, 6,2));
        shiKongReceiptLine.add(new HYLineBean(1, 0, 1, 6,2));
    }

    //寄件人
    static {
        // Again only two x positions, so the sender grid has just full-width rows and two side
        // borders.
        shiKongDeliverConsumerX.add(0);
        shiKongDeliverConsumerX.add(568);
    }

    static {
        // Eleven y positions from 8 to 656.
        shiKongDeliverConsumerY.add(8);
        shiKongDeliverConsumerY.add(104);
        shiKongDeliverConsumerY.add(144);
        shiKongDeliverConsumerY.add(240);
        shiKongDeliverConsumerY.add(280);
        shiKongDeliverConsumerY.add(360);
        shiKongDeliverConsumerY.add(432);
        shiKongDeliverConsumerY.add(496);
        shiKongDeliverConsumerY.add(568);
        shiKongDeliverConsumerY.add(616);
        shiKongDeliverConsumerY.add(656);
    }

    static {
        // One horizontal for each y index from 0 to 10, then both borders from index 0 to 10. A y
        // position appended after index 10 would sit below the borders unless their end index is
        // raised.
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 0, 1, 0,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 1, 1, 1,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 2, 1, 2,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 3, 1, 3,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 4, 1, 4,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 5, 1, 5,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 6, 1, 6,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 7, 1, 7,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 8, 1, 8,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 9, 1, 9,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 10, 1, 10,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(0, 0, 0, 10,3));
        shiKongDeliverConsumerLine.add(new HYLineBean(1, 0, 1, 10,3));
    }

    //收件人
    static {
        // The same two-column frame as the sender layout, 0 to 568.
        shiKongDeliverCompanyX.add(0);
        shiKongDeliverCompanyX.add(568);
    }

    static {
        // Twelve y positions; the 112-pixel gap from 352 to 464 is the tallest band.
        shiKongDeliverCompanyY.add(8);
        shiKongDeliverCompanyY.add(104);
        shiKongDeliverCompanyY.add(144);
        shiKongDeliverCompanyY.add(192);
        shiKongDeliverCompanyY.add(232);
        shiKongDeliverCompanyY.add(272);
        shiKongDeliverCompanyY.add(312);
        shiKongDeliverCompanyY.add(352);
        shiKongDeliverCompanyY.add(464);
        shiKongDeliverCompanyY.add(512);
        shiKongDeliverCompanyY.add(560);
        shiKongDeliverCompanyY.add(656);
    }

    static {
        // Twelve horizontals for indices 0 to 11, then both borders from y=8 to y=656.
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 0, 1, 0,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 1, 1, 1,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 2, 1, 2,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 3, 1, 3,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 4, 1, 4,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 5, 1, 5,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 6, 1, 6,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 7, 1, 7,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 8, 1, 8,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 9, 1, 9,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 10, 1, 10,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 11, 1, 11,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(0, 0, 0, 11,4));
        shiKongDeliverCompanyLine.add(new HYLineBean(1, 0, 1, 11,4));
    }

    static {
        // Seven x positions 96 apart, except the last step from 480 to 568, which is 88.
        lianLabelX.add(0);
        lianLabelX.add(96);
        lianLabelX.add(192);
        lianLabelX.add(288);
        lianLabelX.add(384);
        lianLabelX.add(480);
        lianLabelX.add(568);
    }

    static {
        // Eight y positions from 8 to 656.
        lianLabelY.add(8);
        lianLabelY.add(120);
        lianLabelY.add(176);
        lianLabelY.add(312);
        lianLabelY.add(400);
        lianLabelY.add(512);
        lianLabelY.add(560);
        lianLabelY.add(656);
    }

    static {
        // Rows 0 to 2 and row 7 span the full width to index 6 (568), while rows 3 to 6 stop at
        // index 5 (480).
        lianLabelLine.add(new HYLineBean(0,0,6,0,14));
        lianLabelLine.add(new HYLineBean(0,1,6,1,14));
        lianLabelLine.add(new HYLineBean(0,2,6,2,14));
        lianLabelLine.add(new HYLineBean(0,3,5,3,14));
        lianLabelLine.add(new HYLineBean(0,4,5,4,14));
        lianLabelLine.add(new HYLineBean(0,5,5,5,14));
        lianLabelLine.add(new HYLineBean(0,6,5,6,14));
        lianLabelLine.add(new HYLineBean(0,7,6,7,14));
        // Left border at x=0; the right border at x=568 is the last segment of the block.
        lianLabelLine.add(new HYLineBean(0,0,0,7,14));
        // The verticals at x=96, 192 and 288 split only the band between y 512 and 560 into cells.
        lianLabelLine.add(new HYLineBean(1,5,1,6,14));
        lianLabelLine.add(new HYLineBean(2,5,2,6,14));
        lianLabelLine.add(new HYLineBean(3,5,3,6,14));
        // x=288 also splits the top band between y 8 and 120.
        lianLabelLine.add(new HYLineBean(3,0,3,1,14));
        // x=384 and x=480 run from y=176 to 560 over rows 2 to 6, and x=480 closes the shortened
        // rows 3 to 6.
        lianLabelLine.add(new HYLineBean(4,2,4,6,14));
        lianLabelLine.add(new HYLineBean(5,2,5,6,14));
        lianLabelLine.add(new HYLineBean(6,0,6,7,14));
    }

}
