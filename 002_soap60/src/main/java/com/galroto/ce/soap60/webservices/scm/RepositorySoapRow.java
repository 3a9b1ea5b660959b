/*
 * Carries one repository row of a list reply over SOAP, adding the repository path and a weekly
 * commit count to what FolderSoapRow holds. RepositorySoapRowMarshaler fills it, and
 * registerTypeMappings makes it known to an Axis call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RepositorySoapRow extends FolderSoapRow {

	private String repositoryPath;
	/**
	 * A primitive int, so a row whose count was never set reports 0.
	 */
	private int commitsThisWeek;
	
	public String getRepositoryPath()
    {        
        return repositoryPath;
    }

    public void setRepositoryPath(String repositoryPath)
    {
        this.repositoryPath = repositoryPath;
    }
    
    public int getCommitsThisWeek()
    {        
        return commitsThisWeek;
    }

    public void setCommitsThisWeek(int commitsThisWeek)
    {
        this.commitsThisWeek = commitsThisWeek;
    }
	
    /**
     * Register this DO's type mappings.
     *
     * Registers the mapping that XML deserialization can use to determine the
     * DO class.
     *
     * @param call
     *            the Call to register the mapping on
     */
    public static void registerTypeMappings(Call call)
    {
        // Registers this class under the name SfQName derives for it, then FolderSoapRow's
        // mappings on the same call.
        Class myClass = RepositorySoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        FolderSoapRow.registerTypeMappings(call);
        
    }
	
}
