package com.galroto.ce.soap60.marshaling;

import java.util.Locale;

public class LocaleMarshaler extends AbstractStatelessSoapMarshaler
{
    private static LocaleMarshaler smSingleton = new LocaleMarshaler();

    private LocaleMarshaler()
    {
    }

    public static LocaleMarshaler getInstance()
    {
        return smSingleton;
    }

    public Object soapToRmi(Object aSoapObject)
        throws SoapMarshalingException
    {
        String localeString = (String)aSoapObject;
        return new Locale(localeString);
    }

    public Object rmiToSoap(Object aRmiObject)
        throws SoapMarshalingException
    {
        Locale locale = (Locale)aRmiObject;
        return locale.toString();
    }

    public boolean isStateless()
    {
        return true;
    }
}
