/*
 * Holds two fixed grids: a label grid whose segments carry 21 and a stub grid whose segments carry
 * 22. Each grid has X anchor positions, Y anchor positions and JQLineBean segments whose first
 * four arguments are read as start X index, start Y index, end X index and end Y index. The static
 * initializer fills every list once at class load, and the getters return those same list objects.
 */
package com.quavotia.galaxy.yimimobile.print.jq.lineinfo;

import com.quavotia.galaxy.yimimobile.print.jq.JQLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 新疆，标签和子母件的框线锚点与线段
 */
public class XJLineInfo {

    /****** 标签 ******/
    private static final List<Integer> XinJiangLabelX = new ArrayList<>();
    /**
     * Eight Y values give the label seven bands. The first value is 8, so the top line sits at
     * Y=8.
     */
    private static final List<Integer> XinJiangLabelY = new ArrayList<>();
    private static final List<JQLineBean> XinJiangLabelLine;

    /****** 子母件 ******/
    private static final List<Integer> XinJiangStubX;
    /**
     * Five X values (indices 0 to 4) and nine Y values (indices 0 to 8), matching the [0,4]/[0,8]
     * range noted below.
     */
    private static final List<Integer> XinJiangStubY;
    private static final List<JQLineBean> XinJiangStubLine;

    static {
        /****** 标签 ******/
        XinJiangLabelX.add(0);
        // Appended in order, so 192 is index 1 and 568 is index 6. The close values 336, 352 and
        // 384 are separate indices, each used by a different divider.
        XinJiangLabelX.add(192);
        XinJiangLabelX.add(336);
        XinJiangLabelX.add(352);
        XinJiangLabelX.add(384);
        XinJiangLabelX.add(464);
        XinJiangLabelX.add(568);

        XinJiangLabelY.add(8);
        XinJiangLabelY.add(120);
        XinJiangLabelY.add(176);
        XinJiangLabelY.add(296);
        XinJiangLabelY.add(376);
        XinJiangLabelY.add(488);
        XinJiangLabelY.add(560);
        XinJiangLabelY.add(656);

        XinJiangLabelLine = new ArrayList<>();



        /**
         * k:        /       [0,6]/[0,7]
         */
        XinJiangLabelLine.add(new JQLineBean(0, 0, 6, 0, 21));  // 0横线
        XinJiangLabelLine.add(new JQLineBean(0, 1, 6, 1, 21));
        // Rows 2 to 4 stop at X[5]=464. As a result, nothing crosses the strip from 464 to 568
        // between Y[1]=120 and Y[5]=488.
        XinJiangLabelLine.add(new JQLineBean(0, 2, 5, 2, 21));
        XinJiangLabelLine.add(new JQLineBean(0, 3, 5, 3, 21));
        XinJiangLabelLine.add(new JQLineBean(0, 4, 5, 4, 21));
        XinJiangLabelLine.add(new JQLineBean(0, 5, 6, 5, 21));
        XinJiangLabelLine.add(new JQLineBean(0, 6, 6, 6, 21));
        XinJiangLabelLine.add(new JQLineBean(0, 7, 6, 7, 21));

        XinJiangLabelLine.add(new JQLineBean(0, 0, 0, 7, 21));  // 0竖线
        // X[1]=192 and, two lines down, X[4]=384 both span only Y[5]=488 to Y[6]=560, which cuts
        // that band into three cells.
        XinJiangLabelLine.add(new JQLineBean(1, 5, 1, 6, 21));
        XinJiangLabelLine.add(new JQLineBean(2, 0, 2, 1, 21));
        // X[3]=352 and X[5]=464 both run from Y[2]=176 to Y[5]=488, covering exactly the rows
        // shortened above.
        XinJiangLabelLine.add(new JQLineBean(3, 2, 3, 5, 21));
        XinJiangLabelLine.add(new JQLineBean(4, 5, 4, 6, 21));
        XinJiangLabelLine.add(new JQLineBean(5, 2, 5, 5, 21));
        XinJiangLabelLine.add(new JQLineBean(6, 0, 6, 7, 21));

        /****** 子母件 ******/
        XinJiangStubX = new ArrayList<>();
        // Unlike the label grid, the stub Y list starts at 0.
        XinJiangStubY = new ArrayList<>();

        XinJiangStubX.add(0);
        XinJiangStubX.add(184);
        XinJiangStubX.add(280);
        XinJiangStubX.add(376);
        XinJiangStubX.add(568);

        XinJiangStubY.add(0);
        XinJiangStubY.add(88);
        XinJiangStubY.add(120);
        XinJiangStubY.add(240);
        XinJiangStubY.add(352);
        XinJiangStubY.add(520);
        XinJiangStubY.add(560);
        XinJiangStubY.add(632);
        XinJiangStubY.add(672);

        XinJiangStubLine = new ArrayList<>();

        /**
         * k:        /       [0,4]/[0,8]
         */
        XinJiangStubLine.add(new JQLineBean(0, 0, 4, 0, 22));  // 0横线
        XinJiangStubLine.add(new JQLineBean(0, 1, 4, 1, 22));
        XinJiangStubLine.add(new JQLineBean(0, 2, 4, 2, 22));
        XinJiangStubLine.add(new JQLineBean(0, 3, 4, 3, 22));
        XinJiangStubLine.add(new JQLineBean(0, 4, 4, 4, 22));
        XinJiangStubLine.add(new JQLineBean(0, 5, 4, 5, 22));
        XinJiangStubLine.add(new JQLineBean(0, 6, 4, 6, 22));
        XinJiangStubLine.add(new JQLineBean(0, 7, 4, 7, 22));
        XinJiangStubLine.add(new JQLineBean(0, 8, 4, 8, 22));

        XinJiangStubLine.add(new JQLineBean(0, 0, 0, 8, 22));  // 0竖线
        XinJiangStubLine.add(new JQLineBean(1, 1, 1, 2, 22));
        // This divider at X[1]=184 spans two bands, Y[3]=240 to Y[5]=520, and crosses the
        // horizontal at Y[4]=352. The divider just above it covers only 88 to 120.
        XinJiangStubLine.add(new JQLineBean(1, 3, 1, 5, 22));
        XinJiangStubLine.add(new JQLineBean(2, 2, 2, 3, 22));
        XinJiangStubLine.add(new JQLineBean(3, 4, 3, 5, 22));
        // Right border at X[4]=568 over the full height, from 0 to 672.
        XinJiangStubLine.add(new JQLineBean(4, 0, 4, 8, 22));

    }

    /**
     * Returns the same list on every call, so entries a caller adds stay there for all later
     * callers.
     */
    public static List<JQLineBean> getXinJiangLabelLine() {
        return XinJiangLabelLine;
    }

    public static List<Integer> getXinJiangLabelX() {
        return XinJiangLabelX;
    }

    public static List<Integer> getXinJiangLabelY() {
        return XinJiangLabelY;
    }

    public static List<JQLineBean> getXinJiangStubLine() {
        return XinJiangStubLine;
    }

    public static List<Integer> getXinJiangStubX() {
        return XinJiangStubX;
    }

    public static List<Integer> getXinJiangStubY() {
        return XinJiangStubY;
    }

}
