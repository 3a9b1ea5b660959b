/*
 * Supplies the template tags used by the generators of SfApiSubTask. The names of the class being
 * generated live in static fields that SfApiSubTask sets through the static setters before each
 * file is rendered, so every handler instance sees the same values. Loop tags such as forAllStubs,
 * forAllConfigParameters and forAllUniqueMethodNames set a current generator, parameter or method
 * and render their body once per item. Value tags read that state to build names, package names,
 * URL prefixes and boxed argument lists.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import xdoclet.XDocletException;
import xdoclet.modules.ejb.EjbTagsHandler;

import xjavadoc.XMethod;
import xjavadoc.XParameter;

/**
 * API-specific tag handler.
 *
 */
public class SfApiTagsHandler extends EjbTagsHandler
{
    /**
     * Second package prefix accepted by soapPackageName; soapMainPackage maps packages under it to
     * cemain.
     */
    public final String CN_PACKAGE_PREFIX = "com.galroto.ce.";

    private static String mApiName;
    private static String mClassName;
    private static String mPackageName;
    private static String mApplicationName;
    private static List mGeneratorInfoList = new ArrayList();
    private static GeneratorInfo mCurrentGeneratorInfo = null;
    /**
     * Set only by forAllConfigParameters; parameterName and parameterValue read it inside that
     * loop.
     */
    private static Parameter mCurrentParameter;
    /**
     * Maps a primitive type name to its wrapper class name; built on first use by
     * wrappedParameterList.
     */
    private Map mNativeWrappers;
    private static String mWebServiceName;

    public SfApiTagsHandler() {}

    /**
     * Set by getGeneratedFileName only for the pattern-named outputs; the value is the short EJB
     * name.
     */
    public static void setApiName(String apiName)
    {
        mApiName = apiName;
    }
    /**
     * Returns the name of the API being generated.  For example, <code>Project</code>.
     * @return the name of the API being generated.
     */
    public String apiName()
    {
        return mApiName;
    }

    public static void setWebServiceName(String webServiceName)
    {
        mWebServiceName = webServiceName;
    }
    /**
     * Returns the name of the Web Service being generated.  For example, <code>scm</code>.
     * @return the name of the Web Service being generated.
     */
    public String webServiceName()
    {
        return mWebServiceName;
    }

    public static void setClassName(String className)
    {
        mClassName = className;
    }
    /**
     * Returns the name of the StubBean being generated.  For example, <code>ProjectLocal</code>.
     * @return the name of the StubBean class being generated.
     */
    public String className()
    {
        return mClassName;
    }

    public static void setPackageName(String packageName)
    {
        mPackageName = packageName;
    }
    /**
     * Returns the name of the package being generated.  For example, <code>com.jalvinex.sf.soap.scm</code>.
     * @return the name of the package being generated.
     */
    public String packageName()
    {
        return mPackageName;
    }

    public static void setApplicationName(String applicationName)
    {
        mApplicationName = applicationName;
    }
    public String applicationName()
    {
        return mApplicationName;
    }

    /**
     * Keeps the caller's list itself, so forAllStubs sees the configured generators in their
     * order.
     */
    public static void setAllGeneratorInfo(List aGeneratorInfo)
    {
        mGeneratorInfoList = aGeneratorInfo;
    }
    public static void setCurrentGeneratorInfo(GeneratorInfo aGeneratorInfo)
    {
        mCurrentGeneratorInfo = aGeneratorInfo;
    }

    public void forAllStubs(String template)
        throws XDocletException
    {
        Iterator iter = mGeneratorInfoList.iterator();
        // Saved so that a template rendering stubs from inside another generator's run gets its
        // own generator back afterwards.
        GeneratorInfo saveCurrent = mCurrentGeneratorInfo;
        while(iter.hasNext())
        {
            GeneratorInfo generatorInfo = (GeneratorInfo)iter.next();
            // Only generators of type stub are visited, whatever their protocol.
            if (generatorInfo.isStub())
            {
                // Making each stub current lets stubClassName and protocolName answer for that
                // stub in turn.
                setCurrentGeneratorInfo(generatorInfo);
                generate(template);
            }
        }
        mCurrentGeneratorInfo = saveCurrent;
    }

    public String stubClassName() throws XDocletException
    {
        // Applies the current generator's pattern to the class name, e.g. pattern {0}Bean with
        // class name Project gives ProjectBean.
        return mCurrentGeneratorInfo.getStubClassName(className());
    }

    public String protocolName() throws XDocletException
    {
        return mCurrentGeneratorInfo.getProtocol();
    }

    public void forAllConfigParameters(String template) throws XDocletException
    {
        // Parameters come out in the order createParam added them.
        Iterator iter = mCurrentGeneratorInfo.getParameters().iterator();
        while (iter.hasNext())
        {
            Parameter param = (Parameter)iter.next();
            setCurrentParameter(param);
            generate(template);
        }
    }
    private void setCurrentParameter(Parameter aCurrentParameter)
    {
        mCurrentParameter = aCurrentParameter;
    }
    public String parameterName()
    {
        return mCurrentParameter.getName();
    }
    public String parameterValue()
    {
        // The value is a MessageFormat pattern filled with the API name, e.g. ejb/{0} with Project
        // gives ejb/Project.
        return MessageFormat.format(mCurrentParameter.getValue(), new Object[]{apiName()});
    }

    public String wrappedParameterList()
        throws XDocletException
    {
        XMethod method = getCurrentMethod();
        if (null == mNativeWrappers)
        {
            mNativeWrappers = new HashMap();
            mNativeWrappers.put("int", "Integer");
            mNativeWrappers.put("long", "Long");
            mNativeWrappers.put("float", "Float");
            mNativeWrappers.put("double", "Double");
            mNativeWrappers.put("boolean", "Boolean");
            mNativeWrappers.put("byte", "Byte");
            mNativeWrappers.put("short", "Short");
            mNativeWrappers.put("char", "Character");
        }

        List resultParams = new ArrayList();
        Collection parameters = method.getParameters();
        for (Iterator paramIter = parameters.iterator(); paramIter.hasNext();)
        {
            XParameter param = (XParameter)paramIter.next();
            String paramResult = param.getName();
            // Arrays are never boxed, even of a primitive type; object types find no entry in the
            // map and also pass through.
            if (param.getDimension() == 0)
            {
                String name = param.getType().getName();
                String wrappedParam = (String)mNativeWrappers.get(name);
                if (null != wrappedParam)
                {
                    // Boolean uses valueOf; every other wrapper uses a constructor call.
                    if (wrappedParam.equals("Boolean"))
                    {
                        paramResult = "Boolean.valueOf(" + paramResult + ")";
                    }
                    else
                    {
                        paramResult = "new " + (String)mNativeWrappers.get(name) + "(" + paramResult + ")";
                    }
                }
            }
            resultParams.add(paramResult);
        }
        // Joined with comma and space, e.g. (int count, boolean flag, String[] names) gives new
        // Integer(count), Boolean.valueOf(flag), names; no parameters give an empty string.
        String results = "";
        for (int ii = 0; ii < resultParams.size(); ++ ii)
        {
            if (ii > 0)
            {
                results += ", ";
            }
            results += ((String)resultParams.get(ii));
        }
        return results;
    }

    public String capitalizedMethodName() {
        XMethod method = getCurrentMethod();
        // Upper-cases only the first letter, e.g. getValue gives GetValue.
        return method.getName().substring(0,1).toUpperCase() + method.getName().substring(1);
    }

    public void forAllUniqueMethodNames(String template) throws XDocletException {
        Map seenMethodNames = new HashMap();

        Collection classMethods = getCurrentClass().getMethods();
        for (Iterator methodIterator = classMethods.iterator(); methodIterator.hasNext();) {
            XMethod current = (XMethod) methodIterator.next();
            // For overloaded methods only the first in getMethods order is rendered; later ones
            // with the same name are skipped.
            if (seenMethodNames.containsKey(current.getName())) {
                continue;
            }
            seenMethodNames.put(current.getName(), new Object());
            // The template body reads the current method, e.g. through capitalizedMethodName.
            setCurrentMethod(current);

            generate(template);
        }
    }

    /**
     * Returns the base prefix plus the fourth package segment. E.g. "com.jalvinex.sf.soap44.scm"
     * gives "com.jalvinex.sf.soap44". Packages under neither SOAP prefix are rejected.
     */
    public String soapPackageName()
        throws XDocletException
    {
        String namePrefix = "com.jalvinex.sf.";
        if (mPackageName.startsWith(namePrefix + "soap") || mPackageName.startsWith(CN_PACKAGE_PREFIX + "soap"))
        {
            String[] tokens = mPackageName.split("\\.");
            if (tokens.length < 4)
            {
                throw new XDocletException("Invalid package for SOAP class: " + mPackageName);
            }
            // The prefix that matched is kept in front of the fourth segment; namePrefix is tested
            // first.
            String basePackage = mPackageName.startsWith(namePrefix) ? namePrefix : CN_PACKAGE_PREFIX;
            return basePackage + tokens[3];
        }
        else
        {
            throw new XDocletException("Invalid package for SOAP class: " + mPackageName);
        }
    }
    /**
     * Packages under the galroto prefix give "cemain"; every other package gives "sfmain".
     */
    public String soapMainPackage()
        throws XDocletException
    {
        String mainPackage;
        if (mPackageName.startsWith(CN_PACKAGE_PREFIX))
        {
            mainPackage = "cemain";
        }
        else
        {
            mainPackage = "sfmain";
        }
        return mainPackage;
    }

    public String urlProtocol()
    {
        // rmi selects the ejb: prefix; every other protocol, including none, gives java:app/.
        if ("rmi".equals(mCurrentGeneratorInfo.getProtocol()))
        {
            return "ejb:saturn/";
        }
        else if ("local".equals(mCurrentGeneratorInfo.getProtocol()))
        {
            return "java:app/";
        }
        else
        {
            return "java:app/";
        }
    }
    
    /**
     * Reads the parameterList attribute of the template tag and leaves the conversion to
     * SfExtIntSoapTagsHandler.
     */
    public static String argumentArrayFromParameterList(Properties attributes)
    {
    	String parameterList = attributes.getProperty("parameterList");
        return SfExtIntSoapTagsHandler.argumentArrayFromParameterList(parameterList);
    }
}
