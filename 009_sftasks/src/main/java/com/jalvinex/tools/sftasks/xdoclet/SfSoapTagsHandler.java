package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import xdoclet.XDocletException;
import xdoclet.tagshandler.AbstractProgramElementTagsHandler;

import xjavadoc.XMethod;
import xjavadoc.XParameter;

public class SfSoapTagsHandler extends AbstractProgramElementTagsHandler
{
    /**
     * Returns the java type without any dimensions.
     */
    public String javaTypeWithoutDimensions(Properties atts) throws XDocletException
    {
        String type = atts.getProperty("type");
        if (type.endsWith("[]"))
        {
            return type.substring(0, type.length() - 2);
        }
        return type;
    }

    /**
     * Returns the soap parameter for the given type.
     */
    public String soapParameter(Properties atts) throws XDocletException
    {
        String type = atts.getProperty("type");
        String inputName = atts.getProperty("inputName");

        if (type.equals("boolean"))
        {
            return "Boolean.valueOf(" + inputName + ")";
        }
        else if (type.equals("int"))
        {
            return "new Integer(" + inputName + ")";
        }
        else if (type.equals("long"))
        {
            return "new Long(" + inputName + ")";
        }
        else if (type.equals("char"))
        {
            return "new Character(" + inputName + ")";
        }
        else if (type.equals("float"))
        {
            return "new Float(" + inputName + ")";
        }
        else if (type.equals("double"))
        {
            return "new Double(" + inputName + ")";
        }
        else if (type.equals("java.lang.String"))
        {
            return "(" + inputName + "==null?" + inputName + ":" + inputName + ".replaceAll(\"[\\u0000-\\u0008\\u000b-\\u000c\\u000e-\\u001f\\u007f-\\u0084\\u0086-\\u009F\\ud800-\\udfff\\ufdd0-\\ufddf\\ufffe-\\uffff]\", \" \"))";
        }
        else
        {
            return inputName;
        }
    }

    /** Generates a comma separated list of java type with its name */
    public String parameterList(Properties atts) throws XDocletException
    {
        XMethod method = getCurrentMethod();
        List params = method.getParameters();
        String results = "";
        for (Iterator iter = params.iterator(); iter.hasNext();)
        {
            XParameter parameter = (XParameter) iter.next();
            String type = parameter.getType().getName() + parameter.getDimensionAsString();
            results += type + " " + parameter.getName();
            if (iter.hasNext())
            {
                results += ", ";
            }
        }
        return results;
    }

    /** Returns true is the java type is natively supported by SOAP */
    private boolean isSoapNative(String javaType)
    {
        return
                javaType.equals("int") || javaType.equals("java.lang.Integer")
                        || javaType.equals("long") || javaType.equals("java.lang.Long")
                        || javaType.equals("char") || javaType.equals("java.lang.Character")
                        || javaType.equals("byte") || javaType.equals("java.lang.Byte")
                        || javaType.equals("java.lang.String")
                        || javaType.equals("boolean") || javaType.equals("java.lang.Boolean")
                        || javaType.equals("double") || javaType.equals("java.lang.Double")
                        || javaType.equals("float") || javaType.equals("java.lang.Float")
                        || javaType.equals("void")
                        || javaType.equals("java.util.Date")
                        || javaType.equals("javax.activation.DataHandler")
                ;
    }

    /** Generated if the java type is native to SOAP */
    public void ifIsSoapNative(String template, Properties atts) throws XDocletException
    {
        String javaType = atts.getProperty("type");
        if (isSoapNative(javaType))
        {
            generate(template);
        }
    }

    /** Generated if the java type is not native to SOAP */
    public void ifIsNotSoapNative(String template, Properties atts) throws XDocletException
    {
        String javaType = atts.getProperty("type");
        if (!isSoapNative(javaType))
        {
            generate(template);
        }
    }

    /** Generated if the java type is a SOAP attachment */
    public void ifIsSoapAttachment(String template, Properties atts) throws XDocletException
    {
        String javaType = atts.getProperty("type");
        if (javaType.equals("javax.activation.DataHandler"))
        {
            generate(template);
        }
    }

   
}
