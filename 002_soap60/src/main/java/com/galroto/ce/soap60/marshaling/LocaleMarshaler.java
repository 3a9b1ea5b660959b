/*
 * Converts a Locale to its toString text and back again, through one shared instance.
 */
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
        // Read back as Locale.toString writes it: language, country, variant
        String[] parts = ((String)aSoapObject).split("_", 3);
        // The limit of 3 keeps any underscores in the variant. For example "de_DE_x_y" becomes
        // language de, country DE and variant "x_y", while "en" alone gives empty country and
        // variant.
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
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
