/*
 * Four constants pairing read-write or read-only with Any or SCM.
 */
package com.galroto.ctf.common.server.access;

public enum ReadWriteStatus {
	ReadWriteAny,
	ReadWriteSCM,
	ReadOnlyAny,
	ReadOnlySCM;

}
