/*
 * Holds a fixed grid for one label layout: five X positions, eight Y positions, and a list of line
 * entries that the static initializer fills once. The three static getters return the same shared
 * ArrayList on every call, so a change made through one caller is seen by every later caller.
 */
package com.quavotia.galaxy.yimimobile.print.jq.lineinfo;

import com.quavotia.galaxy.yimimobile.print.jq.JQLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 标签坐标
 */
public class ZHLineInfo {
    
    private final static List<Integer> shanXiLabelX = new ArrayList<>();
    private final static List<Integer> shanXiLabelY = new ArrayList<>();
    private final static List<JQLineBean> shanXiLabelLine;
    
    static {
        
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
        
        
        shanXiLabelLine = new ArrayList<>();
        
        //-x横线 -- start
        //横向长的线,横板子
        
        shanXiLabelLine.add(new JQLineBean(0, 0, 4, 0, 12));
        // Rows 0 to 2 and row 7 run across columns 0 to 4, while rows 3 to 6 stop at column 3. In
        // every entry the first and third numbers lie within 0–4 and the second and fourth within
        // 0–7, which are the index ranges of the two position lists.
        shanXiLabelLine.add(new JQLineBean(0, 1, 4, 1, 12));
        shanXiLabelLine.add(new JQLineBean(0, 2, 4, 2, 12));
        shanXiLabelLine.add(new JQLineBean(0, 3, 3, 3, 12));
        shanXiLabelLine.add(new JQLineBean(0, 4, 3, 4, 12));
        shanXiLabelLine.add(new JQLineBean(0, 5, 3, 5, 12));
        shanXiLabelLine.add(new JQLineBean(0, 6, 3, 6, 12));
        shanXiLabelLine.add(new JQLineBean(0, 7, 4, 7, 12));

        //竖线
        shanXiLabelLine.add(new JQLineBean(0, 0, 0, 7, 12));
        shanXiLabelLine.add(new JQLineBean(1, 0, 1, 1, 12));
        shanXiLabelLine.add(new JQLineBean(2, 2, 2, 5, 12));
        shanXiLabelLine.add(new JQLineBean(3, 2, 3, 6, 12));
        shanXiLabelLine.add(new JQLineBean(4, 0, 4, 7, 12));
        
    }
    
    public static List<JQLineBean> getShanXiLabelLine() {
        
        return shanXiLabelLine;
    }
    
    
    public static List<Integer> getShanXiLabelX() {
        
        return shanXiLabelX;
    }
    
    
    public static List<Integer> getShanXiLabelY() {
        
        return shanXiLabelY;
    }
    
    
}
