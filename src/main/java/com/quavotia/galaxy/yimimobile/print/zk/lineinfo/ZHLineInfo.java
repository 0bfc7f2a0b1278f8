/*
 * The same kind of fixed table for one label layout: five ascending X values, eight ascending Y
 * values and thirteen line rows. The static blocks fill them once at class initialization, and the
 * three getters return the same shared instances to every caller.
 */
package com.quavotia.galaxy.yimimobile.print.zk.lineinfo;

import com.quavotia.galaxy.yimimobile.print.zk.ZKLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 画线坐标与线段数据
 */
public class ZHLineInfo {

    private static final List<Double> ganSuLabelX = new ArrayList<>();
    private static final List<Double> ganSuLabelY = new ArrayList<>();

    static {
        ganSuLabelX.add(0.0d);
        ganSuLabelX.add(36.0d);
        ganSuLabelX.add(47.0d);
        ganSuLabelX.add(60.0d);
        ganSuLabelX.add(71.0d);

        ganSuLabelY.add(1.0d);
        ganSuLabelY.add(15.0d);
        ganSuLabelY.add(22.0d);
        ganSuLabelY.add(39.0d);
        ganSuLabelY.add(50.0d);
        ganSuLabelY.add(64.0d);
        ganSuLabelY.add(70.0);
        ganSuLabelY.add(82.0d);
    }

    private static final List<ZKLineBean> ganSuLabelLine = new ArrayList<>();

    static {
        ganSuLabelLine.add(new ZKLineBean(0, 0, 4, 0, 17));
        ganSuLabelLine.add(new ZKLineBean(0, 1, 4, 1, 17));
        ganSuLabelLine.add(new ZKLineBean(0, 2, 4, 2, 17));
        // Rows with second value 3 to 6 end their first-to-third span at 3, one short of the 4
        // used by rows 0, 1, 2 and 7. Every row in this table ends in 17.
        ganSuLabelLine.add(new ZKLineBean(0, 3, 3, 3, 17));
        ganSuLabelLine.add(new ZKLineBean(0, 4, 3, 4, 17));
        ganSuLabelLine.add(new ZKLineBean(0, 5, 3, 5, 17));
        ganSuLabelLine.add(new ZKLineBean(0, 6, 3, 6, 17));
        ganSuLabelLine.add(new ZKLineBean(0, 7, 4, 7, 17));
        // From here first equals third; only the rows at 0 and 4 span the full 0 to 7 range of the
        // eight Y positions.
        ganSuLabelLine.add(new ZKLineBean(0, 0, 0, 7, 17));

        ganSuLabelLine.add(new ZKLineBean(1, 0, 1, 1, 17));
        ganSuLabelLine.add(new ZKLineBean(2, 2, 2, 5, 17));
        ganSuLabelLine.add(new ZKLineBean(3, 2, 3, 6, 17));
        ganSuLabelLine.add(new ZKLineBean(4, 0, 4, 7, 17));
    }

    public static List<ZKLineBean> getGanSuLabelLine() {
        return ganSuLabelLine;
    }

    public static List<Double> getGanSuLabelX() {
        return ganSuLabelX;
    }

    public static List<Double> getGanSuLabelY() {
        return ganSuLabelY;
    }
}
