/*
 * Builds one fixed grid layout once, when the class loads: five X values, eight Y values and a
 * list of line entries, all handed out through static getters. Each line entry gets four integers
 * that stay within the X index range 0–4 and the Y index range 0–7, followed by 12.
 */
package com.quavotia.galaxy.yimimobile.print.hy.lineinfo;

import com.quavotia.galaxy.yimimobile.print.hy.HYLineBean;

import java.util.ArrayList;
import java.util.List;

public class ZHLineInfo {

    private static final List<Integer> shanXiLabelX = new ArrayList<>();
    private static final List<Integer> shanXiLabelY = new ArrayList<>();
    private static final List<HYLineBean> shanXiLabelLine;


    static {

        //列、行坐标
        shanXiLabelX.add(0);
        shanXiLabelX.add(288);
        shanXiLabelX.add(376);
        shanXiLabelX.add(480);
        shanXiLabelX.add(568);
        shanXiLabelY.add(8);
        shanXiLabelY.add(120);
        shanXiLabelY.add(176);
        shanXiLabelY.add(312);
        shanXiLabelY.add(400);
        shanXiLabelY.add(512);
        shanXiLabelY.add(560);
        shanXiLabelY.add(656);

        //横线
        shanXiLabelLine = new ArrayList<>();
        shanXiLabelLine.add(new HYLineBean(0,0,4,0,12));
        shanXiLabelLine.add(new HYLineBean(0,1,4,1,12));
        shanXiLabelLine.add(new HYLineBean(0,2,4,2,12));
        // Rows 3 to 6 end at X index 3, while rows 0, 1, 2 and 7 run to index 4.
        shanXiLabelLine.add(new HYLineBean(0,3,3,3,12));
        shanXiLabelLine.add(new HYLineBean(0,4,3,4,12));
        shanXiLabelLine.add(new HYLineBean(0,5,3,5,12));
        shanXiLabelLine.add(new HYLineBean(0,6,3,6,12));
        shanXiLabelLine.add(new HYLineBean(0,7,4,7,12));

        //竖线
        shanXiLabelLine.add(new HYLineBean(0,0,0,7,12));
        // Only X indices 0 and 4 span all rows; the inner verticals cover rows 0–1, 2–5 and 2–6.
        shanXiLabelLine.add(new HYLineBean(1,0,1,1,12));
        shanXiLabelLine.add(new HYLineBean(2,2,2,5,12));
        shanXiLabelLine.add(new HYLineBean(3,2,3,6,12));
        shanXiLabelLine.add(new HYLineBean(4,0,4,7,12));

    }

    /**
     * Returns the live list, not a copy, so a caller that modifies it changes it for every later
     * caller; the X and Y getters behave the same way.
     */
    public static List<HYLineBean> getShanXiLabelLine() {
        return shanXiLabelLine;
    }

    public static List<Integer> getShanXiLabelX() {
        return shanXiLabelX;
    }

    public static List<Integer> getShanXiLabelY() {
        return shanXiLabelY;
    }
}
