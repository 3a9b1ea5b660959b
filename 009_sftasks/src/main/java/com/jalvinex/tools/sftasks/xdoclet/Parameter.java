/*
 * Bean holding one name and value pair, filled through its setters from the nested element's
 * attributes; either may stay null if not given.
 */
package com.jalvinex.tools.sftasks.xdoclet;

/**
 * A name and value pair given to a generator as a nested param element.
 */
public class Parameter
{
    private String mName;
    private String mValue;

    public void setName(String aName)
    {
        mName = aName;
    }
    public String getName()
    {
        return mName;
    }

    public void setValue(String aValue)
    {
        mValue = aValue;
    }
    public String getValue()
    {
        return mValue;
    }
}
