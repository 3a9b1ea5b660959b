package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class TeamSoapList
{
    TeamSoapRow[] mDataRows;

    public TeamSoapList()
    {
    }

    public TeamSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(TeamSoapRow[] rows)
    {
        mDataRows = rows;
    }

    /** Register the type mappings with the type mapping registry given (usually
     * come from a service Call object). */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = TeamSoapList.class;
        QName qn = SfQName.getQName(myClass);

        BeanSerializerFactory beanSF = new BeanSerializerFactory(myClass, qn);
        BeanDeserializerFactory beanDF = new BeanDeserializerFactory(myClass, qn);
        call.registerTypeMapping(myClass, qn, beanSF, beanDF);

        // Register mappings for the row type
        TeamSoapRow.registerTypeMappings(call);
    }
}
