package com.galroto.ctf.auditing;

import java.io.Serializable;

/**
 * One audited change of an object property.
 */
public interface IAuditChange extends Serializable {
}
