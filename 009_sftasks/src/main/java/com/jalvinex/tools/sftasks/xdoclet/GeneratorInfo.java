/*
 * Holds the settings of one configured generator: a type, an optional protocol, an output
 * extension, a name pattern and a list of nested parameters. getId joins type and protocol into
 * the key used to pick a template, and the pattern is applied with MessageFormat to turn a class
 * name into a generated name.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class GeneratorInfo
{
    private List mParameterList;
    private String mType;
    private String mOutput;
    private String mPattern;
    private String mProtocol;

    public GeneratorInfo()
    {
        mParameterList = new ArrayList();
    }

    public void setType(String aType)
    {
        mType = aType;
    }
    public String getType()
    {
        return mType;
    }

    public void setOutput(String aOutput)
    {
        mOutput = aOutput;
    }
    public String getOutput()
    {
        return mOutput;
    }

    public void setProtocol(String aProtocol)
    {
        mProtocol = aProtocol;
    }
    public String getProtocol()
    {
        return mProtocol;
    }

    /**
     * Type alone when no protocol is set, e.g. type "stub" with protocol "rmi" gives "stub:rmi",
     * and type "api" gives "api".
     */
    public String getId()
    {
        String id = mType;
        if (null != mProtocol)
        {
            id += ":" + mProtocol;
        }
        return id;
    }

    public boolean isStub()
    {
        return "stub".equals(mType);
    }

    public void setPattern(String aPattern)
    {
        mPattern = aPattern;
    }
    public String getPattern()
    {
        return mPattern;
    }
    
    public String getStubClassName(String className)
    {
        // Pattern "{0}Local" with "Project" gives "ProjectLocal".
        return MessageFormat.format(getPattern(), new Object[]{className});
    }

    public Parameter createParam()
    {
        Parameter param = new Parameter();
        mParameterList.add(param);
        return param;
    }
    
    public List getParameters()
    {
        return mParameterList;
    }
}
