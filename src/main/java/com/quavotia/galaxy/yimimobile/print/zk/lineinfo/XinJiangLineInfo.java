/*
 * Fixed tables for two layouts, stub and label, each an X list, a Y list and a line list. The
 * static blocks fill them once, in textual order, when the class initializes, and static getters
 * hand them out. In every line row the first and third values stay between 0 and the X list's size
 * minus one, and the second and fourth between 0 and the Y list's size minus one. In each row one
 * of those pairs is equal.
 */
package com.quavotia.galaxy.yimimobile.print.zk.lineinfo;

import com.quavotia.galaxy.yimimobile.print.zk.ZKLineBean;

import java.util.ArrayList;
import java.util.List;

public class XinJiangLineInfo {
    private static final List<Double> XinJiangStubsX = new ArrayList<>();

    static {
        XinJiangStubsX.add(0.0d);
        XinJiangStubsX.add(23.0d);
        XinJiangStubsX.add(35.0d);
        XinJiangStubsX.add(47.0d);
        XinJiangStubsX.add(72.0d);
    }

    private static final List<Double> XinJiangStubsY = new ArrayList<>();

    static {
        XinJiangStubsY.add(1.0d);
        XinJiangStubsY.add(12.0d);
        XinJiangStubsY.add(16.0d);
        XinJiangStubsY.add(31.0d);
        XinJiangStubsY.add(45.0d);
        XinJiangStubsY.add(66.5d);
        // 71.0 without the d suffix is still a double literal, so it boxes to Double like its
        // neighbours.
        XinJiangStubsY.add(71.0);
        XinJiangStubsY.add(80.0d);
        XinJiangStubsY.add(85.0d);
    }

    /**
     * All fifteen rows end in 22. The first nine hold second and fourth equal, 0 to 8, with first
     * and third spanning 0 to 4. The last six hold first and third equal.
     */
    private static final List<ZKLineBean> XinJiangStubLine = new ArrayList<>();

    static {
        XinJiangStubLine.add(new ZKLineBean(0, 0, 4, 0, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 1, 4, 1, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 2, 4, 2, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 3, 4, 3, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 4, 4, 4, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 5, 4, 5, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 6, 4, 6, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 7, 4, 7, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 8, 4, 8, 22));
        XinJiangStubLine.add(new ZKLineBean(0, 0, 0, 8, 22));
        XinJiangStubLine.add(new ZKLineBean(1, 1, 1, 2, 22));
        XinJiangStubLine.add(new ZKLineBean(1, 3, 1, 5, 22));
        XinJiangStubLine.add(new ZKLineBean(2, 2, 2, 3, 22));
        XinJiangStubLine.add(new ZKLineBean(3, 4, 3, 5, 22));
        XinJiangStubLine.add(new ZKLineBean(4, 0, 4, 8, 22));
    }

    private static final List<Double> XinJiangLabelX = new ArrayList<>();
    private static final List<Double> XinJiangLabelY = new ArrayList<>();

    static {
        XinJiangLabelX.add(0.0d);
        XinJiangLabelX.add(24.0d);
        XinJiangLabelX.add(40.0d);
        XinJiangLabelX.add(44.0d);
        XinJiangLabelX.add(48.0d);
        XinJiangLabelX.add(58.0d);
        XinJiangLabelX.add(71.0d);

        XinJiangLabelY.add(1.0d);
        XinJiangLabelY.add(15.0d);
        XinJiangLabelY.add(22.0d);
        XinJiangLabelY.add(37.0d);
        XinJiangLabelY.add(47.0d);
        XinJiangLabelY.add(61.0d);
        XinJiangLabelY.add(70.0);
        XinJiangLabelY.add(82.0d);

    }

    private static final List<ZKLineBean> XinJiangLabelLine = new ArrayList<>();

    static {
        XinJiangLabelLine.add(new ZKLineBean(0, 0, 6, 0, 23));
        XinJiangLabelLine.add(new ZKLineBean(0, 1, 6, 1, 23));
        // Rows with second value 2, 3 and 4 end their first-to-third span at 5, not the 6 used by
        // the other rows of this kind.
        XinJiangLabelLine.add(new ZKLineBean(0, 2, 5, 2, 23));
        XinJiangLabelLine.add(new ZKLineBean(0, 3, 5, 3, 23));
        XinJiangLabelLine.add(new ZKLineBean(0, 4, 5, 4, 23));
        XinJiangLabelLine.add(new ZKLineBean(0, 5, 6, 5, 23));
        XinJiangLabelLine.add(new ZKLineBean(0, 6, 6, 6, 23));
        XinJiangLabelLine.add(new ZKLineBean(0, 7, 6, 7, 23));
        // From here first equals third. The rows at 0 and 6 span the full 0 to 7, and the rest
        // cover shorter stretches, such as 2 to 5 at 3.
        XinJiangLabelLine.add(new ZKLineBean(0, 0, 0, 7, 23));
        XinJiangLabelLine.add(new ZKLineBean(1, 5, 1, 6, 23));
        XinJiangLabelLine.add(new ZKLineBean(2, 0, 2, 1, 23));
        XinJiangLabelLine.add(new ZKLineBean(3, 2, 3, 5, 23));
        XinJiangLabelLine.add(new ZKLineBean(4, 5, 4, 6, 23));
        XinJiangLabelLine.add(new ZKLineBean(5, 2, 5, 5, 23));
        XinJiangLabelLine.add(new ZKLineBean(6, 0, 6, 7, 23));
    }

    /**
     * Returns the shared static list itself, so every caller gets the same instance; the other
     * five getters do likewise.
     */
    public static List<ZKLineBean> getXinJiangLabelLine() {
        return XinJiangLabelLine;
    }

    public static List<Double> getXinJiangLabelX() {
        return XinJiangLabelX;
    }

    public static List<Double> getXinJiangLabelY() {
        return XinJiangLabelY;
    }

    public static List<ZKLineBean> getXinJiangStubLine() {
        return XinJiangStubLine;
    }

    public static List<Double> getXinJiangStubsX() {
        return XinJiangStubsX;
    }

    public static List<Double> getXinJiangStubsY() {
        return XinJiangStubsY;
    }
}
