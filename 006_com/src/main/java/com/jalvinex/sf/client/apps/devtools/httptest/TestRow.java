/*
 * A data row for one entry of an HTTP test list, built on CustomDataRow: each column has a field,
 * a getter, a setter and a private compare method that equals uses. getColumnDataById maps
 * TestListAlias column ids to the same getters, so a new column needs a field, a case there and a
 * term in equals and toString. Dates are copied on the way in and on the way out, so no caller can
 * change a row's times except through a setter.
 */
package com.jalvinex.sf.client.apps.devtools.httptest;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * A row for one HTTP test: what it tests, its state and its timing.
 */
public class TestRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Returns whatever the base class clone produces; even if the Date fields end up shared with
     * the copy, neither row can alter them, because setters store fresh Dates and getters hand out
     * copies.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Every compare method passes the two rows' getter values to DOUtil.compare; they are private
     * and only equals uses them.
     */
    private boolean compareModule(TestRow otherDO) {
        return DOUtil.compare(getModule(), otherDO.getModule());
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(TestRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(TestRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private boolean compareUrl(TestRow otherDO) {
        return DOUtil.compare(getUrl(), otherDO.getUrl());
    }

    private String testClassName;

    public String getTestClassName() {
        return testClassName;
    }

    public void setTestClassName(String testClassName) {
        this.testClassName = testClassName;
    }

    private boolean compareTestClassName(TestRow otherDO) {
        return DOUtil.compare(getTestClassName(), otherDO.getTestClassName());
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private boolean compareType(TestRow otherDO) {
        return DOUtil.compare(getType(), otherDO.getType());
    }

    private Boolean implemented;

    /**
     * Boolean rather than boolean, so the value is null until it is set.
     */
    public Boolean getImplemented() {
        return implemented;
    }

    public void setImplemented(Boolean implemented) {
        this.implemented = implemented;
    }

    private boolean compareImplemented(TestRow otherDO) {
        return DOUtil.compare(getImplemented(), otherDO.getImplemented());
    }

    private Integer status;

    /**
     * Integer, so the value is null until it is set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    private boolean compareStatus(TestRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    private Date startTime;

    public Date getStartTime() {
        // deep copy required
        return startTime == null ? null : (Date) startTime.clone();
    }

    public void setStartTime(Date startTime) {
        // Copies the time value, so later changes to the caller's Date do not reach this row.
        this.startTime = startTime == null ? null : new Date(startTime.getTime());
    }

    private boolean compareStartTime(TestRow otherDO) {
        // Compares through the getters, that is on copies, which leaves the stored Dates
        // untouched.
        return DOUtil.compare(getStartTime(), otherDO.getStartTime());
    }

    private Date endTime;

    public Date getEndTime() {
        // deep copy required
        return endTime == null ? null : (Date) endTime.clone();
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime == null ? null : new Date(endTime.getTime());
    }

    private boolean compareEndTime(TestRow otherDO) {
        return DOUtil.compare(getEndTime(), otherDO.getEndTime());
    }

    private String elapsedTime;

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    private boolean compareElapsedTime(TestRow otherDO) {
        return DOUtil.compare(getElapsedTime(), otherDO.getElapsedTime());
    }

    public Object getColumnDataById(int columnId) {
        // Case labels require constants, so every TestListAlias id used here is a compile-time int
        // constant.
        switch (columnId) {
            case TestListAlias.i_MODULE:
                return getModule();
            case TestListAlias.i_NAME:
                return getName();
            case TestListAlias.i_TITLE:
                return getTitle();
            case TestListAlias.i_URL:
                return getUrl();
            case TestListAlias.i_TEST_CLASS_NAME:
                return getTestClassName();
            case TestListAlias.i_TYPE:
                return getType();
            case TestListAlias.i_IMPLEMENTED:
                return getImplemented();
            case TestListAlias.i_STATUS:
                return getStatus();
            case TestListAlias.i_START_TIME:
                return getStartTime();
            case TestListAlias.i_END_TIME:
                return getEndTime();
            case TestListAlias.i_ELAPSED_TIME:
                return getElapsedTime();
            default:
                // An id with no case fails fast with an IllegalArgumentException naming the id,
                // instead of returning null.
                throw new IllegalArgumentException("columnId: " + columnId);
        }
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Exact class check: an instance of a subclass never equals a TestRow, even when the
        // fields match.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        TestRow otherDO = (TestRow) object;
        // The base class fields are compared first, and && stops at the first difference.
        return super.equals(otherDO)
                && compareModule(otherDO)
                && compareName(otherDO)
                && compareTitle(otherDO)
                && compareUrl(otherDO)
                && compareTestClassName(otherDO)
                && compareType(otherDO)
                && compareImplemented(otherDO)
                && compareStatus(otherDO)
                && compareStartTime(otherDO)
                && compareEndTime(otherDO)
                && compareElapsedTime(otherDO);
    }

    public int hashCode() {
        // Uses only the base class hash; rows that are equal here must already pass super.equals,
        // so the pair stays consistent as long as the base class's own equals and hashCode are.
        return super.hashCode();
    }

    public String toString() {
        // Prints the fields directly, so dates show in Date.toString form, followed by the base
        // class text.
        return "[TestRow "
                + "module = " + module + ", "
                + "name = " + name + ", "
                + "title = " + title + ", "
                + "url = " + url + ", "
                + "testClassName = " + testClassName + ", "
                + "type = " + type + ", "
                + "implemented = " + implemented + ", "
                + "status = " + status + ", "
                + "startTime = " + startTime + ", "
                + "endTime = " + endTime + ", "
                + "elapsedTime = " + elapsedTime + ", "
                + super.toString() + "]";
    }
}
