/*
 * Pairs a parameter name with its value stored as a raw byte array, both settable.
 */
package com.galroto.ctf.common.server.report.domain;

public interface ReportParameter {

	public abstract String getParameterName();

	public abstract void setParameterName(String parameterName);

	public abstract byte[] getParameterValue();

	public abstract void setParameterValue(byte[] parameterValue);

}
