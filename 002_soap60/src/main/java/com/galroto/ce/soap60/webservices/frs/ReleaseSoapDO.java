package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Soap data object for releases
 */
public class ReleaseSoapDO extends FolderSoapDO {

	/**
	 * Status of "active"
	 */
	public static final String STATUS_ACTIVE = "active";

	/**
	 * Status of "pending"
	 */
	public static final String STATUS_PENDING = "pending";

	/**
	 * Maturity of "Prototype"
	 */
	public static final String MATURITY_PROTOTYPE = "Prototype";

	/**
	 * Maturity of "Development Build"
	 */
	public static final String MATURITY_DEVELOPMENT_BUILD = "Development Build";

	/**
	 * Maturity of "Alpha"
	 */
	public static final String MATURITY_ALPHA = "Alpha";

	/**
	 * Maturity of "Beta"
	 */
	public static final String MATURITY_BETA = "Beta";

	/**
	 * Maturity of "Early Access"
	 */
	public static final String MATURITY_EARLY_ACCESS = "Early Access";

	/**
	 * Maturity of "Pre-General Availability"
	 */
	public static final String MATURITY_PRE_GENERAL_AVAILABILITY = "Pre-General Availability";

	/**
	 * Maturity of "General Availability"
	 */
	public static final String MATURITY_GENERAL_AVAILABILITY = "General Availability";

	/**
	 * Maturity of "Stable"
	 */
	public static final String MATURITY_STABLE = "Stable";

	/**
	 * Maturity of "Obsolete"
	 */
	public static final String MATURITY_OBSOLETE = "Obsolete";

	/**
	 * The setters take any string. Nothing here limits status or maturity to the STATUS_ and
	 * MATURITY_ constants above.
	 */
	private String status;
	private String maturity;
	/**
	 * This is a primitive int, so it reads 0 when unset and is never null.
	 */
	private int downloaded;

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the maturity
	 */
	public String getMaturity() {
		return maturity;
	}

	/**
	 * @param maturity the maturity to set
	 */
	public void setMaturity(String maturity) {
		this.maturity = maturity;
	}

	/**
	 * @return the downloaded
	 */
	public int getDownloaded() {
		return downloaded;
	}

	/**
	 * @param downloaded the downloaded to set
	 */
	public void setDownloaded(int downloaded) {
		this.downloaded = downloaded;
	}

	/**
	 * Registers a bean serializer and deserializer for this class under the QName that SfQName
	 * gives it. A Call must have this before it sends or receives a ReleaseSoapDO.
	 */
	public static void registerTypeMappings(Call call) {

		Class myClass = ReleaseSoapDO.class;
		QName qn = SfQName.getQName(myClass);
		call.registerTypeMapping (myClass, qn,
				new BeanSerializerFactory(myClass, qn),
				new BeanDeserializerFactory(myClass, qn));

		// Runs after this class's own mapping, so the same Call also gets every mapping
		// SoapTypeMapping registers.
		SoapTypeMapping.registerTypeMappings(call);

	}
}
