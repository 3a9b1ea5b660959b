/*
 * Describes one email recipient as a message destination for the email transport. The name and
 * address are either passed in directly or copied from a user record found by username.
 * stringValue and getAddress both return the bare address, while toString adds the name when there
 * is one.
 */
package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;

public class EmailDestination implements MessageDestination
{
    private String mName;
    private String mAddress;

    public EmailDestination(String recipientName, String recipientAddress)
    {
        mName = recipientName;
        mAddress = recipientAddress;
    }

    /**
     * Fetches the user through the user service's cached lookup, then copies that user's email and
     * full name; this constructor declares InvalidUsernameException.
     */
    public EmailDestination(String username) throws InvalidUsernameException
    {
        RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
        User user = userService.getUserPOJOUsingCache(username);
        mAddress = user.getEmail();
        mName = user.getFullName();
    }

    public String getTransportMethod()
    {
         return "EmailTransport";
    }

    public String stringValue()
    {
        return mAddress;
    }

    public String getAddress()
    {
        return mAddress;
    }

    public String getName()
    {
        return mName;
    }

    public String toString()
    {
        return (mName == null) ? mAddress : mName + " <" + mAddress + ">";
    }
}
