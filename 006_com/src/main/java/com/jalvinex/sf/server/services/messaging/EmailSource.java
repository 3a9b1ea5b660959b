/*
 * Holds the sender name and address of an email message source for the email transport.
 * describeSource and toString both build the same "name <address>" text, with the name always
 * printed, so a null name appears as "null".
 */
package com.jalvinex.sf.server.services.messaging;

public class EmailSource implements MessageSource
{
    /**
     * Pins the serialization version identifier.
     */
    static final long serialVersionUID = 3405103860171972118L;
    private String mName;
    private String mAddress;

    public EmailSource(String name, String address)
    {
        mName = name;
        mAddress = address;
    }

    public String getTransportMethod()
    {
        return "EmailTransport";
    }

    public String describeSource()
    {
        return mName + " <" + mAddress + ">";
    }

    public String getName()
    {
        return mName;
    }

    public String getAddress()
    {
        return mAddress;
    }

    public String toString()
    {
        return mName + " <" + mAddress + ">";
    }
}
