/*
 * Turns a server-side collection of Team objects into a TeamSoapList for SOAP replies, with one
 * TeamSoapRow per team in iteration order; both SOAP-to-RMI entry points throw. rmiToSoap creates
 * the empty list and hands it to protectedRmiToSoap, which builds the rows and then calls the base
 * class with the same pair of objects.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.server.team.domain.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamSoapListMarshaler extends AbstractSoapMarshaler {

    private TeamSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return new TeamSoapListMarshaler();
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TeamSoapList soapList =  new TeamSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TeamSoapList soapList = (TeamSoapList) soapObject;
        // Unchecked cast: the input must be an Iterable whose elements are all Team, or a
        // ClassCastException follows here or in the loop.
        Iterable<Team> rmiList = (Iterable<Team>) rmiObject;
        TeamSoapRow soapRow;
        List soapRows = new ArrayList();

        for (Team team : rmiList) {
            soapRow = (TeamSoapRow) TeamSoapRowMarshaler.getInstance().rmiToSoap(team);
            soapRows.add(soapRow);
        }
        // An empty input sets an empty array rather than null.
        soapList.setDataRows((TeamSoapRow[]) (soapRows.toArray(new TeamSoapRow[0])));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
