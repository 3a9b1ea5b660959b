/*
 * Base for serializable statistic requests. Each request holds a context, a date, a type string, a
 * property and an action code, and subclasses fix the type. The constructor stores all five
 * through the setters, so the date is floored exactly as a later setStatDate call would floor it.
 */
package com.galroto.ctf.statistics;

import com.jalvinex.sf.common.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

public abstract class StatisticRequest implements Serializable {


    /**
     * Action codes are plain ints; setAction stores any value without checking it against these
     * three.
     */
    public static final int ACTION_INCREMENT = 1;
    public static final int ACTION_DECREMENT = 2;
    public static final int ACTION_CHECK_ROW = 3;

    private static final long serialVersionUID = -4496678588445420750L;

    private String mType;
    private String mProperty;
    private int mAction;
    private Date mStatDate;
    private String mContext;

    protected StatisticRequest(String context, Date statDate, String type, String property, int action) {
        setContext(context);
        setType(type);
        setProperty(property);
        setAction(action);
        setStatDate(statDate);
    }

    public String getProperty() {
        return mProperty;
    }

    public void setProperty(String property) {
        mProperty = property;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        mAction = action;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
    
    public Date getStatDate() {
        return mStatDate;
    }
    
    public void setStatDate(Date statDate){
        // Stores DateUtil.getFloorOfDate of the argument, so getStatDate returns the floored value
        // rather than the Date passed in.
        mStatDate = DateUtil.getFloorOfDate(statDate);
    }

    public void setContext(String context) {
        mContext = context;
    }

    public String getContext() {
        return mContext;
    }
}
