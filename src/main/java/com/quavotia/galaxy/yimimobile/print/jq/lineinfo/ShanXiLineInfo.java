/*
 * Holds fixed print layouts as grids. Each layout has a list of X positions, a list of Y positions
 * and a list of JQLineBean segments. The first four constructor arguments of a segment are read
 * here as start X index, start Y index, end X index and end Y index into those two lists, which
 * fits the [0,n]/[0,m] ranges noted with each set. Every list is filled once in the static
 * initializer when the class loads. The getters return those same list objects, so a change made
 * through one is seen by every later caller. The last argument holds one value per layout: 0, 1,
 * 2, 3, 4 or 20.
 */
package com.quavotia.galaxy.yimimobile.print.jq.lineinfo;

import com.quavotia.galaxy.yimimobile.print.jq.JQLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 陕西，这个只是将范围矩阵，横纵坐标position写入锚点列表
 */

public class ShanXiLineInfo {
    /**
     * Anchors for the layout whose segments carry 0. Its five X values take indices 0 to 4,
     * matching the [0,4] range noted on its segments.
     */
    private static final List<Integer> shanxiStubsX = new ArrayList<>();
    /**
     * Nine Y values take indices 0 to 8. The first is 8, not 0, so this grid's top line sits at
     * Y=8.
     */
    private static final List<Integer> shanxiStubsY = new ArrayList<>();
    /**
     * Assigned in the static block rather than here. As a static final field, it must be assigned
     * exactly once there before class loading ends.
     */
    private static final List<JQLineBean> shanxiStubLine;

    /**
     * Six X values (indices 0 to 5) and eight Y values (indices 0 to 7) for the layout whose
     * segments carry 1.
     */
    private static final List<Integer> shanxiLabelX;
    private static final List<Integer> shanxiLabelY;
    private static final List<JQLineBean> shanxiLabelLine;

    private static final List<Integer> shanxiReceiptX;
    private static final List<Integer> shanxiReceiptY;

    private static final List<JQLineBean> shanxiReceiptLine;

    /**
     * Returns the live receipt segment list, so entries added or removed through it change the
     * layout for every caller.
     */
    public static List<JQLineBean> getshanxiReceiptLine() {
        return shanxiReceiptLine;
    }

    public static List<Integer> getshanxiReceiptX() {
        return shanxiReceiptX;
    }

    public static List<Integer> getshanxiReceiptY() {
        return shanxiReceiptY;
    }


    /**
     * Two X values make this a single column. Its eleven Y values give ten stacked bands.
     */
    private static final List<Integer> shanxiDeliverConsumerX;
    private static final List<Integer> shanxiDeliverConsumerY;

    private static final List<JQLineBean> shanxiDeliverConsumerLine;

    public static List<JQLineBean> getshanxiDeliverConsumerLine() {
        return shanxiDeliverConsumerLine;
    }

    public static List<Integer> getshanxiDeliverConsumerX() {
        return shanxiDeliverConsumerX;
    }

    public static List<Integer> getshanxiDeliverConsumerY() {
        return shanxiDeliverConsumerY;
    }


    /**
     * Twelve Y values over the same two X values give eleven stacked bands.
     */
    private static final List<Integer> shanxiDeliverCompanyX;
    private static final List<Integer> shanxiDeliverCompanyY;

    private static final List<JQLineBean> shanxiDeliverCompanyLine;

    public static List<JQLineBean> getshanxiDeliverCompanyLine() {
        return shanxiDeliverCompanyLine;
    }

    public static List<Integer> getshanxiDeliverCompanyX() {
        return shanxiDeliverCompanyX;
    }

    public static List<Integer> getshanxiDeliverCompanyY() {
        return shanxiDeliverCompanyY;
    }



    /**
     * Seven X values (indices 0 to 6) and nine Y values (indices 0 to 8) for the layout whose
     * segments carry 20.
     */
    private static final List<Integer> lianLabelX;
    private static final List<Integer> lianLabelY;
    private static final List<JQLineBean> lianLabelLine;

    public static List<JQLineBean> getLianLabelLine() {
        return lianLabelLine;
    }

    public static List<Integer> getLianLabelX() {
        return lianLabelX;
    }

    public static List<Integer> getLianLabelY() {
        return lianLabelY;
    }




    static {
        // Each add appends, so call order fixes the index: 0 becomes index 0 and 568 becomes index
        // 4. Reordering these lines moves every segment that refers to them.
        shanxiStubsX.add(0);
        shanxiStubsX.add(192);
        shanxiStubsX.add(280);
        shanxiStubsX.add(368);
        shanxiStubsX.add(568);

        shanxiStubsY.add(8);
        shanxiStubsY.add(96);
        shanxiStubsY.add(136);
        shanxiStubsY.add(248);
        shanxiStubsY.add(368);
        shanxiStubsY.add(424);
        shanxiStubsY.add(480);
        shanxiStubsY.add(544);
        shanxiStubsY.add(664);
        // The list must be created before the first add below, because the field is null until
        // this assignment.
        shanxiStubLine = new ArrayList<>();
        /* k:        /       [0,4]/[0,8] */
        shanxiStubLine.add(new JQLineBean(0, 0, 4, 0, 0));  // 0横线--第一条水平线
        shanxiStubLine.add(new JQLineBean(0, 1, 4, 1, 0));
        shanxiStubLine.add(new JQLineBean(0, 2, 4, 2, 0));
        shanxiStubLine.add(new JQLineBean(0, 3, 4, 3, 0));
        shanxiStubLine.add(new JQLineBean(0, 4, 4, 4, 0));
        shanxiStubLine.add(new JQLineBean(0, 5, 4, 5, 0));
        shanxiStubLine.add(new JQLineBean(0, 6, 4, 6, 0));
        shanxiStubLine.add(new JQLineBean(0, 7, 4, 7, 0));
        shanxiStubLine.add(new JQLineBean(0, 8, 4, 8, 0));
        // Left border: X[0]=0 from Y[0]=8 down to Y[8]=664.
        shanxiStubLine.add(new JQLineBean(0, 0, 0, 8, 0));
        // Each short inner divider spans one band. This one is X[1]=192 from Y[3]=248 to Y[4]=368.
        // The next two are X[2]=280 from 136 to 248 and X[3]=368 from 480 to 544.
        shanxiStubLine.add(new JQLineBean(1, 3, 1, 4, 0));
        shanxiStubLine.add(new JQLineBean(2, 2, 2, 3, 0));
        shanxiStubLine.add(new JQLineBean(3, 6, 3, 7, 0));
        // Right border at X[4]=568 over the full height closes every row on the right.
        shanxiStubLine.add(new JQLineBean(4, 0, 4, 8, 0));


        shanxiLabelX = new ArrayList<>();
        shanxiLabelY = new ArrayList<>();
        shanxiLabelX.add(0);
        shanxiLabelX.add(64);
        shanxiLabelX.add(240);
        shanxiLabelX.add(320);
        shanxiLabelX.add(480);
        shanxiLabelX.add(568);

        shanxiLabelY.add(8);
        shanxiLabelY.add(120);
        shanxiLabelY.add(184);
        shanxiLabelY.add(272);
        shanxiLabelY.add(360);
        shanxiLabelY.add(448);
        shanxiLabelY.add(536);
        shanxiLabelY.add(656);
        shanxiLabelLine = new ArrayList<>();
        /* k:        /       [0,5]/[0,7] */
        shanxiLabelLine.add(new JQLineBean(0, 0, 5, 0, 1));  // 0横线
        shanxiLabelLine.add(new JQLineBean(0, 1, 5, 1, 1));
        // Rows 2 to 6 stop at X[4]=480 instead of X[5]=568. As a result, no horizontal line
        // crosses the strip from 480 to 568 between Y[1]=120 and Y[7]=656.
        shanxiLabelLine.add(new JQLineBean(0, 2, 4, 2, 1));
        shanxiLabelLine.add(new JQLineBean(0, 3, 4, 3, 1));
        shanxiLabelLine.add(new JQLineBean(0, 4, 4, 4, 1));
        shanxiLabelLine.add(new JQLineBean(0, 5, 4, 5, 1));
        shanxiLabelLine.add(new JQLineBean(0, 6, 4, 6, 1));
        shanxiLabelLine.add(new JQLineBean(0, 7, 5, 7, 1));

        // Left border X[0]=0 runs from Y[0]=8 to Y[7]=656. Each inner vertical after it covers a
        // range of rows. For example, X[1]=64 from Y[3]=272 to Y[6]=536 crosses three bands.
        shanxiLabelLine.add(new JQLineBean(0, 0, 0, 7, 1));  // 0竖线
        shanxiLabelLine.add(new JQLineBean(1, 3, 1, 6, 1));
        // Splits only the top band, Y[0]=8 to Y[1]=120, at X[2]=240.
        shanxiLabelLine.add(new JQLineBean(2, 0, 2, 1, 1));
        shanxiLabelLine.add(new JQLineBean(3, 3, 3, 6, 1));
        // Runs from Y[2]=184 to Y[6]=536, exactly where the shortened rows 2 to 6 end, and gives
        // them their right edge.
        shanxiLabelLine.add(new JQLineBean(4, 2, 4, 6, 1));
        shanxiLabelLine.add(new JQLineBean(5, 0, 5, 7, 1));

        /* 这里求出回单的分部对象，rectangle的框架和分割线 */
        shanxiReceiptX = new ArrayList<>();
        // One column from X=8 to 568. The seven Y values give six bands: 160 tall at top and
        // bottom, 80 tall each in between.
        shanxiReceiptY = new ArrayList<>();
        shanxiReceiptX.add(8);
        shanxiReceiptX.add(568);

        shanxiReceiptY.add(0);
        shanxiReceiptY.add(160);
        shanxiReceiptY.add(240);
        shanxiReceiptY.add(320);
        shanxiReceiptY.add(400);
        shanxiReceiptY.add(480);
        shanxiReceiptY.add(640);
        shanxiReceiptLine = new ArrayList<>();
        /* 横线 */
        shanxiReceiptLine.add(new JQLineBean(0, 0, 1, 0, 2));
        shanxiReceiptLine.add(new JQLineBean(0, 1, 1, 1, 2));
        shanxiReceiptLine.add(new JQLineBean(0, 2, 1, 2, 2));
        shanxiReceiptLine.add(new JQLineBean(0, 3, 1, 3, 2));
        shanxiReceiptLine.add(new JQLineBean(0, 4, 1, 4, 2));
        shanxiReceiptLine.add(new JQLineBean(0, 5, 1, 5, 2));
        shanxiReceiptLine.add(new JQLineBean(0, 6, 1, 6, 2));
        /* 竖线 */
        shanxiReceiptLine.add(new JQLineBean(0, 0, 0, 6, 2));
        shanxiReceiptLine.add(new JQLineBean(1, 0, 1, 6, 2));


        /* 收件人 */
        shanxiDeliverConsumerX = new ArrayList<>();
        // The X range ends at 576 here, not at 568 as in the stub, label and receipt grids.
        shanxiDeliverConsumerY = new ArrayList<>();

        shanxiDeliverConsumerX.add(0);
        shanxiDeliverConsumerX.add(576);

        shanxiDeliverConsumerY.add(8);
        shanxiDeliverConsumerY.add(104);
        shanxiDeliverConsumerY.add(144);
        shanxiDeliverConsumerY.add(240);
        shanxiDeliverConsumerY.add(280);
        shanxiDeliverConsumerY.add(360);
        shanxiDeliverConsumerY.add(432);
        shanxiDeliverConsumerY.add(496);
        shanxiDeliverConsumerY.add(568);
        shanxiDeliverConsumerY.add(616);
        shanxiDeliverConsumerY.add(656);

        // One horizontal per Y index from 0 to 10, each running from X[0] to X[1].
        shanxiDeliverConsumerLine = new ArrayList<>();
        /* 横线 */
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 0, 1, 0, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 1, 1, 1, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 2, 1, 2, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 3, 1, 3, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 4, 1, 4, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 5, 1, 5, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 6, 1, 6, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 7, 1, 7, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 8, 1, 8, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 9, 1, 9, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 10, 1, 10, 3));

        /* 竖线 */
        shanxiDeliverConsumerLine.add(new JQLineBean(0, 0, 0, 10, 3));
        shanxiDeliverConsumerLine.add(new JQLineBean(1, 0, 1, 10, 3));



        /******** 寄件人 ********/
        shanxiDeliverCompanyX = new ArrayList<>();
        shanxiDeliverCompanyY = new ArrayList<>();
        // Band heights range from 40 to 112. The tallest band runs from Y[7]=352 to Y[8]=464.
        shanxiDeliverCompanyX.add(0);
        shanxiDeliverCompanyX.add(576);

        shanxiDeliverCompanyY.add(8);
        shanxiDeliverCompanyY.add(104);
        shanxiDeliverCompanyY.add(144);
        shanxiDeliverCompanyY.add(192);
        shanxiDeliverCompanyY.add(232);
        shanxiDeliverCompanyY.add(272);
        shanxiDeliverCompanyY.add(312);
        shanxiDeliverCompanyY.add(352);
        shanxiDeliverCompanyY.add(464);
        shanxiDeliverCompanyY.add(512);
        shanxiDeliverCompanyY.add(560);
        shanxiDeliverCompanyY.add(656);

        // Twelve horizontals, one per Y index from 0 to 11.
        shanxiDeliverCompanyLine = new ArrayList<>();
        /* 横线 */
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 0, 1, 0, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 1, 1, 1, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 2, 1, 2, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 3, 1, 3, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 4, 1, 4, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 5, 1, 5, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 6, 1, 6, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 7, 1, 7, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 8, 1, 8, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 9, 1, 9, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 10, 1, 10, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 11, 1, 11, 4));
        /* 竖线 */
        shanxiDeliverCompanyLine.add(new JQLineBean(0, 0, 0, 11, 4));
        shanxiDeliverCompanyLine.add(new JQLineBean(1, 0, 1, 11, 4));


        /************ 连续页 **************/

        lianLabelX = new ArrayList<>();
        // The X steps are 96 wide up to 480, then 88 to the right edge at 568.
        lianLabelY = new ArrayList<>();
        lianLabelX.add(0);
        lianLabelX.add(96);
        lianLabelX.add(192);
        lianLabelX.add(288);
        lianLabelX.add(384);
        lianLabelX.add(480);
        lianLabelX.add(568);

        lianLabelY.add(8);
        lianLabelY.add(120);
        lianLabelY.add(208);
        lianLabelY.add(304);
        lianLabelY.add(400);
        lianLabelY.add(456);
        lianLabelY.add(512);
        lianLabelY.add(576);
        lianLabelY.add(672);
        lianLabelLine = new ArrayList<>();
        /* k:        /       [0,6]/[0,8]
           type_20:   20lian  */
        lianLabelLine.add(new JQLineBean(0, 0, 6, 0, 20));  // 0横线
        lianLabelLine.add(new JQLineBean(0, 1, 6, 1, 20));
        lianLabelLine.add(new JQLineBean(0, 2, 6, 2, 20));
        // Rows 3, 4, 6 and 7 end at X[5]=480, and row 5 is shorter still. As a result, no
        // horizontal crosses the strip from 480 to 568 between Y[2]=208 and Y[8]=672.
        lianLabelLine.add(new JQLineBean(0, 3, 5, 3, 20));
        lianLabelLine.add(new JQLineBean(0, 4, 5, 4, 20));
        // This is the only horizontal that does not start at X[0]. It runs from X[2]=192 to
        // X[4]=384 at Y[5]=456 and splits the box bounded by the verticals at 192 and 384 into two
        // rows.
        lianLabelLine.add(new JQLineBean(2, 5, 4, 5, 20));
        lianLabelLine.add(new JQLineBean(0, 6, 5, 6, 20));
        lianLabelLine.add(new JQLineBean(0, 7, 5, 7, 20));
        lianLabelLine.add(new JQLineBean(0, 8, 6, 8, 20));

        // The side borders run down to Y[8]=672, where the bottom line spans the full
        // width. The last band is therefore closed at both sides.
        lianLabelLine.add(new JQLineBean(0, 0, 0, 8, 20));  // 0竖线
        // X[2]=192 from Y[4]=400 to Y[6]=512 is the left side of the box that row 5 divides.
        lianLabelLine.add(new JQLineBean(2, 4, 2, 6, 20));
        // Divides only the top band, 8 to 120, at X[3]=288.
        lianLabelLine.add(new JQLineBean(3, 0, 3, 1, 20));
        lianLabelLine.add(new JQLineBean(4, 2, 4, 6, 20));
        // X[5]=480 from Y[2]=208 to Y[6]=512 is the left edge, in that range, of the undivided
        // strip on the right.
        lianLabelLine.add(new JQLineBean(5, 2, 5, 6, 20));
        lianLabelLine.add(new JQLineBean(6, 0, 6, 8, 20));
    }
}
